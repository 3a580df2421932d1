/*
 * Builds an armor stand through server internals and then drives it only with packets sent to a
 * chosen list of players. createArmorStand returns the Bukkit view of a custom stand, and
 * spawnStand shows it to the players. The movement methods send relative-move packets that refer
 * to the stand's entity id, and removeStand hides the stand after a delay. Null entries in the
 * player list are skipped everywhere. The timed methods run on the scheduler of Main.plugin and
 * read the player list again on each run.
 */
package com.landanex.ActionWords.ArmorStand;

import com.landanex.ActionWords.Main;

import java.util.ArrayList;

import net.minecraft.network.protocol.game.PacketPlayOutEntity;
import net.minecraft.network.protocol.game.PacketPlayOutEntityDestroy;
import net.minecraft.network.protocol.game.PacketPlayOutEntityMetadata;
import net.minecraft.network.protocol.game.PacketPlayOutSpawnEntityLiving;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_17_R1.entity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_17_R1.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ArmorStand_1_17_R1 implements ArmorStandInterface{

    @Override
    public ArmorStand createArmorStand(Location loc, double addX, double addY, double addZ, String customName) {
        CustomArmorStandv1_17_R1 as = new CustomArmorStandv1_17_R1(loc.add(addX,addY,addZ), customName);
        return (ArmorStand) as.getBukkitEntity();
    }

    @Override
    public void spawnStand(ArmorStand as, ArrayList<Player> players) {
        // The metadata packet goes after the spawn packet, so the client already holds the entity
        // id it targets. Both packets are built once and reused for every player.
        PacketPlayOutSpawnEntityLiving packet = new PacketPlayOutSpawnEntityLiving(((CraftArmorStand) as).getHandle());
        PacketPlayOutEntityMetadata metadata = new PacketPlayOutEntityMetadata(((CraftArmorStand) as).getHandle().getId(),((CraftArmorStand) as).getHandle().getDataWatcher(),true);
        for (Player p : players)
        {
            if (p != null) {
                ((CraftPlayer) p).getHandle().b.sendPacket(packet);
                ((CraftPlayer) p).getHandle().b.sendPacket(metadata);
            }
        }
    }

    @Override
    public void removeStand(ArmorStand as, ArrayList<Player> players, long delay) {
        // The packet is built now but sent delay ticks later. The players list is read when the
        // task runs, so changes made to that list in between change who receives it.
        PacketPlayOutEntityDestroy packet = new PacketPlayOutEntityDestroy(((CraftArmorStand) as).getHandle().getId());
        new BukkitRunnable(){
            @Override
            public void run() {
                for (Player p : players) {
                    if (p != null) {
                        ((CraftPlayer) p).getHandle().b.sendPacket(packet);
                    }
                }
            }
        }.runTaskLater(Main.plugin,delay);
    }

    @Override
    public void addVelocity(ArmorStand as,double x, double y, double z, ArrayList<Player> players,long delay,long frequency, int times) {
        short dx = (short) (x * 4096);
        short dy = (short) (y * 4096);
        short dz = (short) (z * 4096);
        PacketPlayOutEntity.PacketPlayOutRelEntityMove packet = new PacketPlayOutEntity.PacketPlayOutRelEntityMove(
                ((CraftArmorStand) as).getHandle().getId(), dx, dy, dz, true);
        new BukkitRunnable(){
            int i = 0;
            @Override
            public void run() {
                for (Player p : players) {
                    if (p != null) {
                        ((CraftPlayer) p).getHandle().b.sendPacket(packet);
                    }
                }
                // The count is checked after sending, so a times value of 0 or less still sends
                // the packet once before cancelling.
                i++;
                if (i >= times) cancel();
            }
        }.runTaskTimer(Main.plugin,delay,frequency);

    }

    @Override
    public void addVelocity(ArmorStand as,double x, double y, double z, ArrayList<Player> players) {
        short dx = (short) (x * 4096);
        short dy = (short) (y * 4096);
        short dz = (short) (z * 4096);
        PacketPlayOutEntity.PacketPlayOutRelEntityMove packet = new PacketPlayOutEntity.PacketPlayOutRelEntityMove(
                ((CraftArmorStand) as).getHandle().getId(), dx, dy, dz, true);
        for (Player p : players) {
                if (p != null) {
                    ((CraftPlayer) p).getHandle().b.sendPacket(packet);
                }
        }
    }

    @Override
    public void helixVelocity(ArmorStand as,double radius, double increaser, double angleModifier, ArrayList<Player> players,long delay,long frequency, int times) {
        new BukkitRunnable() {
            int i = 0;
            double y = 0;
            @Override
            public void run() {
                short x = (short) (increaser * radius * Math.cos(angleModifier * y));
                short z = (short) (increaser * radius * Math.sin(angleModifier * y));
                PacketPlayOutEntity.PacketPlayOutRelEntityMove packet = new PacketPlayOutEntity.PacketPlayOutRelEntityMove(
                        ((CraftArmorStand) as).getHandle().getId(), x, (short) (200 * y), z, true);
                for (Player p : players) {
                    if (p != null) {
                        ((CraftPlayer) p).getHandle().b.sendPacket(packet);
                    }
                }
                i++;
                y+=0.2;
                if (i >= times) cancel();
            }
        }.runTaskTimer(Main.plugin,delay,frequency);
    }

    @Override
    public void addGravity(ArmorStand as,double prevX, double prevZ, double y, ArrayList<Player> players, long delay, long frequency, int times) {
        new BukkitRunnable(){
            int i = 0;
            double extra = 0;
            @Override
            public void run() {
                PacketPlayOutEntity.PacketPlayOutRelEntityMove packet = new PacketPlayOutEntity.PacketPlayOutRelEntityMove(
                        ((CraftArmorStand) as).getHandle().getId(), (short)(prevX*2048/(i+1)), (short) -((y+extra)*4096), (short)(prevZ*2048/(i+1)), true);
                for (Player p : players) {
                    if (p != null) {
                        ((CraftPlayer) p).getHandle().b.sendPacket(packet);
                    }
                }
                i++;
                extra+=0.1;
                if (i >= times) cancel();
            }
        }.runTaskTimer(Main.plugin,delay,frequency);
    }
}
