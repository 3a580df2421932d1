package org.bukkit.event.block;

/**
 * Stand-in for the server's org.bukkit.event.block.Action.
 */
public enum Action {
    LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK, LEFT_CLICK_AIR, RIGHT_CLICK_AIR, PHYSICAL
}
