// Stand-in for Minecraft 1.20.1's EntityAttributeModifier.
package net.minecraft;

public record class_1322(String name, double amount, class_1323 operation) {
    public enum class_1323 { field_6328, field_6331 }
}
