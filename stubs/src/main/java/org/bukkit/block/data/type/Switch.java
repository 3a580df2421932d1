package org.bukkit.block.data.type;

import org.bukkit.block.data.Powerable;

/**
 * Stand-in for the server's org.bukkit.block.data.type.Switch: the data of a button or lever.
 */
public class Switch implements Powerable {
    private boolean powered;

    @Override
    public boolean isPowered() {
        return powered;
    }

    @Override
    public void setPowered(boolean powered) {
        this.powered = powered;
    }
}
