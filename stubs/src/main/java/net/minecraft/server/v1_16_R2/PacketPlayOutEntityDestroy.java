package net.minecraft.server.v1_16_R2;

import net.minecraft.server.Packet;

/**
 * Stand-in for the NMS destroy packet of v1_16_R2.
 */
public class PacketPlayOutEntityDestroy extends Packet {
    public PacketPlayOutEntityDestroy(int... ids) {
        super(ids);
    }
}
