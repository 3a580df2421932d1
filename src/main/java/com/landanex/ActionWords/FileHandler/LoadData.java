/*
 * Reads each top-level config section and appends its word and color lists to the shared object
 * from Main.words(). It unregisters the matching listeners when a section is switched off or has
 * an empty list. A disabled section still loads its words. After the loop, colorValidation gives
 * any section left without colors the code "&f". Running load again without clearing the lists
 * first duplicates every entry.
 */
package com.landanex.ActionWords.FileHandler;

import com.landanex.ActionWords.Main;
import com.landanex.ActionWords.PlayerLandInWaterEvent;
import com.landanex.ActionWords.Util;

import java.util.List;

import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerBucketEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class LoadData {

    public static void load()
    {
        List<String> words;
        List<String> colors;
        for (String key : DataFiles.getConfig().getKeys( false ) )
        {
            // Keys containing this marker are skipped entirely: they are neither loaded nor able
            // to disable a listener.
            if (key.contains("__message__")) continue;
            // disableEvents can run up to three times for one key: once for the flag, once for
            // empty words and once for empty colors.
            if (!DataFiles.getConfig().getBoolean(key + ".enabled")) disableEvents(key);
            words = DataFiles.getConfig().getStringList(key + ".words");
            // A missing words key also yields an empty list from getStringList, so it disables the
            // section just like an explicit empty list.
            if (!(words.size() >= 1))
            {
                System.out.println("word list of " + key + "is invalid");
                disableEvents(key);
            } else {
                for (String s : words)
                {
                    // Unknown section names land in the words object's shared fallback list rather
                    // than failing.
                    Main.words().getWordList(key).add(s);
                }
            }
            colors = DataFiles.getConfig().getStringList(key + ".colors");
            if (!(colors.size() >= 1))
            {
                System.out.println("color list of " + key + "is invalid");
                disableEvents(key);
            } else {
                for (String s : colors)
                {
                    // from 1.16 on only hex colors are accepted
                    if (Main.version >= 16)
                    {
                        // Non-hex entries are dropped silently, so a list of only such entries
                        // ends up empty until colorValidation gives it white.
                        if (Util.isHex(s)) {
                            Main.words().getColorList(key).add(s);
                        }
                    } else {
                        Main.words().getColorList(key).add(s);
                    }

                }
            }
        }
        Main.words().colorValidation();
    }

    /**
     * Maps a section name to the listeners to unregister. Names with no case here, such as crit
     * and sweep, unregister nothing.
     */
    private static void disableEvents(String section) {
        switch (section) {
            case "hurt":
                EntityDamageByEntityEvent.getHandlerList().unregister(Main.getListener1());
                break;
            case "kill":
                PlayerDeathEvent.getHandlerList().unregister(Main.getListener1());
                break;
            // This section drops both events from the first listener.
            case "waterLand":
                PlayerLandInWaterEvent.getHandlerList().unregister(Main.getListener1());
                PlayerMoveEvent.getHandlerList().unregister(Main.getListener1());
                break;
            case "breed":
                EntityBreedEvent.getHandlerList().unregister(Main.getListener1());
                break;
            case "flick":
                PlayerInteractEvent.getHandlerList().unregister(Main.getListener1());
                break;
            // Flick and scrape share PlayerInteractEvent but sit on different listeners, so
            // disabling one leaves the other registered.
            case "scrape":
                PlayerInteractEvent.getHandlerList().unregister(Main.getListener2());
                break;
            case "arrow":
                EntityShootBowEvent.getHandlerList().unregister(Main.getListener1());
                break;
            case "enchant":
                EnchantItemEvent.getHandlerList().unregister(Main.getListener1());
                break;
            case "bucketCatch":
                PlayerBucketEntityEvent.getHandlerList().unregister(Main.getListener1());
                break;
        }
    }
}
