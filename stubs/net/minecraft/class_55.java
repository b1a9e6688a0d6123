// Stand-in for Minecraft 1.20.1's LootPool.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_55 {
    public final List<class_79> field_953 = new ArrayList<>();

    public static class_56 method_347() { return new class_56(); }

    public static class class_56 {
        private final class_55 pool = new class_55();

        public class_56 method_351(class_79.class_80 entry) { pool.field_953.add(entry.method_419()); return this; }
        /**
         * Each call returns this same pool, not a new one.
         */
        public class_55 method_355() { return pool; }
    }
}
