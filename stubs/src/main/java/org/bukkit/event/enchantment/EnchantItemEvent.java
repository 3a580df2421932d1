/*
 * Holds only enchanter and table; the server's InventoryEvent version also carries item and level.
 */
package org.bukkit.event.enchantment;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Stand-in for the server's EnchantItemEvent: a player enchants at a table.
 */
public class EnchantItemEvent extends Event implements Cancellable {
    private static final HandlerList HANDLERS = new HandlerList();
    private final Player enchanter;
    private final Block table;

    public EnchantItemEvent(Player enchanter, Block table) {
        this.enchanter = enchanter;
        this.table = table;
    }

    public Player getEnchanter() {
        return enchanter;
    }

    public Block getEnchantBlock() {
        return table;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
