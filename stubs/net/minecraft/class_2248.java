// Stand-in for Minecraft 1.20.1's Block.
package net.minecraft;

public class class_2248 {
    private final class_2680 defaultState;

    public class_2248(String id) { defaultState = new class_2680(id); }
    public class_2680 method_9564() { return defaultState; }
}
