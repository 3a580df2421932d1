/*
 * Makes an armor stand visible only to a given list of players on the v1_16_R1 server by writing
 * entity packets directly to their connections. createArmorStand builds the stand, and spawnStand
 * has to reach the clients before any move or destroy packet, since those name the entity id that
 * the spawn packet introduces. The timed methods are Bukkit tasks on Main.plugin. Each run sends
 * one relative-move packet, and the task stops after times runs. The stand's server-side position
 * is never changed here.
 */
package com.landanex.ActionWords.ArmorStand;

import com.landanex.ActionWords.Main;

import java.util.ArrayList;

import net.minecraft.server.v1_16_R1.PacketPlayOutEntity;
import net.minecraft.server.v1_16_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_16_R1.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_16_R1.PacketPlayOutSpawnEntityLiving;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_16_R1.entity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_16_R1.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ArmorStand_1_16_R1 implements ArmorStandInterface {

    /**
     * loc is shifted in place by Location.add, so the caller's object keeps the offset. Callers
     * must pass the returned stand back to this class, because its methods cast it to
     * CraftArmorStand.
     */
    public ArmorStand createArmorStand(Location loc, double addX, double addY, double addZ, String customName) {
        CustomArmorStandv1_16_R1 as = new CustomArmorStandv1_16_R1(loc.add(addX, addY, addZ), customName);
        return (ArmorStand) as.getBukkitEntity();
    }

    /**
     * The metadata packet follows the spawn packet so its data-watcher values apply to an entity
     * the client already has. Null players are skipped.
     */
    public void spawnStand(ArmorStand as, ArrayList<Player> players) {
        PacketPlayOutSpawnEntityLiving packet = new PacketPlayOutSpawnEntityLiving(((CraftArmorStand) as).getHandle());
        PacketPlayOutEntityMetadata metadata = new PacketPlayOutEntityMetadata(((CraftArmorStand) as).getHandle().getId(), ((CraftArmorStand) as).getHandle().getDataWatcher(), true);
        for (Player p : players) {
            if (p != null) {
                ((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
                ((CraftPlayer) p).getHandle().playerConnection.sendPacket(metadata);
            }
        }
    }

    /**
     * The destroy packet is made immediately, but recipients come from the players list as it
     * stands when the task runs delay ticks later.
     */
    public void removeStand(ArmorStand as, ArrayList<Player> players, long delay) {
        PacketPlayOutEntityDestroy packet = new PacketPlayOutEntityDestroy(new int[]{((CraftArmorStand) as).getHandle().getId()});

        new BukkitRunnable() {
            public void run() {
                for (Player p : players) {
                    if (p != null) {
                        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
                    }
                }
            }
        }.runTaskLater(Main.plugin, delay);
    }

    /**
     * A relative move counts 4096 units per block, so y = 0.25 becomes 1024. Values past roughly 8
     * blocks overflow the short and wrap.
     */
    public void addVelocity(ArmorStand as, double x, double y, double z, ArrayList<Player> players) {
        short dx = (short) (x * 4096);
        short dy = (short) (y * 4096);
        short dz = (short) (z * 4096);

        final PacketPlayOutEntity.PacketPlayOutRelEntityMove packet = new PacketPlayOutEntity.PacketPlayOutRelEntityMove(((CraftArmorStand) as).getHandle().getId(), dx, dy, dz, true);

        for (Player p : players) {
            if (p != null) {
                ((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
            }
        }
    }

    //This function handles the interval and amount of times that the velocity packet is sent
    public void addVelocity(ArmorStand as, double x, double y, double z, ArrayList<Player> players, long delay, long frequency, int times) {
        short dx = (short) (x * 4096);
        short dy = (short) (y * 4096);
        short dz = (short) (z * 4096);
        final PacketPlayOutEntity.PacketPlayOutRelEntityMove packet = new PacketPlayOutEntity.PacketPlayOutRelEntityMove(((CraftArmorStand) as).getHandle().getId(), dx, dy, dz, true);
        // Starts after delay ticks and repeats every frequency ticks with one prebuilt packet. A
        // times value of 0 or less still yields one send before cancel.
        new BukkitRunnable() {
            int i = 0;

            public void run() {
                for (Player p : players) {
                    if (p != null) {
                        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
                    }
                }
                i++;
                if (i >= times) {
                    cancel();
                }
            }
        }.runTaskTimer(Main.plugin, delay, frequency);
    }

    //This function moves the armor stand in a helix shape
    public void helixVelocity(ArmorStand as, double radius, double increaser, double angleModifier, ArrayList<Player> players, long delay, long frequency, int times) {
        new BukkitRunnable() {
            int i = 0;
            double y = 0;

            public void run() {
                // increaser * radius is used as raw protocol units with no 4096 factor. For
                // increaser * radius = 200 and angleModifier = 1, run two (y = 0.2) gives x = 196,
                // z = 39 and dy = 40, and dy rises by 40 per run.
                short x = (short) (increaser * radius * Math.cos(angleModifier * y));
                short z = (short) (increaser * radius * Math.sin(angleModifier * y));
                final PacketPlayOutEntity.PacketPlayOutRelEntityMove packet = new PacketPlayOutEntity.PacketPlayOutRelEntityMove(((CraftArmorStand) as).getHandle().getId(),
                        x, (short) (200 * y), z, true);

                for (Player p : players) {
                    if (p != null) {
                        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
                    }
                }
                i++;
                y += 0.2;
                if (i >= times) {
                    cancel();
                }
            }
        }.runTaskTimer(Main.plugin, delay, frequency);
    }

    public void addGravity(ArmorStand as, double prevX, double prevZ, double y, ArrayList<Player> players, long delay, long frequency, int times) {
        new BukkitRunnable() {
            int i = 0;
            double extra = 0;

            public void run() {
                // The horizontal step is half of prevX or prevZ blocks divided by i + 1 (prevX = 1
                // gives 2048, 1024, then 682 units). The downward step y + extra grows by 0.1
                // block per run (y = 0.1 gives 409, 819, then about 1228 units).
                final PacketPlayOutEntity.PacketPlayOutRelEntityMove packet = new PacketPlayOutEntity.PacketPlayOutRelEntityMove(((CraftArmorStand) as).getHandle().getId(),
                        (short) (prevX * 2048 / (i + 1)), (short) (-(y + extra) * 4096), (short) (prevZ * 2048 / (i + 1)), true);

                for (Player p : players) {
                    if (p != null) {
                        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
                    }
                }
                i++;
                extra += 0.1;
                if (i >= times) {
                    cancel();
                }
            }
        }.runTaskTimer(Main.plugin, delay, frequency);
    }
}
