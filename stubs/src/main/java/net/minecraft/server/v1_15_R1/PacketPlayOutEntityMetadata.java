package net.minecraft.server.v1_15_R1;

import net.minecraft.server.DataWatcher;
import net.minecraft.server.Packet;

/**
 * Stand-in for the NMS metadata packet of v1_15_R1.
 */
public class PacketPlayOutEntityMetadata extends Packet {
    public PacketPlayOutEntityMetadata(int id, DataWatcher dataWatcher, boolean all) {
        super(id, dataWatcher);
    }
}
