/*
 * Spawns particles of one block state at random offsets around a point. Each public method picks
 * the centre, particle count and spread for one event, and all of them end in burst.
 */
package smol.amethyst.util;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;

/**
 * Client-side amethyst particles for the items; called when world.isClient().
 */
public final class AmethystFx {

    private AmethystFx() {}

    private static void burst(class_1937 world, double x, double y, double z, int count, double spread) {
        for (int i = 0; i < count; i++) {
            // Subtracting 0.5 centres the random value on zero, so spread sets how wide the cloud
            // is around the point.
            double dx = (world.field_9229.method_43058() - 0.5D) * spread;
            double dy = (world.field_9229.method_43058() - 0.5D) * spread;
            double dz = (world.field_9229.method_43058() - 0.5D) * spread;
            // Velocity is a tenth of the offset, so each particle drifts away from the centre.
            world.method_8406(new class_2388(class_2398.field_11217, class_2246.field_27159.method_9564()), x + dx, y + dy, z + dz, dx * 0.1D, dy * 0.1D, dz * 0.1D);
        }
    }

    private static void around(class_1937 world, class_1297 entity, int count) {
        // Centres on the entity's mid-height and spreads by its height: a 1.95-high zombie gets y
        // + 0.975 and spread 1.95.
        burst(world, entity.method_23317(), entity.method_23318() + entity.method_17682() / 2.0D, entity.method_23321(), count, entity.method_17682());
    }

    public static void gauntletDischarge(class_1937 world, class_1297 user) {
        around(world, user, 6);
    }

    public static void gauntletBeam(class_1937 world, class_243 start, class_243 direction, double range) {
        // One particle at each d = 2, 6, 10 and so on up to range, placed at start + direction ×
        // d; range 10 gives three, and a range under 2 gives none.
        for (double d = 2.0D; d <= range; d += 4.0D) {
            class_243 point = start.method_1019(direction.method_1021(d));
            burst(world, point.field_1352, point.field_1351, point.field_1350, 1, 0.2D);
        }
    }

    public static void gauntletImpact(class_1937 world, class_243 pos) {
        burst(world, pos.field_1352, pos.field_1351, pos.field_1350, 8, 1.0D);
    }

    public static void anchorSave(class_1937 world, class_1297 user) {
        around(world, user, 8);
    }

    public static void anchorRestore(class_1937 world, class_243 pos) {
        burst(world, pos.field_1352, pos.field_1351 + 1.0D, pos.field_1350, 8, 1.5D);
    }

    public static void mirrorLink(class_1937 world, class_1297 target) {
        around(world, target, 4);
    }

    public static void mirrorSwap(class_1937 world, class_243 from, class_243 to) {
        burst(world, from.field_1352, from.field_1351 + 1.0D, from.field_1350, 6, 1.0D);
        burst(world, to.field_1352, to.field_1351 + 1.0D, to.field_1350, 6, 1.0D);
    }
}
