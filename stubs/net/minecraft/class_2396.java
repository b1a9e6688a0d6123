// Stand-in for Minecraft 1.20.1's ParticleType.
package net.minecraft;

public class class_2396<T extends class_2394> {
    private final String id;

    public class_2396(String id) { this.id = id; }
    public String toString() { return id; }
}
