/*
 * Saves a player's dimension, position, facing, health, hunger and status effects into the stack's
 * tag on the first use. On a later use it restores them and consumes one item. The anchor_set flag
 * picks the branch. On either branch the client only plays effects, while every tag write and
 * every change to the player happens on the server. Effects are kept as a list of id, duration and
 * amplifier entries and rebuilt through the effect registry on restore.
 */
package smol.amethyst.items;

import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import smol.amethyst.util.AmethystFx;

/**
 * Crystalline Anchor — Right-click to save your exact state (position, rotation,
 * health, hunger, effects). Right-click again to restore. Consumes on use.
 */
public class CrystallineAnchor extends class_1792 {

    public CrystallineAnchor(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        class_2487 nbt = stack.method_7948();

        // anchor_set is written only by the server save branch below, so a stack with no tag yet
        // always takes the save path.
        if (nbt.method_10577("anchor_set")) {
            // === RESTORE STATE ===
            double x = nbt.method_10574("anchor_x");
            double y = nbt.method_10574("anchor_y");
            double z = nbt.method_10574("anchor_z");

            // The client shows the restore effect at both ends: where the player stands now and at
            // the saved point.
            if (world.method_8608()) {
                AmethystFx.anchorRestore(world, user.method_19538());
                AmethystFx.anchorRestore(world, new class_243(x, y, z));
            } else {
                // The stored dimension id is turned into a registry key and the matching world is
                // fetched from the server. Without anchor_dimension, the current world is used.
                class_3218 serverWorld = nbt.method_10545("anchor_dimension") ? ((class_3218) world).method_8503().method_3847(
                        class_5321.method_29179(class_7924.field_41223, new class_2960(nbt.method_10558("anchor_dimension"))))
                        : (class_3218) world;
                float yaw = nbt.method_10583("anchor_yaw");
                float pitch = nbt.method_10583("anchor_pitch");
                // Missing keys fall back per value: health to the result of method_6063, food to
                // 20 and saturation to 5.0.
                float health = nbt.method_10545("anchor_health") ? nbt.method_10583("anchor_health") : user.method_6063();
                int foodLevel = nbt.method_10545("anchor_food") ? nbt.method_10550("anchor_food") : 20;
                float saturation = nbt.method_10545("anchor_saturation") ? nbt.method_10583("anchor_saturation") : 5.0f;

                // Restore position + rotation
                user.method_48105(serverWorld, x, y, z, Set.of(), yaw, pitch);
                user.method_36456(yaw);
                user.method_36457(pitch);

                // Restore health
                user.method_6033(health);

                // Restore hunger
                class_1702 hunger = user.method_7344();
                hunger.method_7580(foodLevel);
                hunger.method_7581(saturation);

                // Clear all effects, then re-apply saved ones
                user.method_6012();
                // All current effects are cleared before the saved list is applied, so effects
                // gained after saving are dropped. The list is read with the same element type the
                // save branch wrote.
                class_2499 effectsList = nbt.method_10554("anchor_effects", class_2520.field_33260);
                for (int i = 0; i < effectsList.size(); i++) {
                    class_2487 effectNbt = effectsList.method_10602(i);
                    String effectId = effectNbt.method_10558("id");
                    int duration = effectNbt.method_10550("duration");
                    int amplifier = effectNbt.method_10550("amplifier");

                    // A null registry lookup is skipped, so one unknown id does not stop the other
                    // effects. Each effect returns with the duration saved, e.g. 600 saved gives
                    // 600 again.
                    class_1291 effectType = class_7923.field_41174.method_10223(new class_2960(effectId));
                    if (effectType != null) {
                        user.method_6092(new class_1293(effectType, duration, amplifier));
                    }
                }

                serverWorld.method_43128(null, x, y, z, class_3417.field_23117.comp_349(), class_3419.field_15248, 1.0f, 1.0f);
                // Only a restore consumes. Removing one item from a larger stack leaves the rest
                // with the same saved tag, so each remaining item restores to the same state.
                user.method_7353(class_2561.method_30163("§5Anchor restored! Returned to saved state."), true);

                // Consume the anchor
                stack.method_7934(1);
            }

            return class_1271.method_22427(stack);

        } else {
            // === SAVE STATE ===
            if (world.method_8608()) {
                // The client only shows the save effect; the tag is written only on the server.
                AmethystFx.anchorSave(world, user);
            } else {
                nbt.method_10556("anchor_set", true);

                // Position + rotation
                nbt.method_10582("anchor_dimension", world.method_27983().method_29177().toString());
                // The coordinates are stored as doubles and yaw and pitch as floats, which the
                // restore branch reads back with the matching getters.
                nbt.method_10549("anchor_x", user.method_23317());
                nbt.method_10549("anchor_y", user.method_23318());
                nbt.method_10549("anchor_z", user.method_23321());
                nbt.method_10548("anchor_yaw", user.method_36454());
                nbt.method_10548("anchor_pitch", user.method_36455());

                // Health + hunger
                nbt.method_10548("anchor_health", user.method_6032());
                // Food is stored as an int and saturation as a float, matching the restore
                // defaults of 20 and 5.0.
                nbt.method_10569("anchor_food", user.method_7344().method_7586());
                nbt.method_10548("anchor_saturation", user.method_7344().method_7589());

                // Save active effects
                class_2499 effectsList = new class_2499();
                // Effects whose registry id comes back null are left out of the list.
                for (class_1293 effect : user.method_6026()) {
                    class_2487 effectNbt = new class_2487();
                    class_2960 id = class_7923.field_41174.method_10221(effect.method_5579());
                    if (id != null) {
                        effectNbt.method_10582("id", id.toString());
                        effectNbt.method_10569("duration", effect.method_5584());
                        effectNbt.method_10569("amplifier", effect.method_5578());
                        effectsList.add(effectNbt);
                    }
                }
                nbt.method_10566("anchor_effects", effectsList);

                // The sound plays at the player's current spot, which is also the position just
                // saved.
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_23116, class_3419.field_15248, 1.0f, 1.2f);
                user.method_7353(class_2561.method_30163("§dAnchor set! Right-click again to restore."), true);
            }

            return class_1271.method_22427(stack);
        }
    }

}
