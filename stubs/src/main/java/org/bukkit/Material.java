package org.bukkit;

/**
 * Stand-in for the server's org.bukkit.Material: the blocks and items of the stand-in's world.
 * The copper blocks stand in order of oxidation, each scraped to the next.
 */
public enum Material {
    AIR, STONE, WATER, STONE_BUTTON, LEVER, ENCHANTING_TABLE,
    OXIDIZED_COPPER, WEATHERED_COPPER, EXPOSED_COPPER, COPPER_BLOCK, WAXED_COPPER_BLOCK,
    IRON_AXE, DIAMOND_SWORD, BOW, BOOK, WATER_BUCKET
}
