package com.landanex.ActionWords;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.server.Packet;
import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Starts the plugin from target/classes in the server stand-in, as a server loads it, and reads
 * what the players received.
 */
final class Host {
    static final File BUNDLED = new File("target/classes/config.yml");

    private Host() {
    }

    static Server boot(String version, Path folder) throws Exception {
        return org.bukkit.craftbukkit.Main.boot(version, new File("target/classes"), folder.toFile());
    }

    static void run(String... lines) {
        for (String line : lines) org.bukkit.craftbukkit.Main.run(line);
    }

    static File configFile(Path folder) {
        return folder.resolve("plugins/ActionWords/config.yml").toFile();
    }

    /** Sets paths in the live config.yml, or in a copy of the bundled one before the first start. */
    static void configure(Path folder, Object... pathsAndValues) throws IOException {
        File file = configFile(folder);
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file.exists() ? file : BUNDLED);
        for (int i = 0; i < pathsAndValues.length; i += 2) config.set((String) pathsAndValues[i], pathsAndValues[i + 1]);
        config.save(file);
    }

    static List<String> bundled(String section) {
        return YamlConfiguration.loadConfiguration(BUNDLED).getStringList(section + ".words");
    }

    static List<Packet> packets(Server server, String player, String type) {
        return server.getPlayer(player).packets.stream().filter(p -> p.type.equals(type)).collect(Collectors.toList());
    }

    /** The words of the stands spawned for the player, colors stripped. */
    static List<String> words(Server server, String player) {
        return packets(server, player, "spawn").stream().map(p -> ChatColor.stripColor(p.name)).collect(Collectors.toList());
    }

    /**
     * The one stand spawned for the player, checked to carry a word of the section (below 1.16 the
     * bundled hex colors stand before it as text).
     */
    static Packet spawned(Server server, String player, String section) {
        List<Packet> spawns = packets(server, player, "spawn");
        if (spawns.size() != 1 || !bundled(section).stream().anyMatch(ChatColor.stripColor(spawns.get(0).name)::endsWith)) {
            throw new AssertionError("expected one " + section + " word for " + player + ", got " + words(server, player));
        }
        return spawns.get(0);
    }

    /** Ticks from the stand's spawn to its destroy packet. */
    static long lifetime(Server server, String player) {
        return packets(server, player, "destroy").get(0).tick - packets(server, player, "spawn").get(0).tick;
    }

    /** A static method of the plugin's own Main, as the server loaded it. */
    static Object pluginMain(Server server, String method) throws ReflectiveOperationException {
        return server.getPluginManager().getPlugin("ActionWords").getClass().getMethod(method).invoke(null);
    }
}
