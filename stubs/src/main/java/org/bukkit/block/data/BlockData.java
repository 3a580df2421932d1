package org.bukkit.block.data;

/**
 * Stand-in for the server's org.bukkit.block.data.BlockData: the state of a block.
 */
public interface BlockData {
}
