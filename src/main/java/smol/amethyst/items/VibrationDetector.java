/*
 * Item that adds nothing; its settings go unchanged to class_1792.
 */
package smol.amethyst.items;

import net.minecraft.class_1792;

public class VibrationDetector extends class_1792 {
    public VibrationDetector(class_1792.class_1793 settings) {
        super(settings);
    }
}
