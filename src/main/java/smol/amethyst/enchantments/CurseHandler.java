/*
 * Runs when a player dies and pulls every stack carrying the binding-souls curse out of the
 * inventory slots and then the equipment slots. It keeps copies of those stacks and empties the
 * slots they came from. Then it spawns one armor stand per kept stack at the player's position,
 * holding that stack in its main hand and named after it.
 */
package smol.amethyst.enchantments;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import smol.amethyst.BetterAmethystEnchantments;

public class CurseHandler {
    /**
     * Runs on the server with the player's items still in place. BetterAmethyst calls it only when
     * no totem will prevent the death.
     */
    public static void onPlayerDeath(class_1657 player, class_3218 world) {
        class_1661 inventory = player.method_31548();
        List<class_1799> cursedItems = new ArrayList<>();

        // 1. Scan Main Inventory
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960() && BetterAmethystEnchantments.getLevel(BetterAmethystEnchantments.CURSE_OF_BINDING_SOULS, stack) > 0) {
                // The stack is copied before its slot is emptied, so the list still holds the item
                // after the slot is cleared.
                cursedItems.add(stack.method_7972());
                inventory.method_5447(i, class_1799.field_8037); // Remove from inventory
            }
        }

        // 2. Scan Armor & Hands
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = player.method_6118(slot);
            // Equipment slots are checked on their own pass. A cursed stack here is always cleared
            // from its slot, but it is added only if no collected stack compares equal to it.
            if (!stack.method_7960() && BetterAmethystEnchantments.getLevel(BetterAmethystEnchantments.CURSE_OF_BINDING_SOULS, stack) > 0) {
                // Skip stacks already collected from the inventory scan
                boolean alreadyFound = false;
                for (class_1799 found : cursedItems) {
                    if (class_1799.method_7973(found, stack)) {
                        alreadyFound = true;
                        break;
                    }
                }

                if (!alreadyFound) cursedItems.add(stack.method_7972());
                player.method_5673(slot, class_1799.field_8037); // Remove from player
                // Note: We don't drop the item, so it effectively "follows" the player into the soul stand
            }
        }

        // 3. Spawn Soul Stands
        for (class_1799 cursedStack : cursedItems) {
            // One stand is made per collected stack, and all of them stand at the player's
            // position. The four boolean calls that follow configure the stand before it is
            // spawned.
            class_1531 stand = new class_1531(world, player.method_23317(), player.method_23318(), player.method_23321());
            stand.method_5875(true);
            stand.method_5648(true);
            stand.method_5834(false);
            stand.method_5684(true);

            // Place item in main hand
            stand.method_5673(class_1304.field_6173, cursedStack);
            // The name is a formatting prefix and a star, followed by the stack's display name.
            stand.method_5665(class_2561.method_30163("§5✯ " + cursedStack.method_7964().getString()));
            stand.method_5880(true);

            // Until this call the stand exists only in memory. Adding it to the world is what
            // makes it appear.
            world.method_8649(stand);
        }
    }
}
