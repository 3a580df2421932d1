/*
 * Holds only shooter and projectile; the server's event also has the bow and force.
 */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Stand-in for the server's EntityShootBowEvent: a shooter and the projectile it let fly.
 */
public class EntityShootBowEvent extends Event implements Cancellable {
    private static final HandlerList HANDLERS = new HandlerList();
    private final LivingEntity entity;
    private final Entity projectile;

    public EntityShootBowEvent(LivingEntity entity, Entity projectile) {
        this.entity = entity;
        this.projectile = projectile;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public Entity getProjectile() {
        return projectile;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
