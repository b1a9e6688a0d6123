/*
 * Plain item; the constructor only hands its settings to class_1792.
 */
package smol.amethyst.items;

import net.minecraft.class_1792;

public class RefinedAmethystCrystal extends class_1792 {
    public RefinedAmethystCrystal(class_1792.class_1793 settings) {
        super(settings);
    }
}
