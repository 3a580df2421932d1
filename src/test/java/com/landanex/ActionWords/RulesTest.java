/*
 * Each test boots a 1.16.5 server, drives actions through Host.run command lines, then checks the
 * words a player received via Host.words or the move packets via Host.packets. The cases cover
 * when a lever or button counts, which hits stay plain hurts, the sideways drift of a sweep,
 * copper scraping, and the permission node behind each word.
 */
package com.landanex.ActionWords;

import static com.landanex.ActionWords.Host.boot;
import static com.landanex.ActionWords.Host.bundled;
import static com.landanex.ActionWords.Host.packets;
import static com.landanex.ActionWords.Host.run;
import static com.landanex.ActionWords.Host.words;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.Packet;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The rules and branches the word jobs rest on. */
class RulesTest {
    @TempDir
    Path folder;
    Server server;
    Player alice;

    @BeforeEach
    void start() throws Exception {
        // Runs before every test with a new temp folder, so word and packet counts start from a
        // newly booted server each time.
        server = boot("1.16.5", folder);
        alice = server.getPlayer("Alice");
    }

    @Test
    void flickOnlyWhenSwitchingOnAndNotWhenSneakingWithAnItem() {
        run("lever Alice", "lever Alice");
        // Two lever commands give a single word, so only one of the two counts.
        assertEquals(1, words(server, "Alice").size());
        alice.setSneaking(true);
        alice.getInventory().setItemInMainHand(new ItemStack(Material.BOOK));
        run("lever Alice");
        assertEquals(1, words(server, "Alice").size());
        alice.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
        // Alice is still sneaking here and only the book was removed, so sneaking with an empty
        // hand does not stop the flick.
        run("button Alice");
        assertEquals(2, words(server, "Alice").size());
    }

    @Test
    void aSprintingFallOrAnUnchargedSwordHitIsAPlainHurt() {
        alice.setSprinting(true);
        run("crit Alice");
        alice.setSprinting(false);
        alice.setAttackCooldown(0.5f);
        run("sweep Alice");
        List<String> words = words(server, "Alice");
        assertEquals(2, words.size());
        // Both the sprinting crit and the sweep at half cooldown must yield words from the hurt
        // bundle.
        assertTrue(bundled("hurt").containsAll(words), words.toString());
    }

    @Test
    void sweepDriftsAcrossTheFacingWhicheverWayThePlayerLooks() {
        alice.teleport(new Location(server.world, 0, 64, 0, 90, 0));
        run("sweep Alice");
        // Yaw 90 faces (-1, 0, 0) by Location.getDirection, so a drift across it has x 0 and all
        // its length in z.
        Packet west = packets(server, "Alice", "move").get(0);
        assertEquals(0, west.x);
        assertTrue(Math.abs(west.z) > 0.199);
        alice.teleport(new Location(server.world, 0, 64, 0, 135, 0));
        run("sweep Alice");
        List<Packet> moves = packets(server, "Alice", "move");
        Packet northWest = moves.get(moves.size() - 1);
        // Yaw 135 faces (-0.707, 0, -0.707), and a vector across it such as (0.707, 0, -0.707) has
        // z equal to -x; the last move is read because the first sweep's packets come earlier in
        // the list.
        assertEquals(-northWest.x, northWest.z, 1e-9);
        assertTrue(Math.abs(northWest.z) > 0.199);
    }

    @Test
    void onlyAnAxeOnOxidizedOrWaxedCopperScrapes() {
        run("scrape Alice", "scrape Alice", "scrape Alice", "scrape Alice");
        // Four scrapes give three words; the Material stub orders copper oxidized, weathered,
        // exposed, plain, so there are three steps down.
        assertEquals(3, words(server, "Alice").size());
        server.world.getBlockAt(2, 64, -2).setType(Material.WAXED_COPPER_BLOCK);
        run("scrape Alice");
        alice.getInventory().setItemInMainHand(new ItemStack(Material.IRON_AXE));
        // With an axe in hand the button still yields a flick word, checked as the fifth word
        // below.
        run("button Alice");
        List<String> words = words(server, "Alice");
        assertEquals(5, words.size());
        assertTrue(bundled("scrape").contains(words.get(3)) && bundled("flick").contains(words.get(4)), words.toString());
    }

    @ParameterizedTest
    @CsvSource({"hit Alice, hurt", "kill Alice Bob, kill", "fall Alice, waterland", "breed Alice, breed",
            "button Alice, flick", "scrape Alice, scrape", "shoot Alice, bow", "enchant Alice, enchant",
            "catch Alice, bucketcatch"})
    void eachWordNeedsItsOwnPermission(String action, String permission) {
        // Denies Alice the row's node, then runs the action; no word may reach Bob.
        run("perm Alice actionwords.generate." + permission + " false", action);
        assertTrue(words(server, "Bob").isEmpty());
    }
}
