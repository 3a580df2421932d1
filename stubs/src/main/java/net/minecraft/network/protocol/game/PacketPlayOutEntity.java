package net.minecraft.network.protocol.game;

import net.minecraft.server.Packet;

/**
 * Stand-in for the NMS entity packets of v1_17_R1: the relative move.
 */
public class PacketPlayOutEntity {
    public static class PacketPlayOutRelEntityMove extends Packet {
        public PacketPlayOutRelEntityMove(int id, short dx, short dy, short dz, boolean onGround) {
            super(id, dx, dy, dz);
        }
    }
}
