/*
 * Declares the operations each server-version class provides for armor stands that only certain
 * players see: building a stand at an offset location, then spawning, moving and removing it for a
 * given player list. The timed movement methods take a start delay, a repeat interval and a run
 * count.
 */
package com.landanex.ActionWords.ArmorStand;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

public interface ArmorStandInterface {

    ArmorStand createArmorStand(Location loc, double addX, double addY, double addZ, String customName);

    void spawnStand(ArmorStand as, ArrayList<Player> players);

    void removeStand(ArmorStand as, ArrayList<Player> players, long delay);

    void addVelocity(ArmorStand as, double x, double y, double z, ArrayList<Player> players);

    void addVelocity(ArmorStand as, double x, double y, double z, ArrayList<Player> players, long delay, long frequency, int times);

    void helixVelocity(ArmorStand as, double radius, double increaser, double angleModifier, ArrayList<Player> players, long delay, long frequency, int times);

    void addGravity(ArmorStand as, double prevX, double prevZ, double y, ArrayList<Player> players, long delay, long frequency, int times);
}
