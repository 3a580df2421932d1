package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Stand-in for the server's org.bukkit.entity.Arrow: in flight until it sticks in a block.
 */
public class Arrow extends Entity {
    private boolean inBlock;

    public Arrow(Location location) {
        super("Arrow", location, 0.5);
    }

    public boolean isInBlock() {
        return inBlock;
    }

    public void setInBlock(boolean inBlock) {
        this.inBlock = inBlock;
    }
}
