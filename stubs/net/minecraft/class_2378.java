// Stand-in for Minecraft 1.20.1's Registry: maps Identifier to value and back.
package net.minecraft;

import java.util.Map;

public interface class_2378<T> {
    Map<class_2960, T> entries();

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // A repeated id replaces the entry; Minecraft rejects it.
        registry.entries().put(id, entry);
        return entry;
    }

    default T method_10223(class_2960 id) { return entries().get(id); }

    default class_2960 method_10221(T value) {
        return entries().entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
