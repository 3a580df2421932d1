package net.minecraft.server.v1_16_R1;

import net.minecraft.server.Packet;

/**
 * Stand-in for the NMS destroy packet of v1_16_R1.
 */
public class PacketPlayOutEntityDestroy extends Packet {
    public PacketPlayOutEntityDestroy(int... ids) {
        super(ids);
    }
}
