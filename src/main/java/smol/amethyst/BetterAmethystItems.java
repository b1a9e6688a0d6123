/*
 * Creates and registers the mod's eight items under the shared namespace when the class loads, and
 * initialize() is empty so that calling it only triggers that load. Most items are single-stack
 * tools backed by their own classes. The dust keeps default settings, and the carrot is a plain
 * item that differs only by a food component.
 */
package smol.amethyst;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7923;

import smol.amethyst.items.AmethystDust;
import smol.amethyst.items.AmethystGauntlet;
import smol.amethyst.items.AmethystLantern;
import smol.amethyst.items.AmethystMirror;
import smol.amethyst.items.CrystallineAnchor;
import smol.amethyst.items.RefinedAmethystCrystal;
import smol.amethyst.items.VibrationDetector;

public final class BetterAmethystItems {
    /**
     * register() builds its ids from BetterAmethyst.NAMESPACE rather than this field, though both
     * hold the same string.
     */
    public static final String NAMESPACE = "better-amethyst";

    private BetterAmethystItems() {
    }

    /**
     * Registers the item under namespace:path and returns the registered value, so each field
     * below holds the same instance the registry holds.
     */
    private static class_1792 register(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(BetterAmethyst.NAMESPACE, path), item);
    }

    public static final class_1792 AMETHYST_DUST = register("amethyst_dust", new AmethystDust(new class_1792.class_1793()));
    public static final class_1792 REFINED_AMETHYST_CRYSTAL = register("refined_amethyst_crystal", new RefinedAmethystCrystal(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 VIBRATION_DETECTOR = register("vibration_detector", new VibrationDetector(new class_1792.class_1793().method_7889(1)));
    /**
     * The carrot's food component is built from the values 6 and 0.8 plus one further builder call
     * before it is finished.
     */
    public static final class_1792 AMETHYST_CARROT = register("amethyst_carrot", new class_1792(new class_1792.class_1793().method_19265(
            new class_4174.class_4175().method_19238(6).method_19237(0.8f).method_19242()
    )));
    public static final class_1792 AMETHYST_GAUNTLET = register("amethyst_gauntlet", new AmethystGauntlet(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 AMETHYST_LANTERN = register("amethyst_lantern", new AmethystLantern(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 AMETHYST_MIRROR = register("amethyst_mirror", new AmethystMirror(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 CRYSTALLINE_ANCHOR = register("crystalline_anchor", new CrystallineAnchor(new class_1792.class_1793().method_7889(1)));

    public static void initialize() {
        // Trigger class load so static fields register.
    }
}
