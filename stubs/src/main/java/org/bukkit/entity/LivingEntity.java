package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Stand-in for the server's org.bukkit.entity.LivingEntity: a mob, animal or player, and who
 * killed it.
 */
public class LivingEntity extends Entity {
    private Player killer;

    public LivingEntity(String name, Location location, double height) {
        super(name, location, height);
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }
}
