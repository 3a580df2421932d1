package net.minecraft.server;

import java.util.Arrays;

/**
 * Stand-in for the server's NMS packets, shared by every version's packet classes: what a spawn,
 * metadata, relative move or destroy packet carries, as its player's client would read it.
 */
public class Packet implements Cloneable {
    public final String type;
    public final int[] ids;
    /** spawn: the position; move: the delta in blocks. */
    public final double x;
    public final double y;
    public final double z;
    public final String name;
    public final boolean nameVisible;
    public final boolean invisible;
    public final boolean marker;
    /** The server tick a player received it at. */
    public long tick;

    private Packet(String type, int[] ids, double x, double y, double z, Entity entity) {
        this.type = type;
        this.ids = ids;
        this.x = x;
        this.y = y;
        this.z = z;
        name = entity == null || entity.customName == null ? null : entity.customName.text;
        nameVisible = entity != null && entity.customNameVisible;
        invisible = entity != null && entity.invisible;
        marker = entity != null && entity.marker;
    }

    /** Spawn. */
    protected Packet(Entity entity) {
        this("spawn", new int[] {entity.getId()}, entity.locX, entity.locY, entity.locZ, entity);
    }

    /** Metadata. */
    protected Packet(int id, DataWatcher dataWatcher) {
        this("metadata", new int[] {id}, 0, 0, 0, dataWatcher.entity);
    }

    /** Relative move, in 1/4096 of a block. */
    protected Packet(int id, short dx, short dy, short dz) {
        this("move", new int[] {id}, dx / 4096.0, dy / 4096.0, dz / 4096.0, null);
    }

    /** Destroy. */
    protected Packet(int... ids) {
        this("destroy", ids, 0, 0, 0, null);
    }

    /** The record of this packet as a player received it at a tick. */
    Packet receivedAt(long tick) {
        try {
            Packet received = (Packet) clone();
            received.tick = tick;
            return received;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case "spawn": return String.format("spawn #%d at (%.2f, %.2f, %.2f) name \"%s\"", ids[0], x, y, z, name);
            case "metadata": return "metadata #" + ids[0] + " name shown " + nameVisible + ", invisible " + invisible + ", marker " + marker;
            case "move": return String.format("move #%d by (%.3f, %.3f, %.3f)", ids[0], x, y, z);
            default: return "destroy " + Arrays.toString(ids);
        }
    }
}
