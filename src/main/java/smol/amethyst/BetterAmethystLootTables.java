/*
 * As each loot table passes through Fabric's modify event, adds one extra pool to the amethyst
 * cluster block's table whose only entry is amethyst dust; every other table is left untouched.
 */
package smol.amethyst;

import java.util.Objects;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_2960;
import net.minecraft.class_55;
import net.minecraft.class_77;

public class BetterAmethystLootTables {
    private static final class_2960 AMETHYST_CLUSTER = new class_2960("minecraft", "blocks/amethyst_cluster");

    public static void register() {
        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, source) -> {
            if (Objects.equals(id, AMETHYST_CLUSTER)) {
                tableBuilder.method_336(class_55.method_347().method_351(class_77.method_411(BetterAmethystItems.AMETHYST_DUST)));
            }
        });
    }
}
