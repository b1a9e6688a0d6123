package smol.amethyst.items;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.server.MinecraftServer;

/**
 * Manages timed removal of scheduled entities.
 */
public final class BeamEntityManager {

    /**
     * Keyed by entity. Scheduling the same entity again replaces its remaining ticks.
     */
    private static final Map<class_1297, Integer> pending = new HashMap<>();

    private BeamEntityManager() {}

    /** Schedule an entity for removal after {@code ticksAlive} ticks. */
    public static void schedule(class_1297 entity, int ticksAlive) {
        pending.put(entity, ticksAlive);
    }

    /**
     * Call this once per server tick.  Decrements timers and removes expired
     * entities.
     */
    public static void tick(MinecraftServer server) {
        Iterator<Map.Entry<class_1297, Integer>> it = pending.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<class_1297, Integer> e = it.next();
            class_1297 entity = e.getKey();
            int remaining = e.getValue() - 1;
            // A timer of 1 or less expires on the next tick. Entities already removed elsewhere
            // are dropped without a second removal call.
            if (remaining <= 0 || entity.method_31481()) {
                // Entity was removed externally or timer expired
                if (!entity.method_31481()) {
                    entity.method_31472();
                }
                it.remove();
            } else {
                e.setValue(remaining);
            }
        }
    }
}
