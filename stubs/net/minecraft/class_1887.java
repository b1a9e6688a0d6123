// Stand-in for Minecraft 1.20.1's Enchantment.
package net.minecraft;

public class class_1887 {
    /**
     * The arguments are dropped, where Minecraft keeps them.
     */
    protected class_1887(class_1888 rarity, class_1886 target, class_1304[] slotTypes) {}
    public int method_8183() { return 1; }
    public boolean method_8195() { return false; }
    public void method_8189(class_1309 user, class_1297 target, int level) {}

    public enum class_1888 { field_9088, field_9091 }
}
