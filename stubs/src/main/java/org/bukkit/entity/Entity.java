package org.bukkit.entity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

/**
 * Stand-in for the server's org.bukkit.entity.Entity: place, height, velocity, and permissions (one
 * set for the entity, else the plugin.yml default, else op only).
 */
public class Entity implements CommandSender {
    private final String name;
    private Location location;
    private final double height;
    private Vector velocity = new Vector(0, 0, 0);
    private boolean dead;
    private boolean op;
    private final Map<String, Boolean> permissions = new HashMap<>();

    public Entity(String name, Location location, double height) {
        this.name = name;
        this.location = location.clone();
        this.height = height;
    }

    @Override
    public String getName() {
        return name;
    }

    /** A copy, as on a server. */
    public Location getLocation() {
        return location.clone();
    }

    /**
     * Returns nothing and never fails, whereas Bukkit's teleport returns whether it succeeded.
     */
    public void teleport(Location location) {
        this.location = location.clone();
    }

    public double getHeight() {
        return height;
    }

    public Vector getVelocity() {
        // Returns the stored vector itself, so changing it changes this velocity; Bukkit returns a
        // new vector.
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public boolean isDead() {
        return dead;
    }

    public void remove() {
        dead = true;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** What a permission attachment does: sets one permission for this entity. */
    public void setPermission(String name, boolean value) {
        permissions.put(name.toLowerCase(Locale.ROOT), value);
    }

    @Override
    public boolean hasPermission(String name) {
        String key = name.toLowerCase(Locale.ROOT);
        if (permissions.containsKey(key)) return permissions.get(key);
        String def = Bukkit.getPluginManager().getPermissionDefault(key);
        if ("true".equals(def)) return true;
        if ("false".equals(def)) return false;
        return "not op".equals(def) != op;
    }

    @Override
    public void sendMessage(String message) {
    }
}
