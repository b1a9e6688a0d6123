// Stand-in for Minecraft 1.20.1's EntityType: makes, names, sizes and loads entities of its kind.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Function;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1309> field_6051 = register("zombie", "Zombie", 0.6F, 1.95F, 20, class_1309::new);
    public static final class_1299<class_1309> field_6085 = register("cow", "Cow", 0.9F, 1.4F, 10, class_1309::new);
    public static final class_1299<class_1309> field_6119 = register("wither", "Wither", 0.9F, 3.5F, 300, class_1309::new);
    public static final class_1299<class_3222> field_6097 = register("player", "Player", 0.6F, 1.8F, 20, class_3222::new);
    public static final class_1299<class_1531> field_6131 = register("armor_stand", "Armor Stand", 0.5F, 1.975F, 20, (t, w) -> new class_1531(w, 0, 0, 0));
    public static final class_1299<class_1542> field_6052 = register("item", "Item", 0.25F, 0.25F, 0, (t, w) -> new class_1542(w, 0, 0, 0, class_1799.field_8037));

    private final String name;
    /**
     * Max health sits on the type here; Minecraft gives it through entity attributes.
     */
    final float width, height, maxHealth;
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    private class_1299(String name, float width, float height, float maxHealth, BiFunction<class_1299<T>, class_1937, T> factory) {
        this.name = name; this.width = width; this.height = height; this.maxHealth = maxHealth; this.factory = factory;
    }

    private static <T extends class_1297> class_1299<T> register(String id, String name, float width, float height, float maxHealth, BiFunction<class_1299<T>, class_1937, T> factory) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960(id), new class_1299<>(name, width, height, maxHealth, factory));
    }

    public T method_5883(class_1937 world) { return factory.apply(this, world); }
    public class_2561 method_5897() { return class_2561.method_30163(name); }

    public static class_1297 method_17842(class_2487 nbt, class_1937 world, Function<class_1297, class_1297> after) {
        class_1299<?> type = class_7923.field_41177.method_10223(new class_2960(nbt.method_10558("id")));
        if (type == null) return null;
        class_1297 entity = type.method_5883(world);
        // Only health is read back; Minecraft's loader restores the entity's whole saved state.
        if (entity instanceof class_1309 living && nbt.method_10545("Health")) living.method_6033(nbt.method_10583("Health"));
        return after.apply(entity);
    }
}
