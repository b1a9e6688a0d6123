// Stand-in for Minecraft 1.20.1's StatusEffectInstance.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private final int amplifier;
    int duration;

    public class_1293(class_1291 type, int duration, int amplifier) { this.type = type; this.duration = duration; this.amplifier = amplifier; }
    /**
     * Ambient and visible flags are dropped, unlike Minecraft, which stores them.
     */
    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean visible) { this(type, duration, amplifier); }
    public class_1291 method_5579() { return type; }
    public int method_5584() { return duration; }
    public int method_5578() { return amplifier; }
    public String toString() { return class_7923.field_41174.method_10221(type) + " " + duration + " ticks" + (amplifier > 0 ? " amplifier " + amplifier : ""); }
}
