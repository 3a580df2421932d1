package com.landanex.ActionWords.ArmorStand;

import net.minecraft.server.v1_16_R2.ChatComponentText;
import net.minecraft.server.v1_16_R2.EntityArmorStand;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_16_R2.CraftWorld;

/**
 * The v1_16_R2 armor stand that carries a word: invisible, a marker, its name shown. It is never added
 * to the world; only its packets are sent.
 */
public class CustomArmorStandv1_16_R2 extends EntityArmorStand {

    public CustomArmorStandv1_16_R2(Location loc, String customName) {
        super(((CraftWorld) loc.getWorld()).getHandle(), loc.getX(), loc.getY(), loc.getZ());
        setInvisible(true);
        setMarker(true);
        setCustomName(new ChatComponentText(customName));
        setCustomNameVisible(true);
    }
}
