/*
 * Stores living entities in the lantern stack's NBT and releases them later. Using it in the air
 * scans a box around the user and serializes up to MAX_SOULS entities of one type into a "souls"
 * list, with "entity_type" and "soul_count" kept beside it, then removes those entities. Players
 * are given SOULLESS instead, and a victim whose method_6063 value is above 150 ends the scan with
 * a shard burst and damage to the user. Using it on a block releases the newest soul, or every
 * soul when sneaking. The tooltip reads the same keys, and the inventory tick spawns particles at
 * the holding hand.
 */
package smol.amethyst.items;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

import smol.amethyst.BetterAmethystEffects;

public class AmethystLantern extends class_1792 {
    /**
     * Upper limit for soul_count. The early check in method_7836 and the per-victim guard in its
     * loop both compare against it.
     */
    public static final int MAX_SOULS = 10;

    public AmethystLantern(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Use on a block: returns pass when there is no player or the lantern holds no souls, and
     * success otherwise on both sides. Only the server changes the NBT and spawns entities.
     */
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_1657 user = context.method_8036();
        if (user == null) return class_1269.field_5811;

        class_1799 stack = context.method_8041();
        class_2487 nbt = stack.method_7948();
        int soulCount = nbt.method_10550("soul_count");

        if (soulCount <= 0) return class_1269.field_5811;

        if (!world.method_8608()) {
            class_3218 serverWorld = (class_3218) world;
            class_2499 souls = nbt.method_10554("souls", class_2520.field_33260);
            // Souls come out in the block next to the clicked face, centred on x and z at that
            // block's base height.
            class_2338 pos = context.method_8037().method_10093(context.method_8038());

            if (user.method_5715()) {
                int released = 0;
                // Walking the list from the end releases the newest soul first, the same order as
                // a single release.
                for (int i = souls.size() - 1; i >= 0; i--) {
                    class_2487 entityNbt = souls.method_10602(i);
                    // Each stored compound carries its "id", so the loader rebuilds the right
                    // type. The callback moves the entity to the release point before it is
                    // returned. A null result is skipped and not counted, yet all the keys are
                    // cleared afterwards anyway.
                    class_1297 entity = class_1299.method_17842(entityNbt, world, e -> {
                        e.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, e.method_36454(), e.method_36455());
                        return e;
                    });
                    if (entity != null) {
                        serverWorld.method_8649(entity);
                        released++;
                    }
                }
                // Removing the type and list and zeroing the count puts the lantern back in the
                // empty state. The tooltip and the type filter in method_7836 both recognize that
                // state.
                nbt.method_10551("entity_type");
                nbt.method_10551("souls");
                nbt.method_10569("soul_count", 0);
                world.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_14879, class_3419.field_15248, 1.0F, 1.0F);
                user.method_7353(class_2561.method_30163("§dReleased all " + released + " soul(s)."), true);
            } else if (!souls.isEmpty()) {
                // Takes the newest entry and drops it from the local list. The count and stored
                // list are written back only if the entity loads.
                class_2487 entityNbt = souls.method_10602(souls.size() - 1);
                souls.method_10536(souls.size() - 1);
                class_1297 entity = class_1299.method_17842(entityNbt, world, e -> {
                    e.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, e.method_36454(), e.method_36455());
                    return e;
                });
                if (entity != null) {
                    serverWorld.method_8649(entity);
                    nbt.method_10569("soul_count", soulCount - 1);
                    // Example: at a count of 1 the release leaves 0, so the keys are reset and the
                    // stored type is forgotten, letting another type be captured. At a count of 4
                    // the count becomes 3 and the shortened list is written back.
                    if (soulCount - 1 <= 0) {
                        nbt.method_10551("entity_type");
                        nbt.method_10551("souls");
                        nbt.method_10569("soul_count", 0);
                    } else {
                        nbt.method_10566("souls", souls);
                    }
                    world.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_14879, class_3419.field_15248, 1.0F, 1.0F);
                    user.method_7353(class_2561.method_30163("§dReleased a soul. (" + (soulCount - 1) + "/" + MAX_SOULS + " remaining)"), true);
                }
            }
        }
        return class_1269.field_5812;
    }

    /**
     * Use in the air: a lantern already at MAX_SOULS reports that it is full and returns fail on
     * both sides. Otherwise it returns success, and only the server captures.
     */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        class_2487 nbt = stack.method_7948();
        int soulCount = nbt.method_10550("soul_count");
        String storedType = nbt.method_10558("entity_type");
        if (soulCount >= MAX_SOULS) {
            user.method_7353(class_2561.method_30163("§5The Lantern is full!"), true);
            return class_1271.method_22431(stack);
        }
        if (!world.method_8608()) {
            class_3218 serverWorld = (class_3218) world;
            // The user's bounding box grown by 10 blocks in every direction.
            class_238 harvestZone = user.method_5829().method_1014(10.0D);
            // Excludes the user and anything that already has SOULLESS. Once a type is stored, it
            // also excludes every other entity type, comparing the entity type's registry id as a
            // string.
            List<class_1309> victims = world.method_8390(class_1309.class, harvestZone, entity -> {
                if (entity == user) return false;
                if (entity.method_6059(BetterAmethystEffects.SOULLESS)) return false;
                if (!storedType.isEmpty()) {
                    String id = class_7923.field_41177.method_10221(entity.method_5864()).toString();
                    return id.equals(storedType);
                }
                return true;
            });
            int soulsCollected = 0;
            // When the lantern is empty, the first captured victim sets the type. The check below
            // then skips other types for the rest of this scan, so one lantern never mixes types.
            String capturedType = storedType;
            class_2499 souls = nbt.method_10554("souls", class_2520.field_33260);
            for (class_1309 victim : victims) {
                // Example: at a stored count of 7, at most 3 victims are captured before this
                // stops the loop.
                if (soulCount + soulsCollected >= MAX_SOULS) break;
                String entityTypeId = class_7923.field_41177.method_10221(victim.method_5864()).toString();
                if (!capturedType.isEmpty() && !entityTypeId.equals(capturedType)) continue;
                // The scan ends at the first victim above 150: shards burst out and the user takes
                // its method_6032 value minus 2, capped at 12. So a value of 20 costs 12, a value
                // of 10 costs 8, and a value of 2 or less costs nothing. Victims captured earlier
                // in the loop are still saved below.
                if (victim.method_6063() > 150.0F) {
                    spawnShardBurst(serverWorld, victim.method_19538().method_1031(0.0, victim.method_17682() / 2.0, 0.0));
                    serverWorld.method_14199(class_2398.field_11221, victim.method_23317(), victim.method_23318() + victim.method_17682() / 2.0, victim.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
                    world.method_8396(null, victim.method_24515(), class_3417.field_26979, class_3419.field_15248, 1.5F, 0.5F);
                    float taken = Math.min(user.method_6032() - 2.0F, 12.0F);
                    if (taken > 0.0F) {
                        user.method_5643(serverWorld.method_48963().method_48831(), taken);
                    }
                    break;
                }
                // Players are never stored. They get SOULLESS for 1200 ticks (60 seconds) and do
                // not count toward the cap or set the type.
                if (victim instanceof class_1657) {
                    victim.method_6092(new class_1293(BetterAmethystEffects.SOULLESS, 1200, 0, false, true));
                    continue;
                }
                if (capturedType.isEmpty()) capturedType = entityTypeId;
                // The victim's data goes into a new compound along with its type id under "id", so
                // the release path's loader can recreate it. The copy is made before method_31472
                // is called on the victim.
                class_2487 entityNbt = new class_2487();
                victim.method_5786(entityNbt);
                entityNbt.method_10582("id", entityTypeId);
                souls.add(entityNbt);
                victim.method_31472();
                soulsCollected++;
            }
            // The NBT is written only when at least one entity was captured. A use that only marks
            // players, or hits a large victim first, leaves the stored keys as they were.
            if (soulsCollected > 0) {
                nbt.method_10582("entity_type", capturedType);
                nbt.method_10569("soul_count", soulCount + soulsCollected);
                nbt.method_10566("souls", souls);
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14588, class_3419.field_15248, 0.5F, 0.5F);
                user.method_7353(class_2561.method_30163("§dCaptured " + soulsCollected + " soul(s). (" + (soulCount + soulsCollected) + "/" + MAX_SOULS + ")"), true);
            }
        }
        return class_1271.method_22427(stack);
    }

    /**
     * Spawns 24 copies of one item, each with a random direction, a random speed between 0.4 and
     * 1.0, and an extra 0.3 upward. Each copy gets method_6982(Short.MAX_VALUE), is added to the
     * world, and is passed to BeamEntityManager.schedule with 60.
     */
    private static void spawnShardBurst(class_3218 world, class_243 center) {
        class_1799 shardStack = new class_1799(class_1802.field_27063);
        for (int i = 0; i < 24; i++) {
            double yaw = world.field_9229.method_43058() * Math.PI * 2.0D;
            // Pitch spans -0.3π to 0.7π. For example, a random value of 0.3 gives a pitch of 0, so
            // the shard moves flat at its speed plus 0.3 upward. A pitch past π/2 makes the cosine
            // negative and reverses the horizontal direction.
            double pitch = (world.field_9229.method_43058() - 0.3D) * Math.PI;
            double speed = 0.4D + world.field_9229.method_43058() * 0.6D;
            class_243 velocity = new class_243(Math.cos(yaw) * Math.cos(pitch) * speed, Math.sin(pitch) * speed + 0.3D, Math.sin(yaw) * Math.cos(pitch) * speed);
            class_1542 shard = new class_1542(world, center.field_1352, center.field_1351, center.field_1350, shardStack.method_7972());
            shard.method_18799(velocity);
            shard.method_6982(Short.MAX_VALUE);
            shard.method_5684(true);
            world.method_8649(shard);
            BeamEntityManager.schedule(shard, 60);
        }
    }

    /**
     * Copes with a stack that has no NBT. It shows the entity type's name when the registry lookup
     * finds it, and the raw stored id otherwise. It shows "Empty" when the count is 0 or no type
     * is stored.
     */
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        class_2487 nbt = stack.method_7969();
        int soulCount = nbt != null ? nbt.method_10550("soul_count") : 0;
        String storedType = nbt != null ? nbt.method_10558("entity_type") : "";
        if (soulCount > 0 && !storedType.isEmpty()) {
            class_1299<?> entityType = class_7923.field_41177.method_10223(new class_2960(storedType));
            String entityName = entityType != null ? entityType.method_5897().getString() : storedType;
            tooltip.add(class_2561.method_43470("Captured: " + entityName).method_27692(class_124.field_1076));
            tooltip.add(class_2561.method_43470("Souls: " + soulCount + "/" + MAX_SOULS).method_27692(class_124.field_1080));
        } else {
            tooltip.add(class_2561.method_43470("Empty").method_27692(class_124.field_1063));
        }
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);
        if (world.method_8608()) return;
        if (world instanceof class_3218 serverWorld) {
            if (entity instanceof class_1657 player) {
                boolean mainHand = player.method_6047() == stack;
                boolean offHand = player.method_6079() == stack;
                if (mainHand || offHand) {
                    double yawRad = Math.toRadians(player.method_36454());
                    // The offset runs along (cos yaw, sin yaw), with the main hand at -0.4 and the
                    // off hand at +0.4. For example, at yaw 0 the main-hand particles appear at x
                    // - 0.4 with z unchanged.
                    double side = mainHand ? -0.4D : 0.4D;
                    double handX = player.method_23317() + Math.cos(yawRad) * side;
                    double handY = player.method_23318() + 0.8D;
                    double handZ = player.method_23321() + Math.sin(yawRad) * side;
                    serverWorld.method_14199(new class_2388(class_2398.field_11217, class_2246.field_27159.method_9564()), handX, handY, handZ, 2, 0.05D, 0.05D, 0.05D, 0.01D);
                }
            }
        }
    }
}
