package org.bukkit.craftbukkit.v1_15_R1;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;

/**
 * Stand-in for CraftBukkit's CraftServer of v1_15_R1 (Minecraft 1.15.x): the server whose class package
 * names that version, with its worlds and players.
 */
public class CraftServer extends Server {
    public CraftServer(String mcVersion, File folder) {
        super(mcVersion, folder);
    }

    @Override
    protected World createWorld(String name) {
        return new CraftWorld(name);
    }

    @Override
    protected Player createPlayer(String name, Location location) {
        return new CraftPlayer(name, location);
    }
}
