package net.minecraft.network.protocol.game;

import net.minecraft.server.Entity;
import net.minecraft.server.Packet;

/**
 * Stand-in for the NMS spawn packet of v1_17_R1.
 */
public class PacketPlayOutSpawnEntityLiving extends Packet {
    public PacketPlayOutSpawnEntityLiving(Entity entity) {
        super(entity);
    }
}
