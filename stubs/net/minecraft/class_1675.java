// Stand-in for Minecraft 1.20.1's ProjectileUtil.
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

public final class class_1675 {
    /** The nearest other entity in the box, passing the predicate, whose box the segment crosses within maxDistance (squared). */
    public static class_3966 method_18075(class_1297 entity, class_243 start, class_243 end, class_238 box, Predicate<class_1297> predicate, double maxDistance) {
        class_1297 nearest = null;
        double best = maxDistance;
        for (class_1297 other : entity.method_37908().method_8390(class_1297.class, box, e -> e != entity && predicate.test(e))) {
            Optional<class_243> hit = other.method_5829().method_992(start, end);
            if (hit.isPresent() && start.method_1025(hit.get()) < best) {
                nearest = other;
                best = start.method_1025(hit.get());
            }
        }
        return nearest == null ? null : new class_3966(nearest);
    }
}
