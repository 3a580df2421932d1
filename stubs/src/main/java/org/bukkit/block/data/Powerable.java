package org.bukkit.block.data;

/**
 * Stand-in for the server's org.bukkit.block.data.Powerable: block data that is powered or not.
 */
public interface Powerable extends BlockData {
    boolean isPowered();

    void setPowered(boolean powered);
}
