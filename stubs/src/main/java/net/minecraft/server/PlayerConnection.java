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
        long tick = Bukkit.getServer().getCurrentTick();
        player.packets.add(packet.receivedAt(tick));
        System.out.println("[tick " + tick + "] " + player.getName() + " <- " + packet);
    }
}
