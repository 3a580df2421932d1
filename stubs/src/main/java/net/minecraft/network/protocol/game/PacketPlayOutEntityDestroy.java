package net.minecraft.network.protocol.game;

import net.minecraft.server.Packet;

/**
 * Stand-in for the NMS destroy packet of v1_17_R1: one id, as 1.17 builds it, or an int array, as
 * 1.17.1 does.
 */
public class PacketPlayOutEntityDestroy extends Packet {
    public PacketPlayOutEntityDestroy(int id) {
        super(id);
    }

    public PacketPlayOutEntityDestroy(int... ids) {
        super(ids);
    }
}
