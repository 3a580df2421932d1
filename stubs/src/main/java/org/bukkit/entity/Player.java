package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.Packet;

import org.bukkit.Location;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in for the server's org.bukkit.entity.Player: the state a hit is judged by, the item in
 * hand, and the messages and packets the player's client received.
 */
public class Player extends LivingEntity {
    public final List<String> messages = new ArrayList<>();
    public final List<Packet> packets = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean sneaking;
    private boolean sprinting;
    private boolean onGround = true;
    private float fallDistance;
    private float attackCooldown = 1;

    public Player(String name, Location location) {
        super(name, location, 1.8);
    }

    @Override
    public void sendMessage(String message) {
        // Kept in the messages list and printed, not sent to any client as on a server.
        messages.add(message);
        System.out.println("[" + getName() + "] " + message);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean isOnGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public float getFallDistance() {
        return fallDistance;
    }

    public void setFallDistance(float fallDistance) {
        this.fallDistance = fallDistance;
    }

    public float getAttackCooldown() {
        return attackCooldown;
    }

    public void setAttackCooldown(float attackCooldown) {
        this.attackCooldown = attackCooldown;
    }
}
