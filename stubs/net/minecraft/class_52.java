// Stand-in for Minecraft 1.20.1's LootTable.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
    public static class class_53 {
        public final List<class_55> field_949 = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) { field_949.add(pool.method_355()); return this; }
    }
}
