/*
 * Turns player actions into floating words that are shown only to nearby players: hits, falling
 * into water, breeding, flicking buttons and levers, bow shots, player kills, enchanting and
 * catching mobs in buckets. Each handler checks a per-action permission, collects nearby players,
 * creates an armor stand at the action's location with a random word from Main.words(), spawns it
 * for those players, sometimes moves it, and always schedules its removal. onLand detects a fall
 * into water and fires a PlayerLandInWaterEvent, which onLandInWater in this same listener then
 * handles. Every handler relies on Main.armorStands() having been set during plugin enable.
 */
package com.landanex.ActionWords;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.data.Powerable;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerBucketEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class EventListener1 implements Listener {

    @EventHandler(ignoreCancelled = true)
    public void onPlayerHit(EntityDamageByEntityEvent e) {
        // Only player-dealt damage counts, and armor stands are excluded as targets; because of
        // ignoreCancelled, a cancelled hit shows no word.
        if (e.getDamager() instanceof Player && !(e.getEntity() instanceof ArmorStand)) {
            Player p = (Player) e.getDamager();
            //check if the player may generate hurt words
            if(p.hasPermission("actionwords.generate.hurt")) {
                Entity damaged = e.getEntity();

                //get players in range that can see the damaged enemy
                ArrayList<Player> players = Util.getNearbyPlayers(damaged.getLocation(), 20);


                //setup the arm stand
                if (Util.isSweep(p)) {
                    double x = 0;
                    double y = 0;
                    double z = 0;

                    // The sideways push gets a size of 0.2 to 0.3, and its sign flips when ran is
                    // 3 or less, so the word drifts to either side.
                    double pow = Util.getRandomDouble(0.2, 0.3);
                    int ran = Util.getRandomInt(1, 6);
                    if (ran <= 3) {
                        pow = Util.getRandomDouble(-0.3, -0.2);
                    }

                    //move the word sideways, across the direction the player faces
                    switch (Util.getDirection(p)) {
                        case "N":
                            x = pow;
                            break;
                        case "E":
                            z = pow;
                            break;
                        case "S":
                            x = pow;
                            break;
                        case "W":
                            z = pow;
                            break;
                        case "NE":
                            pow = Util.getRandomDouble(0.2, 0.3);
                            if (ran <= 3) {
                                pow = Util.getRandomDouble(-0.3, -0.2);
                            }
                            x = pow;
                            z = pow;
                            break;
                        case "SE":
                            pow = Util.getRandomDouble(0.2, 0.3);
                            if (ran <= 3) {
                                pow = Util.getRandomDouble(-0.3, -0.2);
                            }
                            x = -pow;
                            z = pow;
                            break;
                        case "NW":
                            pow = Util.getRandomDouble(0.2, 0.3);
                            if (ran <= 3) {
                                pow = Util.getRandomDouble(-0.3, -0.2);
                            }
                            x = -pow;
                            z = pow;
                            break;
                        case "SW":
                            pow = Util.getRandomDouble(0.2, 0.3);
                            if (ran <= 3) {
                                pow = Util.getRandomDouble(-0.3, -0.2);
                            }
                            x = pow;
                            z = pow;
                            break;
                    }

                    // The sweep word starts centred on the target at a height derived from its
                    // height, with no horizontal offset; the push is applied just after it spawns.
                    ArmorStand as = Main.armorStands().createArmorStand(damaged.getLocation(), 0, Util.getSpawnDelta(damaged.getHeight(), 1.2), 0, Main.words().getRandomSweep());
                    Main.armorStands().spawnStand(as, players);

                    Main.armorStands().addVelocity(as, x, y, z, players, 1, 2, 10);
                    Main.armorStands().removeStand(as, players, 20);

                } else if (Util.isCritical(p)) {
                    // A critical word gets a random horizontal offset of up to 0.5 each way and no
                    // movement, and it is removed sooner than the other hit words.
                    ArmorStand as = Main.armorStands().createArmorStand(damaged.getLocation(), Util.getRandomDouble(-0.5, 0.5), Util.getSpawnDelta(damaged.getHeight(), 1.2), Util.getRandomDouble(-0.5, 0.5), Main.words().getRandomCrit());
                    Main.armorStands().spawnStand(as, players);
                    Main.armorStands().removeStand(as, players, 10);

                } else {
                    // The height is based on the target's height minus 0.1, which places the plain
                    // hurt word slightly lower than the sweep and critical words.
                    ArmorStand as = Main.armorStands().createArmorStand(damaged.getLocation(), 0, Util.getSpawnDelta(damaged.getHeight() - 0.1, 1.2), 0, Main.words().getRandomHurt());
                    Main.armorStands().spawnStand(as, players);

                    // One random launch vector is used both for the velocity and for the gravity
                    // call, so the arc keeps the same horizontal heading.
                    double x = Util.getRandomDouble(-0.4, 0.4);
                    double y = Util.getRandomDouble(0.1, 0.4);
                    double z = Util.getRandomDouble(-0.4, 0.4);
                    Main.armorStands().addVelocity(as, x, y, z, players, 0, 2, 2);
                    Main.armorStands().addGravity(as, x, z, 0.4, players, 5, 2, 10);

                    Main.armorStands().removeStand(as, players, 20);
                }
            }
        }
    }

    @EventHandler
    public void onLandInWater(PlayerLandInWaterEvent e) {
        // Reached only through the event fired by onLand; it has no ignoreCancelled, so it runs
        // for every such event.
        if(e.getPlayer().hasPermission("actionwords.generate.waterland")) {
            ArrayList<Player> players = Util.getNearbyPlayers(e.getPlayer().getLocation(), 20);

            // The word starts 1.8 to 2.0 above the player's feet, with no horizontal offset.
            ArmorStand as = Main.armorStands().createArmorStand(e.getPlayer().getLocation(), 0, Util.getRandomDouble(1.8, 2.0), 0, Main.words().getRandomWaterLand());
            Main.armorStands().spawnStand(as, players);

            double x = Util.getRandomDouble(-0.3, 0.3);
            double y = Util.getRandomDouble(0.1, 0.4);
            double z = Util.getRandomDouble(-0.3, 0.3);
            Main.armorStands().addVelocity(as, x, y, z, players, 0, 2, 2);
            Main.armorStands().addGravity(as, x, z, 0.4, players, 5, 2, 10);

            Main.armorStands().removeStand(as, players, 20);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onBreed(EntityBreedEvent e) {
        if(e.getBreeder() instanceof Player && e.getBreeder().hasPermission("actionwords.generate.breed")) {
            BukkitRunnable showWord = new BukkitRunnable() {
                @Override
                public void run() {
                    Entity product = e.getEntity();
                    ArrayList<Player> players = Util.getNearbyPlayers(product.getLocation(), 20);

                    ArmorStand as = Main.armorStands().createArmorStand(product.getLocation(), 0, Util.getSpawnDelta(product.getHeight(), 1.2), 0, Main.words().getRandomBreed());
                    Main.armorStands().spawnStand(as, players);

                    // Gives the word 12 small random upward nudges: it runs every 2 ticks starting
                    // at once (ticks 0, 2 … 22) and cancels itself on the 12th run.
                    BukkitRunnable pushWord = new BukkitRunnable() {
                        int i = 0;
                        @Override
                        public void run() {
                            Main.armorStands().addVelocity(as, Util.getRandomDouble(-0.2, 0.2), Util.getRandomDouble(0.1, 0.2), Util.getRandomDouble(-0.2, 0.2), players, 0, 2, 1);
                            i++;
                            if(i >= 12) {
                                cancel();
                            }
                        }
                    };
                    pushWord.runTaskTimer(Main.plugin, 0, 2);

                    // The removal is scheduled here when the word appears, independent of the push
                    // task still running.
                    Main.armorStands().removeStand(as, players, 25);
                }
            };
            showWord.runTaskLater(Main.plugin, 1);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onButtonClick(PlayerInteractEvent e) {
        if(e.getPlayer().hasPermission("actionwords.generate.flick")) {
            // Buttons are matched by any material name containing "BUTTON", so every button
            // variant counts; the lever is matched exactly.
            if (e.getAction() == Action.RIGHT_CLICK_BLOCK && (e.getClickedBlock().getType().name().contains("BUTTON") || e.getClickedBlock().getType().equals(Material.LEVER))) {
                // The block data of buttons and levers is Powerable, which makes this cast hold
                // for the types let through above. The word appears only when the block is
                // unpowered at click time, that is, when it is being switched on.
                if (!((Powerable) e.getClickedBlock().getBlockData()).isPowered()) {
                    // The word is skipped only when the player is sneaking while holding an item;
                    // sneaking with an empty hand still counts.
                    if (!e.getPlayer().isSneaking() || e.getPlayer().getInventory().getItemInMainHand().getType() == Material.AIR) {
                        ArrayList<Player> players = Util.getNearbyPlayers(e.getClickedBlock().getLocation(), 10);

                        ArmorStand as = Main.armorStands().createArmorStand(e.getClickedBlock().getLocation(), Util.getRandomDouble(-0.2, 0.2), Util.getRandomDouble(0.2, 0.8), Util.getRandomDouble(-0.2, 0.2), Main.words().getRandomFlick());
                        Main.armorStands().spawnStand(as, players);

                        Main.armorStands().removeStand(as, players, 25);
                    }
                }
            }
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onBowShot(EntityShootBowEvent e) {
        if(e.getEntity() instanceof Player && e.getEntity().hasPermission("actionwords.generate.bow")) {
            // Other projectiles, such as those from a crossbow firing fireworks, produce no word.
            if (e.getProjectile() instanceof Arrow) {
                ArrayList<Player> players = Util.getNearbyPlayers(e.getEntity().getLocation(), 15);
                Arrow arrow = (Arrow) e.getProjectile();

                ArmorStand as = Main.armorStands().createArmorStand(arrow.getLocation(), Util.getRandomDouble(-0.2, 0.2), Util.getRandomDouble(0.2, 0.8), Util.getRandomDouble(-0.2, 0.2), Main.words().getRandomArrow());
                Main.armorStands().spawnStand(as, players);

                // The word copies the arrow's current velocity every 2 ticks, starting 1 tick
                // after the shot. Removal is requested when the arrow dies or sticks in a block,
                // and after 12 runs the task removes the word and stops.
                BukkitRunnable followArrow = new BukkitRunnable() {
                    int i = 0;
                    @Override
                    public void run() {
                        Main.armorStands().addVelocity(as, arrow.getVelocity().getX(), arrow.getVelocity().getY(), arrow.getVelocity().getZ(), players);
                        i++;

                        if(arrow.isDead() || arrow.isInBlock()) {
                            Main.armorStands().removeStand(as, players, 1);
                        }
                        if(i >= 12) {
                            Main.armorStands().removeStand(as, players, 1);
                            cancel();
                        }
                    }
                };
                followArrow.runTaskTimer(Main.plugin, 1, 2);

            }
        }
    }

    @EventHandler (ignoreCancelled = true)
    public void onPlayerDeath(PlayerDeathEvent e) {
        // getKiller is non-null only when a player is credited with the kill, so deaths from the
        // environment show nothing.
        if(e.getEntity().getKiller() != null) {

            Player killed = e.getEntity();
            // The permission is checked on the killer, not on the player who died.
            if (killed.getKiller().hasPermission("actionwords.generate.kill")) {
                ArrayList<Player> players = Util.getNearbyPlayers(killed.getLocation(), 20);

                ArmorStand as = Main.armorStands().createArmorStand(killed.getLocation(), Util.getRandomDouble(-0.2, 0.2), Util.getRandomDouble(0.3, 0.8), Util.getRandomDouble(-0.2, 0.2), Main.words().getRandomKill());
                Main.armorStands().spawnStand(as, players);

                Main.armorStands().removeStand(as, players, 35);
            }

        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onEnchant(EnchantItemEvent e) {
        // getEnchantBlock is null-checked because the word is anchored to the table's block
        // location.
        if(e.getEnchanter().hasPermission("actionwords.generate.enchant") && e.getEnchantBlock() != null) {
            Block table = e.getEnchantBlock();
            ArrayList<Player> players = Util.getNearbyPlayers(table.getLocation(), 20);

            ArmorStand as = Main.armorStands().createArmorStand(table.getLocation(), 0, 0, 0, Main.words().getRandomEnchant());
            Main.armorStands().spawnStand(as, players);
            // The enchant word spirals with a random radius, count and step, and it lasts the
            // longest of all the words (removal at 65).
            Main.armorStands().helixVelocity(as, Util.getRandomDouble(0.2, 2.0), Util.getRandomInt(900, 1200), Util.getRandomInt(2, 5), players, 2, 2, 30);
            Main.armorStands().removeStand(as, players, 65);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onCatch(PlayerBucketEntityEvent e) {
        if(e.getPlayer().hasPermission("actionwords.generate.bucketcatch")) {
            ArrayList<Player> players = Util.getNearbyPlayers(e.getEntity().getLocation(), 20);

            // Anchored at the caught mob's location, with no offset and no movement.
            ArmorStand as = Main.armorStands().createArmorStand(e.getEntity().getLocation(), 0, 0, 0, Main.words().getRandomBucketCatch());
            Main.armorStands().spawnStand(as, players);
            Main.armorStands().removeStand(as, players, 20);
        }
    }


    @EventHandler
    public void onLand(PlayerMoveEvent e) {
        Player player = e.getPlayer();
        // A landing is a drop to a lower block Y into water. For example, moving from y 65.2 to
        // 64.9 changes the block Y from 65 to 64, which counts if the block at 64 is water.
        if (e.getFrom().getBlockY() > e.getTo().getBlockY() && e.getTo().getBlock().getType().equals(Material.WATER)) {
            // Speeds of 0.2 or less are ignored, so slowly stepping or sinking into water fires
            // nothing.
            if(player.getVelocity().length() > 0.2) {
                PlayerLandInWaterEvent event = new PlayerLandInWaterEvent(player, e.getTo().getBlock(), e.getTo());
                Bukkit.getPluginManager().callEvent(event);
            }
        }
    }

}
