package smol.amethyst.enchantments;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

/**
 * Strikes the target of an Echo Strike hit again a short while later.
 */
public final class EchoStrikeHandler {

    /**
     * Counted down before the check, so the echo lands on the 20th tick after scheduling; the test
     * still sees none after 19.
     */
    private static final int ECHO_DELAY = 20;
    private static final float DAMAGE_PER_LEVEL = 2.0F;

    // target -> {ticks remaining, level}
    private static final Map<class_1297, int[]> pending = new HashMap<>();

    private EchoStrikeHandler() {}

    /** Schedule an echo of a hit on {@code target}. */
    public static void schedule(class_1297 target, int level) {
        // A new hit on a target that already has an echo pending replaces it, restarting the delay
        // with the new level.
        pending.put(target, new int[]{ECHO_DELAY, level});
    }

    /**
     * Call this once per server tick.  Strikes targets whose echo is due and
     * drops echoes whose target is dead or removed.
     */
    public static void tick(MinecraftServer server) {
        Iterator<Map.Entry<class_1297, int[]>> it = pending.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<class_1297, int[]> e = it.next();
            class_1297 target = e.getKey();
            int[] echo = e.getValue();
            // A removed target's echo is dropped without striking.
            if (!target.method_5805()) {
                it.remove();
            } else if (--echo[0] <= 0) {
                it.remove();
                // Level 3 deals 2.0 × 3 = 6 damage.
                target.method_5643(target.method_48923().method_48831(), DAMAGE_PER_LEVEL * echo[1]);
                target.method_37908().method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_26979, class_3419.field_15248, 1.0F, 1.0F);
            }
        }
    }
}
