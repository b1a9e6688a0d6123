// Stand-in for Minecraft 1.20.1's LeafEntry.
package net.minecraft;

public abstract class class_85 extends class_79 {
    /**
     * Holds no weight or quality, unlike the game's.
     */
    public static class class_86 extends class_79.class_80 {
        private final class_85 entry;

        class_86(class_85 entry) { this.entry = entry; }
        public class_79 method_419() { return entry; }
    }
}
