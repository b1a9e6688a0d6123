// Stand-in for Minecraft 1.20.1's ServerWorld.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server, String dimension) {
        super(null);
        this.server = server;
        server.worlds.put(key = new class_5321<>(new class_2960(dimension)), this);
    }

    public MinecraftServer method_8503() { return server; }

    public class_1297 method_14190(UUID uuid) {
        return entities.stream().filter(e -> e.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        record(count + " particles " + particle, x, y, z);
        // Minecraft returns how many players received the particles, not count.
        return count;
    }
}
