package net.minecraft.world.level;

import org.bukkit.craftbukkit.v1_17_R1.CraftWorld;

/**
 * Stand-in for the NMS World of v1_17_R1: the handle of a CraftWorld.
 */
public class World {
    private final CraftWorld world;

    public World(CraftWorld world) {
        this.world = world;
    }

    public CraftWorld getWorld() {
        return world;
    }
}
