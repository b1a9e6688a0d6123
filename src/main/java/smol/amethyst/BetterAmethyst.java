/*
 * Sets up the whole mod when it starts. onInitialize loads the item, effect, potion and
 * enchantment holder classes so their static entries register, and adds items to four creative
 * item groups. It then attaches two handlers that run at the end of every server tick, and a death
 * listener that sends cursed items to CurseHandler. The items are initialized first, because the
 * item-group listeners read the item fields.
 */
package smol.amethyst;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_8111;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import smol.amethyst.enchantments.CurseHandler;
import smol.amethyst.enchantments.EchoStrikeHandler;
import smol.amethyst.items.BeamEntityManager;

public class BetterAmethyst implements ModInitializer {
    public static final String MOD_ID = "better-amethyst-legacy";
    public static final String NAMESPACE = "better-amethyst";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Loading the items here means their fields are set before the group listeners below read
        // them.
        BetterAmethystItems.initialize();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(content ->
                content.method_45421(BetterAmethystItems.AMETHYST_DUST));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).register(content ->
                content.method_45421(BetterAmethystItems.AMETHYST_CARROT));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(content -> {
            content.method_45421(BetterAmethystItems.REFINED_AMETHYST_CRYSTAL);
            content.method_45421(BetterAmethystItems.VIBRATION_DETECTOR);
            content.method_45421(BetterAmethystItems.AMETHYST_MIRROR);
            content.method_45421(BetterAmethystItems.CRYSTALLINE_ANCHOR);
            content.method_45421(BetterAmethystItems.AMETHYST_LANTERN);
        });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(content ->
                content.method_45421(BetterAmethystItems.AMETHYST_GAUNTLET));
        BetterAmethystEffects.initialize();
        BetterAmethystPotions.initialize();
        // The recipes refer to the ECHO and SHATTER potions, which were registered when
        // initialize() above loaded the potion class.
        BetterAmethystPotions.registerBrewingRecipes();
        BetterAmethystEnchantments.initialize();
        BetterAmethystLootTables.register();
        // Both handlers run once per server tick, after that tick's work is done.
        ServerTickEvents.END_SERVER_TICK.register(EchoStrikeHandler::tick);
        ServerTickEvents.END_SERVER_TICK.register(BeamEntityManager::tick);
        // The listener never stops a death, since it always returns true. It only uses the event
        // to move cursed items out of the player.
        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, damageSource, damageAmount) -> {
            // A totem that will save the player keeps the cursed items
            class_1792 totem = class_7923.field_41178.method_10223(new class_2960("totem_of_undying"));
            // A totem in either hand counts as a save unless the damage source is one of the two
            // excluded damage types. In that case the curse handler still runs even though a totem
            // is held.
            boolean totemSaves = (entity.method_6047().method_31574(totem) || entity.method_6079().method_31574(totem))
                    && !damageSource.method_49708(class_8111.field_42347) && !damageSource.method_49708(class_8111.field_44869);
            // Only players in a server world are handled. Other entities, and client-side worlds,
            // skip the curse handling.
            if (!totemSaves && entity instanceof class_1657 player && entity.method_37908() instanceof class_3218 serverWorld) {
                CurseHandler.onPlayerDeath(player, serverWorld);
            }
            return true;
        });

        LOGGER.info("Better Amethyst (1.20.1) loaded.");
    }
}
