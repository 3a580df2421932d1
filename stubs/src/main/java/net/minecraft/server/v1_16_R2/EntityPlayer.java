package net.minecraft.server.v1_16_R2;

import net.minecraft.server.PlayerConnection;

import org.bukkit.entity.Player;

/**
 * Stand-in for the NMS EntityPlayer of v1_16_R2: its connection is the field playerConnection.
 */
public class EntityPlayer {
    public final PlayerConnection playerConnection;

    public EntityPlayer(Player player) {
        playerConnection = new PlayerConnection(player);
    }
}
