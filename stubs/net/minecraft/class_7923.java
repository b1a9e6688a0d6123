// Stand-in for Minecraft 1.20.1's Registries.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_7923 {
    public static final class_2378<class_1291> field_41174 = create();
    public static final class_2378<class_1887> field_41176 = create();
    public static final class_7922<class_1299<?>> field_41177 = create();
    public static final class_7922<class_1792> field_41178 = create();
    public static final class_7922<class_1842> field_41179 = create();

    /**
     * Defaulted registries made here name no default entry, unlike the game's.
     */
    private static <T> class_7922<T> create() {
        Map<class_2960, T> entries = new LinkedHashMap<>();
        return () -> entries;
    }
}
