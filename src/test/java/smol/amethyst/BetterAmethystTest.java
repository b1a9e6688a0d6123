/*
 * Loads the mod once and restarts the game before each test, then drives every feature through
 * text commands such as give, use, tick and tp. Each test checks entities, health, messages,
 * cooldowns, tooltips or particle records. Several tests read world.entities by index, so they
 * depend on it keeping insertion order.
 */
package smol.amethyst;

import static net.minecraft.server.Main.*;
import static org.junit.jupiter.api.Assertions.*;
import static smol.amethyst.BetterAmethystItems.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistry;
import net.minecraft.*;
import net.minecraft.server.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mod loaded as Fabric loads it; each job played through the stand-in game's commands. */
class BetterAmethystTest {
    @BeforeAll
    static void load() throws Exception { Main.load(); }

    @BeforeEach
    void start() { Main.start(); }

    static void run(String... lines) { for (String line : lines) Main.run(line); }
    static class_2960 id(String path) { return new class_2960(BetterAmethyst.NAMESPACE, path); }
    static class_1799 held() { return player.method_6047(); }
    static String pose(class_1297 e) { return e.method_19538() + " " + e.method_36454() + " " + e.method_36455(); }
    static long particles(class_1937 side) { return side.record.stream().filter(r -> r.contains("particle")).count(); }

    /**
     * Relies on summon appending the mob to the end of world.entities; every mob stands at y 0.
     */
    static class_1309 mob(String type, double x, double z) {
        run("summon minecraft:" + type + " " + x + " 0 " + z);
        return (class_1309) world.entities.get(world.entities.size() - 1);
    }

    /**
     * Asks the held item for its tooltip on the client with a null last argument, and keeps each
     * line's plain text.
     */
    static List<String> tooltip() {
        List<class_2561> lines = new ArrayList<>();
        held().method_7909().method_7851(held(), client, lines, null);
        return lines.stream().map(class_2561::getString).toList();
    }

    @Test
    void loadingFillsTheTabs() {
        assertEquals(List.of(AMETHYST_DUST), FabricItemGroupEntries.of(class_7706.field_41062));
        assertEquals(List.of(AMETHYST_CARROT), FabricItemGroupEntries.of(class_7706.field_41061));
        assertEquals(List.of(REFINED_AMETHYST_CRYSTAL, VIBRATION_DETECTOR, AMETHYST_MIRROR, CRYSTALLINE_ANCHOR, AMETHYST_LANTERN), FabricItemGroupEntries.of(class_7706.field_41060));
        assertEquals(List.of(AMETHYST_GAUNTLET), FabricItemGroupEntries.of(class_7706.field_40202));
    }

    @Test
    void carrotIsEaten() {
        player.method_7344().method_7580(10);
        run("give better-amethyst:amethyst_carrot 2", "use");
        // Hunger 10 plus 6 gives 16, and saturation 5 plus 6 × 0.8 × 2 = 9.6 gives 14.6; one of
        // the two carrots is left.
        assertEquals(16, player.method_7344().method_7586());
        assertEquals(5 + 6 * 0.8F * 2, player.method_7344().method_7589(), 1e-4);
        assertEquals(1, held().method_7947());
    }

    @Test
    void gauntletBeamHitsTheFirstMobAndCoolsDown() {
        class_1309 near = mob("zombie", 0, 5), far = mob("zombie", 0, 9);
        run("give better-amethyst:amethyst_gauntlet", "use", "use");
        // The near zombie at z 5 drops from 20 to 2.5 while the one at z 9 behind it keeps 20, so
        // the beam stops at the first mob.
        assertEquals(2.5F, near.method_6032());
        assertEquals(20.0F, far.method_6032());
        assertTrue(near.velocity.field_1350 > 0);
        assertEquals(70, player.method_7357().cooldowns.get(AMETHYST_GAUNTLET));
    }

    @Test
    void lanternCapturesOneKindAndReleasesSouls() {
        class_1309 zombie = mob("zombie", 2, 0), cow = mob("cow", 3, 3);
        mob("zombie", -2, 1).method_6033(7);
        run("give better-amethyst:amethyst_lantern", "use", "tick");
        assertTrue(zombie.method_31481());
        // Both zombies are taken and the cow at (3, 3) is not, so one use captures a single kind.
        assertEquals(List.of(player, cow), world.entities);
        assertEquals(List.of("Captured: Zombie", "Souls: 2/10"), tooltip());
        assertEquals(1, world.record.stream().filter(r -> r.contains("2 particles")).count());
        run("useon 5 0 5");
        class_1309 released = (class_1309) world.entities.get(2);
        // The released zombie keeps its 7 health and appears at the centre of block (5, 0, 5), one
        // block up.
        assertEquals("7.0 5.50 1.00 5.50", released.method_6032() + " " + released.method_19538());
        run("sneak", "useon 5 0 5", "useon 5 0 5");
        // Sneaking releases all remaining souls; the second sneaking use on the empty lantern adds
        // no message and no entity.
        assertEquals(List.of("§dCaptured 2 soul(s). (2/10)", "§dReleased a soul. (1/10 remaining)", "§dReleased all 1 soul(s)."), player.messages);
        assertEquals(List.of("Empty"), tooltip());
        assertEquals(4, world.entities.size());
    }

    @Test
    void lanternRefusesWhenFullBurstsOnBossesAndMarksPlayers() {
        run("give better-amethyst:amethyst_lantern");
        held().method_7948().method_10569("soul_count", 10);
        run("use");
        assertEquals("§5The Lantern is full!", player.messages.get(0));
        held().method_7948().method_10569("soul_count", 0);
        class_1309 wither = mob("wither", 3, 0);
        player.method_6033(5);
        run("use");
        // Near the wither, the use costs the player 3 health and adds 24 entities, which are all
        // gone after 60 ticks while the wither stays.
        assertEquals(2.0F, player.method_6032());
        assertEquals(26, world.entities.size());
        run("tick 60");
        assertEquals(List.of(player, wither), world.entities);
        wither.method_31472();
        class_1309 other = mob("player", 0, 3);
        run("use", "tick", "use");
        // The other player is given soulless for 1200 ticks, one already spent, and stays in the
        // world.
        assertEquals("[better-amethyst:soulless 1199 ticks]", other.method_6026().toString());
        assertFalse(other.method_31481());
    }

    @Test
    void mirrorLinksViewsAndSwaps() {
        class_1309 zombie = mob("zombie", 10, 0);
        // Yaw 90 faces −x, straight at the zombie two blocks away.
        run("tp 12 0 0 90 0", "give better-amethyst:amethyst_mirror", "use");
        assertEquals("§dLinked to Zombie!", player.messages.get(0));
        assertEquals("Linked: Zombie", tooltip().get(0));
        run("sneak", "use", "tp 4 0 4", "tick");
        assertSame(zombie, camera());
        // While viewing, the player stays where viewing began, so the tp to (4, 0, 4) does not
        // hold.
        assertEquals("12.00 0.00 0.00", player.method_19538().toString());
        run("use", "sneak");
        assertSame(player, camera());
        run("tp 20 0 0 45 10", "use");
        // A plain use swaps places and rotations, then clears the link and starts a 60-tick
        // cooldown.
        assertEquals("10.00 0.00 0.00 0.0 0.0", pose(player));
        assertEquals("20.00 0.00 0.00 45.0 10.0", pose(zombie));
        assertEquals(60, player.method_7357().cooldowns.get(AMETHYST_MIRROR));
        assertFalse(held().method_7969().method_10545("linked_uuid"));
    }

    @Test
    void mirrorRefusesAndStopsViewing() {
        run("give better-amethyst:amethyst_mirror", "use", "sneak", "use", "sneak");
        class_1309 zombie = mob("zombie", 0, 10);
        // Yaw 0 faces +z toward the zombie at z 10; from z 70 it is 60 blocks away, past the limit
        // of 50, and it stays put.
        run("use", "tp 0 0 70", "use");
        assertEquals(List.of("§7No mob in sight. Look at a mob and right-click to link.", "§7No entity linked. Right-click a mob to link.",
                "§dLinked to Zombie!", "§cToo far! (60/50 blocks)"), player.messages);
        assertEquals("0.00 0.00 10.00", zombie.method_19538().toString());
        run("tp 0 0 0", "sneak", "use", "select 1", "tick");
        assertSame(player, camera());
        run("select 0", "use");
        zombie.method_31472();
        // Removing the linked zombie ends viewing and sends a message on the next tick.
        run("tick");
        assertEquals("§cLinked entity is gone!", player.messages.get(player.messages.size() - 1));
        assertSame(player, camera());
    }

    @Test
    void anchorRestoresTheSavedState() {
        run("effect better-amethyst:echo 200", "tp 1 2 3 30 40", "give better-amethyst:crystalline_anchor", "use");
        player.method_6033(12);
        player.method_7344().method_7580(4);
        player.method_7344().method_7581(1);
        player.method_6012();
        run("effect better-amethyst:shatter 100");
        player.method_48105(new class_3218(world.method_8503(), "the_nether"), 9, 0, 9, Set.of(), 0, 0);
        // The use returns the player to the saved world, pose, health, food and effects and
        // consumes the anchor; echo still reads 200 because no tick ran between save and restore.
        run("use");
        assertSame(world, player.method_37908());
        assertEquals("1.00 2.00 3.00 30.0 40.0", pose(player));
        assertEquals("20.0 20 5.0", player.method_6032() + " " + player.method_7344().method_7586() + " " + player.method_7344().method_7589());
        assertEquals("[better-amethyst:echo 200 ticks]", player.method_6026().toString());
        assertTrue(held().method_7960());
    }

    @Test
    void curseOfBindingSoulsLeavesItemsOnArmorStands() {
        // The totem stops the fall death, so no armor stand appears and the player is left at 1
        // health.
        run("give better-amethyst:amethyst_dust 5", "enchant better-amethyst:curse_of_binding_souls 1", "select 1", "give minecraft:totem_of_undying", "kill fall");
        assertEquals(List.of(player), world.entities);
        assertEquals(1.0F, player.method_6032());
        run("give better-amethyst:amethyst_gauntlet", "tp 3 0 3", "kill");
        // The cursed dust goes onto an armor stand at the death spot, while the uncursed gauntlet
        // drops as an item entity.
        class_1531 stand = (class_1531) world.entities.get(1);
        assertEquals("§5✯ Amethyst Dust", stand.customName.getString());
        assertTrue(stand.invisible && stand.invulnerable && stand.noGravity && stand.customNameVisible && !stand.glowing);
        // The first 31 characters of the stack's text are its count and id.
        assertEquals("5 better-amethyst:amethyst_dust 3.00 0.00 3.00", stand.method_6047().toString().substring(0, 31) + " " + stand.method_19538());
        assertEquals(AMETHYST_GAUNTLET, ((class_1542) world.entities.get(2)).stack.method_7909());
        assertEquals(3, world.entities.size());
    }

    @Test
    void brewingMakesTheModPotions() {
        class_1842 awkward = class_7923.field_41179.method_10223(new class_2960("awkward"));
        class_1842 echo = FabricBrewingRecipeRegistry.craft(awkward, new class_1799(class_1802.field_38746));
        class_1842 shatter = FabricBrewingRecipeRegistry.craft(awkward, new class_1799(class_1802.field_8620));
        assertSame(class_7923.field_41179.method_10223(id("echo")), echo);
        assertSame(class_7923.field_41179.method_10223(id("shatter")), shatter);
        assertEquals("[better-amethyst:echo 900 ticks][better-amethyst:shatter 400 ticks]", echo.effects + "" + shatter.effects);
    }

    @Test
    void soullessTakesTenMaxHealthWhileItLasts() {
        run("effect better-amethyst:soulless 100");
        // Max health drops from 20 to 10 and comes back once the 100 ticks run out.
        assertEquals(10.0F, player.method_6063());
        run("tick 100");
        assertEquals(20.0F, player.method_6063());
    }

    @Test
    void echoStrikeHitsAgainHarderAtHigherLevelsButNotTheGone() {
        class_1309 first = mob("zombie", 0, 2);
        run("give minecraft:amethyst_shard", "enchant better-amethyst:echo_strike 1", "attack", "tick 19");
        // The hit itself costs 1; after 19 ticks the echo, which is due on the 20th, has not
        // landed.
        assertEquals(19.0F, first.method_6032());
        run("tick", "enchant better-amethyst:echo_strike 3", "attack", "tick 20");
        // The 20th tick lands the level-1 echo for 2; at level 3 the next hit costs 1 and its echo
        // 6.
        assertEquals(17.0F - 1 - 6, first.method_6032());
        run("attack");
        first.method_31472();
        run("tick 20");
        // The echo on the removed zombie is dropped, leaving only the last hit's 1.
        assertEquals(9.0F, first.method_6032());
    }

    @Test
    void lootAddsDustToTheAmethystCluster() {
        class_52.class_53 cluster = new class_52.class_53(), stone = new class_52.class_53();
        // The one-argument id has to equal the minecraft-namespaced constant for the listener to
        // add its pool.
        LootTableEvents.MODIFY.invoker().modifyLootTable(null, null, new class_2960("blocks/amethyst_cluster"), cluster, LootTableSource.VANILLA);
        LootTableEvents.MODIFY.invoker().modifyLootTable(null, null, new class_2960("blocks/stone"), stone, LootTableSource.VANILLA);
        assertEquals(AMETHYST_DUST, ((class_77) cluster.field_949.get(0).field_953.get(0)).field_987);
        assertTrue(stone.field_949.isEmpty());
    }

    @Test
    void clientSideParticlesOnlyOnTheClient() {
        mob("zombie", 0, 5);
        for (String item : List.of("amethyst_gauntlet", "crystalline_anchor", "amethyst_mirror")) {
            run("give better-amethyst:" + item, "use");
            assertTrue(particles(client) > 0, item);
            // The zombie at z 5 gives each item a target; clearing the client record keeps the
            // counts per item.
            assertEquals(0, particles(world), item);
            client.record.clear();
        }
    }
}
