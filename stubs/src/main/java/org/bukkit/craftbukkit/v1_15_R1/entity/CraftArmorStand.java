package org.bukkit.craftbukkit.v1_15_R1.entity;

import net.minecraft.server.v1_15_R1.EntityArmorStand;

import org.bukkit.entity.ArmorStand;

/**
 * Stand-in for CraftBukkit's CraftArmorStand of v1_15_R1: an armor stand with its NMS handle.
 */
public class CraftArmorStand extends ArmorStand {
    private final EntityArmorStand handle;

    public CraftArmorStand(EntityArmorStand handle) {
        super(handle.getLocation());
        this.handle = handle;
    }

    public EntityArmorStand getHandle() {
        return handle;
    }
}
