package net.minecraft.server.v1_15_R1;

import org.bukkit.craftbukkit.v1_15_R1.entity.CraftArmorStand;

/**
 * Stand-in for the NMS EntityArmorStand of v1_15_R1, made in a world at x, y, z.
 */
public class EntityArmorStand extends net.minecraft.server.Entity {
    public EntityArmorStand(World world, double x, double y, double z) {
        super(world.getWorld(), x, y, z);
    }

    @Override
    public CraftArmorStand getBukkitEntity() {
        return new CraftArmorStand(this);
    }
}
