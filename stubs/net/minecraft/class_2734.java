// Stand-in for Minecraft 1.20.1's SetCameraEntityS2CPacket.
package net.minecraft;

public record class_2734(int entityId) implements class_2596 {
    public class_2734(class_1297 entity) { this(entity.method_5628()); }
}
