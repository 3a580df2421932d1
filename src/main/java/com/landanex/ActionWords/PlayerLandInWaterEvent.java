/*
 * A Bukkit event for one player that also holds the landing block and location; getHandlers and
 * getHandlerList both return the one static list.
 */
package com.landanex.ActionWords;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

/**
 * Raised by EventListener1.onLand when a player drops fast into water.
 */
public class PlayerLandInWaterEvent extends PlayerEvent {
    private static final HandlerList handlers = new HandlerList();
    private final Block block;
    private final Location location;

    public PlayerLandInWaterEvent(Player player, Block block, Location location) {
        super(player);
        this.block = block;
        this.location = location;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    /**
     * Bukkit looks up this static method by reflection when listeners register for the event.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
