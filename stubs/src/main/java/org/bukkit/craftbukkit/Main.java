package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.Powerable;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerBucketEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/**
 * Stand-in for the server's start: {@code java -jar stubs/target/server.jar <MC version> <plugin>}
 * starts the server of that version in the current folder with a small fixed world, loads the
 * plugin (its jar, or its classes folder) and reads console lines until "stop" or the end of
 * input. After each line the server runs ticks until no task is pending.
 *
 * <p>The world: Alice (0 64 0, facing south), Bob (3 64 0) and Carol (40 64 0, too far for any
 * word); a zombie, two cows, a stone button, a lever, oxidized copper, an enchanting table, and a
 * pool of water with a cod in it.
 *
 * <p>Lines: a console command ({@code aw}, {@code aw reload}, {@code stop});
 * {@code as <player> <command>}; {@code op|deop <player>}; {@code perm <player> <permission>
 * <true|false>}; and what a player's client does: {@code hit|crit|sweep|fall|breed|button|lever|
 * scrape|shoot|enchant|catch <player>} and {@code kill <player> <victim>}.
 */
public final class Main {
    private static Server server;
    private static LivingEntity zombie;
    private static LivingEntity cow;
    private static Entity cod;
    private static Block button;
    private static Block lever;
    private static Block copper;
    private static Block table;

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        boot(args[0], new File(args[1]), new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            if (line.trim().isEmpty()) continue;
            try {
                run(line);
            } catch (RuntimeException e) {
                System.out.println("Cannot run \"" + line + "\": " + e);
            }
        }
        server.stop();
    }

    /** Starts the server of a version in a folder with the fixed world, and loads the plugin. */
    public static Server boot(String mcVersion, File plugin, File folder) throws Exception {
        File bStats = new File(folder, "plugins/bStats/config.yml");
        if (!bStats.exists()) {
            bStats.getParentFile().mkdirs();
            Files.write(bStats.toPath(), "enabled: false\n".getBytes(StandardCharsets.UTF_8));
        }
        server = Server.start(mcVersion, folder);
        World world = server.world;
        server.addPlayer("Alice", 0, 64, 0);
        server.addPlayer("Bob", 3, 64, 0);
        server.addPlayer("Carol", 40, 64, 0);
        zombie = new LivingEntity("Zombie", new Location(world, 0.5, 64, 2.5), 1.95);
        cow = new LivingEntity("Cow", new Location(world, -3.5, 64, 3.5), 1.4);
        cod = new Entity("Cod", new Location(world, 6.5, 63.5, 5.5), 0.3);
        button = block(world, 1, 64, -1, Material.STONE_BUTTON);
        lever = block(world, -1, 64, -1, Material.LEVER);
        copper = block(world, 2, 64, -2, Material.OXIDIZED_COPPER);
        table = block(world, -2, 64, -2, Material.ENCHANTING_TABLE);
        block(world, 5, 63, 5, Material.WATER);
        block(world, 6, 63, 5, Material.WATER);
        server.getPluginManager().enablePlugin(server.getPluginManager().loadPlugin(plugin));
        server.runUntilIdle();
        return server;
    }

    private static Block block(World world, int x, int y, int z, Material type) {
        Block block = world.getBlockAt(x, y, z);
        block.setType(type);
        return block;
    }

    /** Runs one console line, then ticks until no task is pending. */
    public static void run(String line) {
        String[] words = line.trim().split(" +");
        Player player = words.length > 1 ? server.getPlayer(words[1]) : null;
        switch (words[0]) {
            case "op": player.setOp(true); break;
            case "deop": player.setOp(false); break;
            case "perm": player.setPermission(words[2], Boolean.parseBoolean(words[3])); break;
            case "as": server.dispatchCommand(player, line.trim().split(" +", 3)[2]); break;
            case "hit": call(new EntityDamageByEntityEvent(player, zombie)); break;
            case "crit":
                player.setOnGround(false);
                player.setFallDistance(0.5f);
                call(new EntityDamageByEntityEvent(player, zombie));
                player.setOnGround(true);
                player.setFallDistance(0);
                break;
            case "sweep":
                hold(player, Material.DIAMOND_SWORD);
                call(new EntityDamageByEntityEvent(player, zombie));
                hold(player, Material.AIR);
                break;
            case "kill":
                Player victim = server.getPlayer(words[2]);
                victim.setKiller(player);
                call(new PlayerDeathEvent(victim));
                break;
            case "fall": fall(player); break;
            case "breed": call(new EntityBreedEvent(new LivingEntity("Cow", cow.getLocation().add(0, 0, 1), 0.7), player)); break;
            case "button":
                if (click(player, button)) press((Powerable) button.getBlockData(), 20);
                break;
            case "lever":
                if (click(player, lever)) ((Powerable) lever.getBlockData()).setPowered(!((Powerable) lever.getBlockData()).isPowered());
                break;
            case "scrape":
                hold(player, Material.IRON_AXE);
                Material type = copper.getType();
                if (click(player, copper) && (type == Material.OXIDIZED_COPPER || type == Material.WEATHERED_COPPER || type == Material.EXPOSED_COPPER)) {
                    copper.setType(Material.values()[type.ordinal() + 1]);
                }
                hold(player, Material.AIR);
                break;
            case "shoot": shoot(player); break;
            case "enchant": call(new EnchantItemEvent(player, table)); break;
            case "catch":
                if (!cod.isDead()) {
                    call(new PlayerBucketEntityEvent(player, cod));
                    cod.remove();
                }
                break;
            default: server.dispatchCommand(server.console, line);
        }
        server.runUntilIdle();
    }

    private static void call(Event event) {
        Bukkit.getPluginManager().callEvent(event);
    }

    private static void hold(Player player, Material type) {
        player.getInventory().setItemInMainHand(new ItemStack(type));
    }

    /** A right click on a block; true when no listener cancelled it. */
    private static boolean click(Player player, Block block) {
        PlayerInteractEvent event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block);
        call(event);
        return !event.isCancelled();
    }

    /** A button stays powered for some ticks. */
    private static void press(Powerable data, long ticks) {
        if (data.isPowered()) return;
        data.setPowered(true);
        new BukkitRunnable() {
            @Override
            public void run() {
                data.setPowered(false);
            }
        }.runTaskLater(null, ticks);
    }

    /** Drops from three blocks over the pool, moving as the client reports it each tick. */
    private static void fall(Player player) {
        player.teleport(new Location(server.world, 5.5, 67, 5.5));
        double speed = 0;
        while (player.getLocation().getBlock().getType() != Material.WATER && player.getLocation().getY() > 0) {
            speed -= 0.08;
            Location from = player.getLocation();
            Location to = from.clone().add(0, speed, 0);
            player.setVelocity(new Vector(0, speed, 0));
            call(new PlayerMoveEvent(player, from, to));
            player.teleport(to);
        }
        player.setVelocity(new Vector(0, 0, 0));
    }

    /** A full-power shot where the player faces; the arrow flies each tick until it sticks in a block. */
    private static void shoot(Player player) {
        Location eye = player.getLocation().add(0, 1.62, 0);
        Vector facing = eye.getDirection();
        Arrow arrow = new Arrow(eye);
        arrow.setVelocity(new Vector(facing.getX() * 3, facing.getY() * 3, facing.getZ() * 3));
        call(new EntityShootBowEvent(player, arrow));
        new BukkitRunnable() {
            @Override
            public void run() {
                Vector velocity = arrow.getVelocity();
                Location next = arrow.getLocation().add(velocity.getX(), velocity.getY(), velocity.getZ());
                if (next.getBlock().getType() != Material.AIR && next.getBlock().getType() != Material.WATER) {
                    arrow.setInBlock(true);
                    arrow.setVelocity(new Vector(0, 0, 0));
                    cancel();
                } else {
                    arrow.teleport(next);
                    arrow.setVelocity(new Vector(velocity.getX() * 0.99, velocity.getY() * 0.99 - 0.05, velocity.getZ() * 0.99));
                }
            }
        }.runTaskTimer(null, 1, 1);
    }
}
