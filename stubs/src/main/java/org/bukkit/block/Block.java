package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.type.Switch;

/**
 * Stand-in for the server's org.bukkit.block.Block: a block of the world with its type and data;
 * buttons and levers carry Switch data.
 */
public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private Material type;
    private BlockData data;

    public Block(World world, int x, int y, int z, Material type) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        setType(type);
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
        data = type == Material.LEVER || type.name().contains("BUTTON") ? new Switch() : new BlockData() { };
    }

    public BlockData getBlockData() {
        return data;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }
}
