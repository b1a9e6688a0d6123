// Stand-in for Minecraft 1.20.1's DamageSource.
package net.minecraft;

public record class_1282(String name, class_1297 attacker) {
    /**
     * Compares only the key's path, unlike Minecraft, which compares the whole key.
     */
    public boolean method_49708(class_5321<?> type) { return type.id().method_12832().equals(name); }
}
