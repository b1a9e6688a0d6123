// Stand-in for Minecraft 1.20.1's SoundEvents; the names list leaves some of their ids unnamed.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_38830 = new class_3414("minecraft:entity.warden.sonic_boom");
    public static final class_3414 field_14879 = new class_3414("minecraft:entity.enderman.teleport");
    /**
     * These three ids are not namespaced like the game's sound ids.
     */
    public static final class_3414 field_14588 = new class_3414("field_14588");
    public static final class_3414 field_26979 = new class_3414("amethyst field_26979");
    public static final class_3414 field_26980 = new class_3414("amethyst field_26980");
    public static final class_3414 field_23116 = new class_3414("minecraft:block.respawn_anchor.charge");
    public static final class_6880.class_6883<class_3414> field_23117 = new class_6880.class_6883<>(new class_3414("minecraft:block.respawn_anchor.deplete"));
}
