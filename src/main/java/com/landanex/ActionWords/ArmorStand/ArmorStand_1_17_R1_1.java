/*
 * Inherits every other method from ArmorStand_1_17_R1 and replaces only removal: the destroy
 * packet is built from the stand's id at call time, and after delay ticks one task sends it to
 * each player then in the list.
 */
package com.landanex.ActionWords.ArmorStand;

import com.landanex.ActionWords.Main;

import java.util.ArrayList;

import net.minecraft.network.protocol.game.PacketPlayOutEntityDestroy;

import org.bukkit.craftbukkit.v1_17_R1.entity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_17_R1.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * 1.17.1 shares v1_17_R1 with 1.17, but its destroy packet takes an int array.
 */
public class ArmorStand_1_17_R1_1 extends ArmorStand_1_17_R1 {

    @Override
    public void removeStand(ArmorStand as, ArrayList<Player> players, long delay) {
        PacketPlayOutEntityDestroy packet = new PacketPlayOutEntityDestroy(new int[]{((CraftArmorStand) as).getHandle().getId()});
        new BukkitRunnable() {
            @Override
            public void run() {
                for (Player p : players) {
                    // Null entries are passed over, so one missing player does not end the loop
                    // for the rest.
                    if (p != null) {
                        ((CraftPlayer) p).getHandle().b.sendPacket(packet);
                    }
                }
            }
        }.runTaskLater(Main.plugin, delay);
    }
}
