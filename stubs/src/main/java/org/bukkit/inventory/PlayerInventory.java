package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Stand-in for the server's org.bukkit.inventory.PlayerInventory: the item in the main hand.
 */
public class PlayerInventory {
    private ItemStack itemInMainHand = new ItemStack(Material.AIR);

    public ItemStack getItemInMainHand() {
        return itemInMainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        itemInMainHand = item;
    }
}
