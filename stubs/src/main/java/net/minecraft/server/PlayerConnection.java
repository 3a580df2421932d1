package net.minecraft.server;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Stand-in for the server's NMS PlayerConnection: each packet sent is kept in its player's record
 * and printed with the tick.
 */
public class PlayerConnection {
    private final Player player;

    public PlayerConnection(Player player) {
        this.player = player;
    }

    public void sendPacket(Packet packet) {
        player.packets.add(packet);
        System.out.println("[tick " + Bukkit.getServer().getCurrentTick() + "] " + player.getName() + " <- " + packet);
    }
}
