// Stand-in for Minecraft 1.20.1's DamageTypes: the two that get past a totem.
package net.minecraft;

public class class_8111 {
    public static final class_5321<?> field_42347 = new class_5321<>(new class_2960("out_of_world"));
    public static final class_5321<?> field_44869 = new class_5321<>(new class_2960("generic_kill"));
}
