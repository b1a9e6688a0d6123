// Stand-in for Fabric API's FabricBrewingRecipeRegistry: keeps the potion recipes and brews by them.
package net.fabricmc.fabric.api.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1842;
import net.minecraft.class_1856;

public final class FabricBrewingRecipeRegistry {
    private record Recipe(class_1842 input, class_1856 ingredient, class_1842 output) {}

    private static final List<Recipe> RECIPES = new ArrayList<>();

    public static void registerPotionRecipe(class_1842 input, class_1856 ingredient, class_1842 output) {
        RECIPES.add(new Recipe(input, ingredient, output));
    }

    /**
     * Fabric's class has no such lookup; this returns the first recipe with the identical input
     * and a matching ingredient, else null.
     */
    public static class_1842 craft(class_1842 input, class_1799 ingredient) {
        return RECIPES.stream().filter(r -> r.input == input && r.ingredient.test(ingredient)).map(Recipe::output).findFirst().orElse(null);
    }
}
