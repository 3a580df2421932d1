package net.minecraft.server.v1_16_R2;

import net.minecraft.server.Entity;
import net.minecraft.server.Packet;

/**
 * Stand-in for the NMS spawn packet of v1_16_R2.
 */
public class PacketPlayOutSpawnEntityLiving extends Packet {
    public PacketPlayOutSpawnEntityLiving(Entity entity) {
        super(entity);
    }
}
