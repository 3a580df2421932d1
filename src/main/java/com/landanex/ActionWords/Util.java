package com.landanex.ActionWords;

import java.util.ArrayList;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Shared helpers of the listeners, the command and the word sets.
 */
public class Util {

    private static final Pattern HEX = Pattern.compile("#[0-9a-fA-F]{6}");

    /**
     * Turns "#rrggbb" colors and '&' codes into chat colors, so "#d9bb00A" is a colored "A".
     */
    public static String format(String text) {
        Matcher matcher = HEX.matcher(text);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(buffer, ChatColor.of(matcher.group()).toString());
        }
        matcher.appendTail(buffer);
        return ChatColor.translateAlternateColorCodes('&', buffer.toString());
    }

    public static boolean isHex(String color) {
        return HEX.matcher(color).matches();
    }

    /**
     * max is exclusive, so getRandomInt(0, list.size()) is an index of the list.
     */
    public static int getRandomInt(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max);
    }

    public static double getRandomDouble(double min, double max) {
        return ThreadLocalRandom.current().nextDouble(min, max);
    }

    /**
     * The players in the location's world within radius blocks of it.
     */
    public static ArrayList<Player> getNearbyPlayers(Location location, int radius) {
        ArrayList<Player> players = new ArrayList<>();
        for (Player p : location.getWorld().getPlayers()) {
            if (p.getLocation().distance(location) <= radius) {
                players.add(p);
            }
        }
        return players;
    }

    /**
     * A critical hit, as the game judges it: falling, off the ground and not sprinting.
     */
    public static boolean isCritical(Player p) {
        return p.getFallDistance() > 0 && !p.isOnGround() && !p.isSprinting();
    }

    /**
     * A sweep, as the game judges it: on the ground, a sword in the main hand, not sprinting and
     * the attack charged.
     */
    public static boolean isSweep(Player p) {
        return p.isOnGround() && p.getInventory().getItemInMainHand().getType().name().endsWith("_SWORD")
                && !p.isSprinting() && p.getAttackCooldown() > 0.9F;
    }

    /**
     * The compass direction the player faces. Yaw 0 faces south, 90 west, 180 north, 270 east.
     */
    public static String getDirection(Player p) {
        String[] directions = {"S", "SW", "W", "NW", "N", "NE", "E", "SE"};
        double yaw = (p.getLocation().getYaw() % 360 + 360) % 360;
        return directions[(int) Math.round(yaw / 45) % 8];
    }

    /**
     * How far over an entity's feet its word appears: between its height and factor times its
     * height.
     */
    public static double getSpawnDelta(double height, double factor) {
        return getRandomDouble(height, height * factor);
    }

    /**
     * Whether an axe in hand scrapes the block: oxidized, weathered or exposed copper, or waxed
     * copper.
     */
    public static boolean isScrapable(Block block, ItemStack item) {
        String type = block.getType().name();
        return item.getType().name().endsWith("_AXE") && type.contains("COPPER")
                && (type.startsWith("WAXED_") || type.contains("OXIDIZED") || type.contains("WEATHERED") || type.contains("EXPOSED"));
    }
}
