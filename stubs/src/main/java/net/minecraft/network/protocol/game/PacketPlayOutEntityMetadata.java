package net.minecraft.network.protocol.game;

import net.minecraft.server.DataWatcher;
import net.minecraft.server.Packet;

/**
 * Stand-in for the NMS metadata packet of v1_17_R1.
 */
public class PacketPlayOutEntityMetadata extends Packet {
    public PacketPlayOutEntityMetadata(int id, DataWatcher dataWatcher, boolean all) {
        super(id, dataWatcher);
    }
}
