package smol.amethyst.effects;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/**
 * A status effect with no behaviour of its own beyond its attribute modifiers.
 */
public class SimpleStatusEffect extends class_1291 {
    /**
     * Adds nothing; makes the parent constructor callable from mod code.
     */
    public SimpleStatusEffect(class_4081 category, int color) {
        super(category, color);
    }
}
