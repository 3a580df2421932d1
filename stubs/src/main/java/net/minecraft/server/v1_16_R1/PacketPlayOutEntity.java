package net.minecraft.server.v1_16_R1;

import net.minecraft.server.Packet;

/**
 * Stand-in for the NMS entity packets of v1_16_R1: the relative move.
 */
public class PacketPlayOutEntity {
    public static class PacketPlayOutRelEntityMove extends Packet {
        public PacketPlayOutRelEntityMove(int id, short dx, short dy, short dz, boolean onGround) {
            super(id, dx, dy, dz);
        }
    }
}
