/*
 * Holds an entity's id, fixed position and metadata flags for the stub packets to copy; unlike
 * real NMS entities, its position never changes after construction.
 */
package net.minecraft.server;

/**
 * Stand-in for the server's NMS Entity, shared by every version's classes: id, place in a world,
 * and the flags and custom name that its metadata carries.
 */
public abstract class Entity {
    private static int nextId = 1;
    private final int id = nextId++;
    private final org.bukkit.World world;
    final double locX;
    final double locY;
    final double locZ;
    private final DataWatcher dataWatcher = new DataWatcher(this);
    boolean invisible;
    boolean marker;
    boolean customNameVisible;
    IChatBaseComponent customName;

    protected Entity(org.bukkit.World world, double x, double y, double z) {
        this.world = world;
        locX = x;
        locY = y;
        locZ = z;
    }

    public int getId() {
        return id;
    }

    public DataWatcher getDataWatcher() {
        return dataWatcher;
    }

    public org.bukkit.Location getLocation() {
        return new org.bukkit.Location(world, locX, locY, locZ);
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public void setMarker(boolean marker) {
        this.marker = marker;
    }

    public void setCustomName(IChatBaseComponent customName) {
        this.customName = customName;
    }

    public void setCustomNameVisible(boolean customNameVisible) {
        this.customNameVisible = customNameVisible;
    }

    public abstract org.bukkit.entity.Entity getBukkitEntity();
}
