package org.bukkit.craftbukkit.v1_15_R1;

import net.minecraft.server.v1_15_R1.World;

/**
 * Stand-in for CraftBukkit's CraftWorld of v1_15_R1: a world with its NMS handle.
 */
public class CraftWorld extends org.bukkit.World {
    private final World handle = new World(this);

    public CraftWorld(String name) {
        super(name);
    }

    public World getHandle() {
        return handle;
    }
}
