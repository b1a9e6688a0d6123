/*
 * Fires an instant beam from the user's eye position along the look direction, up to 40 blocks.
 * Both sides run the same ray test. On the server, a living entity that is hit takes 17.5 damage
 * and knockback, and a 70-tick cooldown starts. On the client, discharge, beam and impact effects
 * are drawn at the hit point or at the end of the ray.
 */
package smol.amethyst.items;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3966;

import smol.amethyst.util.AmethystFx;

public class AmethystGauntlet extends class_1792 {
    public AmethystGauntlet(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Always returns success with the held stack unchanged, even when nothing is hit. The sound
     * plays on both sides.
     */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_38830, class_3419.field_15248, 10.0F, 0.5F);
        double range = 40.0;
        class_243 startPos = user.method_33571();
        class_243 lookDir = user.method_5720();
        class_243 endPos = startPos.method_1019(lookDir.method_1021(range));
        // The search box is the user's bounding box stretched along the full 40-block ray and
        // widened by 1 block on each side. Only entities inside it are tested against the line.
        class_238 searchBox = user.method_5829().method_18804(lookDir.method_1021(range)).method_1014(1.0D);

        // Spectators are excluded, and candidates must pass method_5863. The last argument is the
        // squared range, 40 × 40 = 1600.
        class_3966 hit = class_1675.method_18075(user, startPos, endPos, searchBox, (e) -> !e.method_7325() && e.method_5863(), range * range);
        // The impact point defaults to the end of the ray. Only a hit on a living entity moves it
        // to the target's middle: its position plus half its height.
        class_243 impactPos = endPos;
        if (hit != null && hit.method_17783() == class_239.class_240.field_1331 && hit.method_17782() instanceof class_1309 target) {
            impactPos = target.method_19538().method_1031(0.0D, target.method_17682() / 2.0D, 0.0D);
        }
        if (!world.method_8608()) {
            if (hit != null && hit.method_17783() == class_239.class_240.field_1331 && hit.method_17782() instanceof class_1309 target) {
                target.method_5643(user.method_48923().method_48821(user), 17.5F);
                // The knockback strength is 1.5. Its direction arguments are the x and z offsets
                // from the target to the user.
                target.method_6005(1.5D, user.method_23317() - target.method_23317(), user.method_23321() - target.method_23321());
            }
            // The cooldown is set on every server-side use, hit or miss. 70 ticks is 3.5 seconds.
            user.method_7357().method_7906(this, 70);
        } else {
            AmethystFx.gauntletDischarge(world, user);
            AmethystFx.gauntletBeam(world, startPos, lookDir, range);
            AmethystFx.gauntletImpact(world, impactPos);
        }
        return class_1271.method_22427(stack);
    }
}
