/*
 * Each test boots the plugin on one server version in its own temporary folder, drives it with
 * command lines such as "hit Alice" or "as Bob aw reload", then checks the packets, messages and
 * config file that result. Host.configure before boot edits a copy of the bundled config, and
 * after boot edits the live file, which only a reload picks up. The players Alice, Bob and Carol
 * come with the booted server.
 */
package com.landanex.ActionWords;

import static com.landanex.ActionWords.Host.boot;
import static com.landanex.ActionWords.Host.bundled;
import static com.landanex.ActionWords.Host.configFile;
import static com.landanex.ActionWords.Host.configure;
import static com.landanex.ActionWords.Host.lifetime;
import static com.landanex.ActionWords.Host.packets;
import static com.landanex.ActionWords.Host.pluginMain;
import static com.landanex.ActionWords.Host.run;
import static com.landanex.ActionWords.Host.spawned;
import static com.landanex.ActionWords.Host.words;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.minecraft.server.Packet;
import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

/** One test for each job of the plugin, through the plugin as the server loads it. */
class JobsTest {
    /**
     * A fresh folder per test means each boot finds no config.yml and writes the bundled one,
     * unless configure ran first.
     */
    @TempDir
    Path folder;

    /**
     * Only 1.15.2 gets WordsNormal; 1.17 and 1.17.1 share v1_17_R1 yet must get different
     * ArmorStand classes.
     */
    @ParameterizedTest
    @CsvSource({"1.15.2, ArmorStand_1_15_R1, WordsNormal", "1.16.1, ArmorStand_1_16_R1, WordsRGB",
            "1.16.3, ArmorStand_1_16_R2, WordsRGB", "1.16.5, ArmorStand_1_16_R3, WordsRGB",
            "1.17, ArmorStand_1_17_R1, WordsRGB", "1.17.1, ArmorStand_1_17_R1_1, WordsRGB"})
    void j1StartsOnEachSupportedServer(String version, String armorStands, String words) throws Exception {
        Server server = boot(version, folder);
        assertEquals(armorStands, pluginMain(server, "armorStands").getClass().getSimpleName());
        assertEquals(words, pluginMain(server, "words").getClass().getSimpleName());
        // Read as raw UTF-8 text, not through YamlConfiguration, so the header, the section
        // comments and the carriage return before the hurt comment are checked as written.
        String config = new String(Files.readAllBytes(configFile(folder).toPath()), UTF_8);
        assertTrue(config.startsWith("# If you want to use special characters you MUST save the file as UTF-8."));
        assertTrue(config.contains("\r#Words when a player hits. Colors hex from 1.16, & codes below\nhurt:"));
        assertFalse(config.contains("__message__"));
        run("hit Alice", "aw");
        // Bob is within the hurt word's range too, so exactly one hurt stand reaches him.
        spawned(server, "Bob", "hurt");
        assertEquals(4, server.console.messages.size());
        // Enabling also starts bStats, which writes its own config holding a serverUuid.
        assertTrue(new String(Files.readAllBytes(folder.resolve("plugins/bStats/config.yml")), UTF_8).contains("serverUuid"));
    }

    @Test
    void j2UnsupportedServerDisablesThePlugin() throws Exception {
        List<String> logged = new ArrayList<>();
        // Collects each record of the ActionWords logger as level plus message, so the test can
        // demand exactly one SEVERE line.
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getLevel() + " " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger("ActionWords").addHandler(handler);
        try {
            // 1.18 matches none of the versions accepted in j1, so enabling must end with the
            // plugin disabled.
            Server server = boot("1.18", folder);
            assertFalse(server.getPluginManager().getPlugin("ActionWords").isEnabled());
        } finally {
            // Removed in finally because the logger is shared by name across tests; a left-over
            // handler would keep collecting.
            Logger.getLogger("ActionWords").removeHandler(handler);
        }
        assertEquals(Collections.singletonList("SEVERE Your server version is incompatible with ActionWords!"), logged);
        assertFalse(configFile(folder).exists());
    }

    @Test
    void j3MergeKeepsUserValuesRestoresMissingKeysAndDropsStrayOnes() throws Exception {
        // Before the first boot this edits a copy of the bundled config: hurt.words replaced,
        // kill.words removed by setting null, and a stray top-level key added.
        configure(folder, "hurt.words", Arrays.asList("Zonk", "Bonk"), "kill.words", null, "stray", "x");
        boot("1.16.5", folder);
        byte[] merged = Files.readAllBytes(configFile(folder).toPath());
        YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile(folder));
        assertEquals(Arrays.asList("Zonk", "Bonk"), config.getStringList("hurt.words"));
        assertEquals(bundled("kill"), config.getStringList("kill.words"));
        assertFalse(config.contains("stray"));
        String text = new String(merged, UTF_8);
        assertTrue(text.startsWith("# If you want") && text.contains("\r#Words when a player kills"));
        // A second boot with nothing missing must leave the file byte for byte as the first merge
        // wrote it.
        boot("1.16.5", folder);
        assertArrayEquals(merged, Files.readAllBytes(configFile(folder).toPath()));
    }

    @Test
    void j4HelpUsesHexColorsFrom116AndLegacyColorsBelow() throws Exception {
        Server server = boot("1.16.5", folder);
        // "as Alice" runs the command as that player, so the help goes to her messages; index 2 is
        // the reload line.
        run("as Alice aw");
        List<String> help = server.getPlayer("Alice").messages;
        assertEquals(4, help.size());
        assertEquals(ChatColor.of("#fde859") + "/aw reload " + ChatColor.of("#f0d625") + "- reloads enabled actions, words, and colors", help.get(2));
        // A separate subfolder gives the 1.15.2 server its own plugins folder and config.
        server = boot("1.15.2", folder.resolve("old"));
        run("as Alice aw");
        assertEquals("§e/aw reload - reloads enabled actions, words, and colors", server.getPlayer("Alice").messages.get(2));
    }

    @Test
    void j5ReloadReplacesWordsAndSwitchesAndKeepsEveryEvent() throws Exception {
        Server server = boot("1.17", folder);
        // Edits the live file after boot, so only the aw reload that follows makes the new word
        // and the disabled water landing take effect.
        configure(folder, "hurt.words", Collections.singletonList("Fresh"), "waterLand.enabled", false);
        run("aw reload", "hit Alice", "hit Alice", "hit Alice", "fall Alice", "scrape Alice");
        assertTrue(server.console.messages.get(0).endsWith(" Plugin Reloaded"));
        List<String> words = words(server, "Alice");
        assertEquals(Arrays.asList("Fresh", "Fresh", "Fresh"), words.subList(0, 3));
        // Three Fresh words plus one scrape word: the fall brings none since waterLand is off,
        // while scrape still fires after the reload.
        assertEquals(4, words.size());
        assertTrue(bundled("scrape").contains(words.get(3)));
    }

    @Test
    void j6DisabledOrEmptySectionsUnregisterTheirEvents() throws Exception {
        // Two sections switched off, breed left with no words and kill with no colors; all four
        // must stop giving words.
        configure(folder, "hurt.enabled", false, "flick.enabled", false, "breed.words", new ArrayList<>(), "kill.colors", new ArrayList<>());
        Server server = boot("1.16.5", folder);
        run("hit Alice", "crit Alice", "button Alice", "breed Alice", "kill Alice Bob", "scrape Alice");
        spawned(server, "Alice", "scrape");
    }

    @ParameterizedTest
    @ValueSource(strings = {"1.15.2", "1.16.1", "1.16.3", "1.16.5", "1.17"})
    void j7HurtWordIsThrownUpThenFallsAndGoesAfter20Ticks(String version) throws Exception {
        Server server = boot(version, folder);
        run("hit Alice");
        Packet spawn = spawned(server, "Alice", "hurt");
        assertEquals(0.5, spawn.x, 1e-9);
        assertEquals(2.5, spawn.z, 1e-9);
        // Bounds match getSpawnDelta(1.85, 1.2) over feet at y 64: between 65.85 and 66.22.
        assertTrue(spawn.y >= 64 + 1.85 && spawn.y <= 64 + 1.85 * 1.2, "y " + spawn.y);
        Packet metadata = packets(server, "Alice", "metadata").get(0);
        // The flags set in each CustomArmorStand constructor must arrive in the metadata packet.
        assertTrue(metadata.invisible && metadata.marker && metadata.nameVisible);
        List<Packet> moves = packets(server, "Alice", "move");
        // Moves 0 and 1 are the throw, so the first rises; gravity steps fall by a growing amount,
        // so the last is below zero.
        assertTrue(moves.get(0).y > 0 && moves.get(moves.size() - 1).y < 0);
        // The first gravity move carries on at half the thrown step.
        assertEquals(moves.get(0).x / 2, moves.get(2).x, 1.0 / 4096);
        assertEquals(moves.get(0).z / 2, moves.get(2).z, 1.0 / 4096);
        // Spawn and destroy are stamped with server ticks, so removal was scheduled 20 ticks out.
        assertEquals(20, lifetime(server, "Alice"));
    }

    @Test
    void j8CritWordIsBoldItalicAtARandomOffsetFor10Ticks() throws Exception {
        Server server = boot("1.16.5", folder);
        run("crit Alice");
        Packet spawn = spawned(server, "Alice", "crit");
        assertTrue(spawn.name.contains("§l§o"));
        assertTrue(Math.abs(spawn.x - 0.5) <= 0.5 && Math.abs(spawn.z - 2.5) <= 0.5);
        assertTrue(packets(server, "Alice", "move").isEmpty());
        assertEquals(10, lifetime(server, "Alice"));
    }

    @Test
    void j9SweepWordIsItalicAndDriftsAcrossTheFacing() throws Exception {
        Server server = boot("1.16.5", folder);
        run("sweep Alice");
        assertTrue(spawned(server, "Alice", "sweep").name.contains("§o"));
        List<Packet> moves = packets(server, "Alice", "move");
        // Ten steps, each along x alone at 0.2 to 0.3 blocks, in either sign since only the size
        // is bounded.
        assertEquals(10, moves.size());
        for (Packet move : moves) {
            assertTrue(Math.abs(move.x) > 0.199 && Math.abs(move.x) < 0.3, "x " + move.x);
            assertEquals(0, move.y);
            assertEquals(0, move.z);
        }
    }

    @Test
    void j10KillWordIsBoldUnderlinedFor35Ticks() throws Exception {
        Server server = boot("1.16.5", folder);
        run("kill Alice Bob");
        assertTrue(spawned(server, "Alice", "kill").name.contains("§l§n"));
        assertEquals(35, lifetime(server, "Alice"));
    }

    @Test
    void j11FallingFastIntoWaterBringsAWaterLandWord() throws Exception {
        Server server = boot("1.16.5", folder);
        run("fall Bob");
        // Bob falls but Alice's packets are read: she is within range of the word placed at x 5.5,
        // z 5.5.
        Packet spawn = spawned(server, "Alice", "waterLand");
        assertEquals(5.5, spawn.x, 1e-9);
        assertEquals(5.5, spawn.z, 1e-9);
    }

    @Test
    void j12BreedWordComesOverTheChildATickLaterPushed12Times() throws Exception {
        Server server = boot("1.16.5", folder);
        long tick = server.getCurrentTick();
        run("breed Alice");
        Packet spawn = spawned(server, "Alice", "breed");
        assertEquals(tick + 1, spawn.tick);
        assertEquals(-3.5, spawn.x, 1e-9);
        assertEquals(12, packets(server, "Alice", "move").size());
    }

    @Test
    void j13PressingAButtonBringsAFlickWord() throws Exception {
        Server server = boot("1.16.5", folder);
        run("button Alice");
        spawned(server, "Alice", "flick");
    }

    @Test
    void j14ScrapingCopperWithAnAxeBringsAScrapeWord() throws Exception {
        // Copper blocks exist only from 1.17, and 1.17.1 also runs the ArmorStand_1_17_R1_1
        // removal.
        Server server = boot("1.17.1", folder);
        run("scrape Alice");
        spawned(server, "Alice", "scrape");
    }

    @Test
    void j15ArrowWordFollowsTheArrowUntilItLands() throws Exception {
        Server server = boot("1.16.5", folder);
        run("shoot Alice");
        spawned(server, "Alice", "arrow");
        // The 1e-3 tolerance allows for the 1/4096-block rounding of the move packet.
        assertEquals(3.0, packets(server, "Alice", "move").get(0).z, 1e-3);
        // Under 22 ticks and at most 12 moves: following stops once the arrow lands, not after a
        // fixed count.
        assertTrue(lifetime(server, "Alice") < 22);
        assertTrue(packets(server, "Alice", "move").size() <= 12);
    }

    @Test
    void j16EnchantWordRisesInAHelixFromTheTable() throws Exception {
        Server server = boot("1.16.5", folder);
        run("enchant Alice");
        Packet spawn = spawned(server, "Alice", "enchant");
        assertEquals(-2, spawn.x);
        assertEquals(64, spawn.y);
        assertEquals(-2, spawn.z);
        List<Packet> moves = packets(server, "Alice", "move");
        assertEquals(30, moves.size());
        // Move 1 is compared, not move 0: helixVelocity's first run has y 0, so its vertical step
        // is 0; then 200*0.2 gives 40 units, rising to 200*5.8 = 1160 on move 29.
        assertTrue(moves.get(29).y > moves.get(1).y && moves.get(1).y > 0);
    }

    @Test
    void j17CatchingAFishInABucketBringsABucketCatchWord() throws Exception {
        Server server = boot("1.16.5", folder);
        run("catch Alice");
        spawned(server, "Alice", "bucketCatch");
    }

    @Test
    void j18From116OnlyHexColorsStayAndAColorlessSectionIsWhite() throws Exception {
        configure(folder, "hurt.colors", Arrays.asList("&c", "&e"), "kill.colors", Arrays.asList("&c", "#00ff00"));
        Server server = boot("1.16.5", folder);
        run("hit Alice", "kill Alice Bob");
        List<Packet> spawns = packets(server, "Alice", "spawn");
        // From 1.16 & codes are dropped, so hurt has no color left and falls back to white, while
        // kill always gets green, its only hex color; unlike j6, a list emptied this way keeps the
        // section on.
        assertTrue(spawns.get(0).name.startsWith(ChatColor.of("#ffffff").toString()));
        assertTrue(spawns.get(1).name.startsWith(ChatColor.of("#00ff00").toString()));
    }

    @Test
    void j18BelowThe116ServerColorsAreLegacyCodes() throws Exception {
        configure(folder, "hurt.colors", Collections.singletonList("&c"));
        Server server = boot("1.15.2", folder);
        run("hit Alice");
        // Below 1.16 the & code turns into its § form at the front of the name.
        assertTrue(spawned(server, "Alice", "hurt").name.startsWith("§c"));
    }

    @Test
    void j19WordsAndReloadFollowPermissionsAndTheirDefaults() throws Exception {
        Server server = boot("1.16.5", folder);
        // Alice loses the hurt permission: her own hit brings no word, but Bob's hit still does,
        // since she is in range.
        run("perm Alice actionwords.generate.hurt false", "hit Alice", "hit Bob", "as Bob aw reload");
        assertEquals(1, words(server, "Alice").size());
        // Bob's reload without op leaves him four messages; once op, the fifth ends with the
        // reload notice, so reload defaults to ops.
        assertEquals(4, server.getPlayer("Bob").messages.size());
        run("op Bob", "as Bob aw reload");
        assertTrue(server.getPlayer("Bob").messages.get(4).endsWith(" Plugin Reloaded"));
    }

    @Test
    void j20OnlyPlayersWithinTheListenersRangeGetPackets() throws Exception {
        Server server = boot("1.16.5", folder);
        // At 1,64,10 Bob is inside the hurt range but outside the flick range.
        server.getPlayer("Bob").teleport(new Location(server.world, 1, 64, 10));
        run("button Alice", "hit Alice");
        assertEquals(2, words(server, "Alice").size());
        spawned(server, "Bob", "hurt");
        // Carol is outside both ranges and receives no packet at all.
        assertTrue(server.getPlayer("Carol").packets.isEmpty());
    }

    @Test
    void j21StopPrintsDisabling() throws Exception {
        Server server = boot("1.16.5", folder);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            server.stop();
        } finally {
            System.setOut(out);
        }
        assertEquals("Disabling ActionWords", printed.toString("UTF-8").trim());
    }
}
