package org.bukkit.craftbukkit.v1_16_R2.entity;

import net.minecraft.server.v1_16_R2.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Stand-in for CraftBukkit's CraftPlayer of v1_16_R2: a player with its NMS handle.
 */
public class CraftPlayer extends Player {
    private final EntityPlayer handle = new EntityPlayer(this);

    public CraftPlayer(String name, Location location) {
        super(name, location);
    }

    public EntityPlayer getHandle() {
        return handle;
    }
}
