package net.minecraft.server.level;

import net.minecraft.server.PlayerConnection;

import org.bukkit.entity.Player;

/**
 * Stand-in for the NMS EntityPlayer of v1_17_R1: its connection is the field b.
 */
public class EntityPlayer {
    public final PlayerConnection b;

    public EntityPlayer(Player player) {
        b = new PlayerConnection(player);
    }
}
