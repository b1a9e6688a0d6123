// Stand-in for the game's main: loads the mod as Fabric does, then plays the game's part for one command a line on standard input.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistry;
import net.minecraft.*;

public class Main {
    public static class_3218 world;
    public static class_1937 client;
    public static class_3222 player;
    private static final MinecraftServer server = new MinecraftServer();
    private static boolean loaded;
    private static int packetsShown;

    public static void main(String[] args) throws Exception {
        load();
        for (class_5321<class_1761> group : List.of(class_7706.field_41062, class_7706.field_41061, class_7706.field_41060, class_7706.field_40202)) {
            System.out.println("creative tab " + group.id() + ": " + FabricItemGroupEntries.of(group));
        }
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            try {
                run(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + (e instanceof ArrayIndexOutOfBoundsException ? "missing argument" : e.getMessage()));
            }
            report();
        }
    }

    /** Reads fabric.mod.json's main entrypoint from the classpath, creates it and calls onInitialize, as Fabric does. */
    public static void load() throws Exception {
        if (loaded) return;
        loaded = true;
        String json = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes(), StandardCharsets.UTF_8);
        // Only the first string in the main array is started; Fabric starts every entry there, and
        // also accepts entries written as objects.
        Matcher main = Pattern.compile("\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(json);
        if (!main.find()) throw new IllegalStateException("fabric.mod.json names no main entrypoint");
        ((ModInitializer) Class.forName(main.group(1)).getDeclaredConstructor().newInstance()).onInitialize();
    }

    /** A server world with one player at 0 0 0, and the client's view of the same world. */
    public static void start() {
        world = new class_3218(server, "overworld");
        client = new class_1937(world);
        player = class_1299.field_6097.method_5883(world);
        world.method_8649(player);
        packetsShown = 0;
    }

    public static void run(String line) {
        String[] a = line.trim().split("\\s+");
        class_1661 inventory = player.method_31548();
        class_1799 held = player.method_6047();
        switch (a[0]) {
            case "give" -> inventory.method_5447(inventory.field_7545, new class_1799(get(class_7923.field_41178, a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1));
            case "select" -> inventory.field_7545 = Math.floorMod(Integer.parseInt(a[1]), 9);
            case "enchant" -> {
                item(held);
                held.method_7978(get(class_7923.field_41176, a[1]), Integer.parseInt(a[2]));
            }
            case "summon" -> {
                class_1297 entity = get(class_7923.field_41177, a[1]).method_5883(world);
                entity.method_5814(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                world.method_8649(entity);
            }
            case "tp" -> {
                player.method_5814(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                if (a.length > 4) {
                    player.method_36456(Float.parseFloat(a[4]));
                    player.method_36457(Float.parseFloat(a[5]));
                }
            }
            case "sneak" -> player.sneaking = !player.sneaking;
            case "use" -> {
                if (player.method_7357().method_7904(item(held))) return;
                for (class_1937 side : List.of(client, world)) item(held).method_7836(side, player, class_1268.field_5808);
            }
            case "useon" -> {
                class_2338 pos = new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
                for (class_1937 side : List.of(client, world)) item(held).method_7884(new class_1838(side, player, class_1268.field_5808, pos, class_2350.field_11036));
            }
            case "attack" -> attack();
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) tick(inventory);
            }
            case "effect" -> player.method_6092(new class_1293(get(class_7923.field_41174, a[1]), Integer.parseInt(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 0));
            case "kill" -> {
                player.method_5643(new class_1282(a.length > 1 ? a[1] : "generic_kill", null), Float.MAX_VALUE);
                // A death here revives the same player at the origin with full health, where the
                // game replaces the dead player with a new one on respawn.
                if (!player.method_5805()) {
                    player.method_5814(0, 0, 0);
                    player.method_6033(player.method_6063());
                }
            }
            case "brew" -> {
                class_1842 potion = FabricBrewingRecipeRegistry.craft(get(class_7923.field_41179, a[1]), new class_1799(get(class_7923.field_41178, a[2])));
                System.out.println(potion == null ? "no recipe makes a potion of those" : class_7923.field_41179.method_10221(potion) + " " + potion.effects);
            }
            case "loot" -> {
                class_52.class_53 table = new class_52.class_53();
                // Fires the event on an empty table with no resource or loot manager, where Fabric
                // fires it once for each table the game loads, on a builder that already holds
                // that table's pools.
                LootTableEvents.MODIFY.invoker().modifyLootTable(null, null, new class_2960(a[1]), table, LootTableSource.VANILLA);
                if (table.field_949.isEmpty()) System.out.println("no pools");
                for (class_55 pool : table.field_949) {
                    System.out.println("pool of " + pool.field_953.stream().map(entry -> String.valueOf(((class_77) entry).field_987)).toList());
                }
            }
            case "tooltip" -> {
                class_1792 item = item(held);
                List<class_2561> lines = new ArrayList<>(List.of(held.method_7964()));
                item.method_7851(held, client, lines, null);
                lines.forEach(l -> System.out.println(l.getString()));
            }
            case "status" -> status();
            default -> throw new IllegalArgumentException("unknown command " + a[0]);
        }
    }

    private static class_1792 item(class_1799 held) {
        if (held.method_7960()) throw new IllegalStateException("the main hand is empty");
        return held.method_7909();
    }

    private static <T> T get(class_2378<T> registry, String id) {
        T value = registry.method_10223(new class_2960(id));
        if (value == null) throw new IllegalArgumentException("unknown id " + id);
        return value;
    }

    private static void attack() {
        class_243 eye = player.method_33571(), reach = player.method_5720().method_1021(3.0);
        class_3966 hit = class_1675.method_18075(player, eye, eye.method_1019(reach), player.method_5829().method_18804(reach).method_1014(1.0), class_1297::method_5863, 9.0);
        if (hit == null) throw new IllegalStateException("nothing to hit within 3 blocks");
        // Only damage and the enchantment hook run here; the game's player attack also applies
        // knockback, critical hits and sweeping.
        if (hit.method_17782().method_5643(player.method_48923().method_48802(player), 1.0F)) class_1890.method_8213(player, hit.method_17782());
    }

    private static void tick(class_1661 inventory) {
        world.time++;
        client.time++;
        for (class_1297 entity : List.copyOf(world.entities)) {
            if (entity instanceof class_1309 living) living.method_6050();
        }
        player.method_7357().method_7903();
        for (class_1937 side : List.of(client, world)) {
            for (int slot = 0; slot < inventory.method_5439(); slot++) {
                class_1799 stack = inventory.method_5438(slot);
                if (!stack.method_7960()) stack.method_7909().method_7888(stack, side, player, slot, slot == inventory.field_7545);
            }
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
    }

    /** The entity the client's camera follows: the last one a camera packet named. */
    public static class_1297 camera() {
        List<class_2596> sent = player.field_13987.sent;
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i) instanceof class_2734 packet) return world.method_8469(packet.entityId());
        }
        return player;
    }

    private static void status() {
        class_1702 hunger = player.method_7344();
        System.out.printf("player #%d at %s, yaw %.1f pitch %.1f, health %.1f/%.1f, food %d saturation %.1f%n", player.method_5628(), player.method_19538(),
                player.method_36454(), player.method_36455(), player.method_6032(), player.method_6063(), hunger.method_7586(), hunger.method_7589());
        System.out.println("  effects " + player.method_6026() + "; holding " + player.method_6047() + "; cooldowns " + player.method_7357().cooldowns + "; camera " + camera());
        for (class_1297 e : world.entities) {
            if (e == player) continue;
            StringBuilder line = new StringBuilder(String.format("  %s at %s, yaw %.1f pitch %.1f", e, e.method_19538(), e.method_36454(), e.method_36455()));
            if (e instanceof class_1309 living) line.append(String.format(", health %.1f/%.1f, holding %s", living.method_6032(), living.method_6063(), living.method_6047()));
            if (e instanceof class_1542 item) line.append(", item ").append(item.stack);
            if (e.customName != null) line.append(", named ").append(e.customName.getString()).append(e.customNameVisible ? " (shown)" : "");
            if (e.velocity != class_243.field_1353) line.append(", moving ").append(e.velocity);
            if (e.invisible) line.append(", invisible");
            if (e.invulnerable) line.append(", invulnerable");
            if (e.glowing) line.append(", glowing");
            if (e.noGravity) line.append(", no gravity");
            System.out.println(line);
        }
    }

    private static void report() {
        player.messages.forEach(m -> System.out.println("message: " + m));
        world.record.forEach(r -> System.out.println("server: " + r));
        client.record.forEach(r -> System.out.println("client: " + r));
        List<class_2596> sent = player.field_13987.sent;
        sent.subList(packetsShown, sent.size()).forEach(p -> System.out.println("packet: " + p));
        packetsShown = sent.size();
        player.messages.clear();
        world.record.clear();
        client.record.clear();
    }
}
