// Stand-in for Minecraft 1.20.1's DamageSources.
package net.minecraft;

public class class_8109 {
    /**
     * Types are plain names here, not registry entries.
     */
    public class_1282 method_48821(class_1297 attacker) { return new class_1282("sonic_boom", attacker); }
    public class_1282 method_48831() { return new class_1282("magic", null); }
    public class_1282 method_48802(class_1657 attacker) { return new class_1282("player", attacker); }
}
