// Stand-in for Minecraft 1.20.1's World: holds its entities and records its sounds and particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

public class class_1937 {
    public final class_5819 field_9229 = new Random()::nextDouble;
    public final List<class_1297> entities;
    public final List<String> record = new ArrayList<>();
    public long time;
    protected class_5321<class_1937> key;
    private final boolean client;
    private final class_8109 damageSources = new class_8109();

    /** A server world, or, given one, the client's view of it. */
    public class_1937(class_1937 server) {
        // Unlike Minecraft, the client view shares the server's own entity list, so a spawn on
        // either side shows on both.
        client = server != null;
        entities = client ? server.entities : new ArrayList<>();
    }

    public boolean method_8608() { return client; }
    public class_5321<class_1937> method_27983() { return key; }
    public long method_8510() { return time; }
    public class_8109 method_48963() { return damageSources; }
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public class_1297 method_8469(int id) {
        return entities.stream().filter(e -> e.method_5628() == id).findFirst().orElse(null);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(e -> type.isInstance(e) && e.method_5829().method_994(box)).map(type::cast).filter(predicate).toList();
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Only recorded as text, never played; except is ignored.
        record("sound " + sound.id(), x, y, z);
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        record("particle " + particle, x, y, z);
    }

    protected void record(String what, double x, double y, double z) { record.add(String.format("%s at %.1f %.1f %.1f", what, x, y, z)); }
}
