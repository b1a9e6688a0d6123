/*
 * Registers two potions, each wrapping one of the mod's effects at amplifier 0, and adds brewing
 * recipes for them. Both recipes start from the same base potion, so the ingredient alone decides
 * whether ECHO or SHATTER is brewed. The potions register when the class loads, which initialize()
 * forces.
 */
package smol.amethyst;

import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistry;
import net.minecraft.class_1293;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1847;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class BetterAmethystPotions {
    /**
     * 900 ticks at 20 ticks per second lasts 45 seconds. SHATTER's 400 ticks last 20 seconds.
     */
    public static final class_1842 ECHO = class_2378.method_10230(
            class_7923.field_41179,
            new class_2960(BetterAmethyst.NAMESPACE, "echo"),
            new class_1842("echo", new class_1293(BetterAmethystEffects.ECHO, 900, 0))
    );

    public static final class_1842 SHATTER = class_2378.method_10230(
            class_7923.field_41179,
            new class_2960(BetterAmethyst.NAMESPACE, "shatter"),
            new class_1842("shatter", new class_1293(BetterAmethystEffects.SHATTER, 400, 0))
    );

    /**
     * Both calls use the same input potion, so each ingredient must differ for the two results to
     * stay distinct.
     */
    public static void registerBrewingRecipes() {
        FabricBrewingRecipeRegistry.registerPotionRecipe(
                class_1847.field_8999,
                class_1856.method_8091(class_1802.field_38746),
                ECHO
        );
        FabricBrewingRecipeRegistry.registerPotionRecipe(
                class_1847.field_8999,
                class_1856.method_8091(class_1802.field_8620),
                SHATTER
        );
    }

    public static void initialize() {
        // Trigger class load so static fields register.
    }
}
