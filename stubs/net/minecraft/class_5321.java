// Stand-in for Minecraft 1.20.1's RegistryKey.
package net.minecraft;

public record class_5321<T>(class_2960 id) {
    /**
     * Ignores the registry, unlike the game's.
     */
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 id) { return new class_5321<>(id); }
    public class_2960 method_29177() { return id; }
}
