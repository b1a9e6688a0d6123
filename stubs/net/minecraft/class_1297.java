// Stand-in for Minecraft 1.20.1's Entity: position, rotation, velocity, flags, name, bounding box, id and UUID.
package net.minecraft;

import java.util.Set;
import java.util.UUID;

public class class_1297 {
    private static int nextId;
    private final class_1299<?> type;
    private class_1937 world;
    private final int id = ++nextId;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    private boolean removed;
    public class_243 velocity = class_243.field_1353;
    public boolean noGravity, invisible, glowing, invulnerable, sneaking, customNameVisible;
    public class_2561 customName;

    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }
    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    public class_8109 method_48923() { return world.method_48963(); }
    public int method_5628() { return id; }
    public UUID method_5667() { return uuid; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    /**
     * Eye height is always 0.85 of the type's height, whereas Minecraft lets kinds set their own,
     * such as 1.62 for players.
     */
    public class_243 method_33571() { return new class_243(x, y + type.height * 0.85, z); }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public float method_17682() { return type.height; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void method_5859(double x, double y, double z) { method_5814(x, y, z); }
    public void method_5808(double x, double y, double z, float yaw, float pitch) { method_5814(x, y, z); this.yaw = yaw; this.pitch = pitch; }

    /**
     * Moves this same object and always returns true; Minecraft copies a non-player entity into
     * the other world instead.
     */
    public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch) {
        this.world.entities.remove(this);
        this.world = world;
        world.method_8649(this);
        method_5808(x, y, z, yaw, pitch);
        return true;
    }

    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_19538().method_1025(other.method_19538())); }

    public class_243 method_5720() {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_238 method_5829() {
        double w = type.width / 2;
        return new class_238(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    public void method_31472() { removed = true; world.entities.remove(this); }
    public boolean method_31481() { return removed; }
    public boolean method_5805() { return !removed; }
    public boolean method_5863() { return false; }
    public boolean method_7325() { return false; }
    public boolean method_5715() { return sneaking; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public void method_5648(boolean invisible) { this.invisible = invisible; }
    public void method_5834(boolean glowing) { this.glowing = glowing; }
    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }
    public void method_5665(class_2561 name) { customName = name; }
    public void method_5880(boolean visible) { customNameVisible = visible; }
    public class_2561 method_5477() { return customName != null ? customName : type.method_5897(); }
    public void method_5673(class_1304 slot, class_1799 stack) {}
    public boolean method_5643(class_1282 source, float amount) { return false; }

    /**
     * Writes only the id, where Minecraft also saves position, motion and the rest of the entity.
     */
    public boolean method_5786(class_2487 nbt) {
        nbt.method_10582("id", class_7923.field_41177.method_10221(type).toString());
        return true;
    }

    public String toString() { return class_7923.field_41177.method_10221(type) + "#" + id; }
}
