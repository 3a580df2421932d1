package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Stand-in for the server's org.bukkit.entity.ArmorStand.
 */
public class ArmorStand extends LivingEntity {
    public ArmorStand(Location location) {
        super("ArmorStand", location, 1.975);
    }
}
