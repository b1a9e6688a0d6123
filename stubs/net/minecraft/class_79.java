// Stand-in for Minecraft 1.20.1's LootPoolEntry.
package net.minecraft;

public abstract class class_79 {
    public abstract static class class_80 {
        public abstract class_79 method_419();
    }
}
