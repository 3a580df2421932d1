package net.minecraft.server.v1_16_R2;

import net.minecraft.server.DataWatcher;
import net.minecraft.server.Packet;

/**
 * Stand-in for the NMS metadata packet of v1_16_R2.
 */
public class PacketPlayOutEntityMetadata extends Packet {
    public PacketPlayOutEntityMetadata(int id, DataWatcher dataWatcher, boolean all) {
        super(id, dataWatcher);
    }
}
