/*
 * Item with no behaviour of its own; settings pass straight to class_1792.
 */
package smol.amethyst.items;

import net.minecraft.class_1792;

public class AmethystDust extends class_1792 {
    public AmethystDust(class_1792.class_1793 settings) {
        super(settings);
    }
}
