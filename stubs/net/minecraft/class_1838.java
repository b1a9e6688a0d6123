// Stand-in for Minecraft 1.20.1's ItemUsageContext: a click on a block's face.
package net.minecraft;

public record class_1838(class_1937 method_8045, class_1657 method_8036, class_1268 hand, class_2338 method_8037, class_2350 method_8038) {
    public class_1799 method_8041() { return method_8036.method_5998(hand); }
}
