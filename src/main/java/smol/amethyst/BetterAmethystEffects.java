/*
 * Registers three status effects in the effect registry when the class loads, and initialize()
 * exists only to force that load. SOULLESS also carries two attribute modifiers: -10.0 with one
 * operation and -0.30 with another. Each modifier is keyed by a fixed UUID string, so it has the
 * same identity every time the effect is built.
 */
package smol.amethyst;

import net.minecraft.class_1291;
import net.minecraft.class_1322;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

import smol.amethyst.effects.SimpleStatusEffect;

public class BetterAmethystEffects {
    public static final class_1291 ECHO = class_2378.method_10230(
            class_7923.field_41174,
            new class_2960(BetterAmethyst.NAMESPACE, "echo"),
            new SimpleStatusEffect(class_4081.field_18271, 0x9B59B6)
    );

    public static final class_1291 SHATTER = class_2378.method_10230(
            class_7923.field_41174,
            new class_2960(BetterAmethyst.NAMESPACE, "shatter"),
            new SimpleStatusEffect(class_4081.field_18272, 0xB22222)
    );

    /**
     * AmethystLantern applies SOULLESS to players it cannot capture. While a player has it, the
     * lantern's search filter skips them.
     */
    public static final class_1291 SOULLESS = class_2378.method_10230(
            class_7923.field_41174,
            new class_2960(BetterAmethyst.NAMESPACE, "soulless"),
            new SimpleStatusEffect(class_4081.field_18272, 0x4A4458)
                    .method_5566(class_5134.field_23716, "7107DE5E-7CE8-4030-940E-514C1F160890", -10.0, class_1322.class_1323.field_6328)
                    .method_5566(class_5134.field_23719, "B8FE5A7D-3C29-4B07-9F33-D6F9D72E5C8A", -0.30, class_1322.class_1323.field_6331)
    );

    public static void initialize() {
        // Trigger class load so static fields register.
    }
}
