/*
 * Boots the plugin: it reads the server's version from the CraftBukkit package name and the
 * version string, then picks the matching armor-stand implementation and word set. Only if that
 * succeeds does it set up the config, register both listeners, load data, bind the command and
 * start metrics; otherwise it disables itself. Static accessors expose the chosen implementations
 * and the plugin instance to the listeners.
 */
package com.landanex.ActionWords;

import com.landanex.ActionWords.ArmorStand.ArmorStandInterface;
import com.landanex.ActionWords.ArmorStand.ArmorStand_1_15_R1;
import com.landanex.ActionWords.ArmorStand.ArmorStand_1_16_R1;
import com.landanex.ActionWords.ArmorStand.ArmorStand_1_16_R2;
import com.landanex.ActionWords.ArmorStand.ArmorStand_1_16_R3;
import com.landanex.ActionWords.ArmorStand.ArmorStand_1_17_R1;
import com.landanex.ActionWords.ArmorStand.ArmorStand_1_17_R1_1;
import com.landanex.ActionWords.FileHandler.DataFiles;
import com.landanex.ActionWords.FileHandler.LoadData;
import com.landanex.ActionWords.WordsUtil.Words;
import com.landanex.ActionWords.WordsUtil.WordsNormal;
import com.landanex.ActionWords.WordsUtil.WordsRGB;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    public static Main plugin;
    public static int version = 0;
    /**
     * Created when the class loads, so the getters return the same instances that onEnable
     * registers.
     */
    private static Listener firstListener = new EventListener1();
    private static Listener secondListener = new EventListener2();

    public static Listener getListener1() {
        return firstListener;
    }

    public static Listener getListener2() {
        return secondListener;
    }


    /**
     * Stays WordsNormal unless setupVersions detects version 16 or higher.
     */
    private static Words words = new WordsNormal();

    /**
     * Null until setupVersions matches a known server package, and a null here makes enabling
     * fail.
     */
    private static ArmorStandInterface armorStands;

    public static ArmorStandInterface armorStands() {
        return armorStands;
    }

    public static Words words() {
        return words;
    }



    private boolean setupVersions() {
        String versionS;
        String subVersion;
        try {
            // For example, the package "org.bukkit.craftbukkit.v1_16_R3" gives "v1_16_R3" at index
            // 3, and splitting that on "_" gives version 16. A version string such as "… (MC:
            // 1.17.1)" gives "1.17.1" once the ")" is removed.
            versionS = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
            subVersion = Bukkit.getVersion().split(" ")[2].replace(")", "");

            version = Integer.parseInt(versionS.split("_")[1]);
        } catch(ArrayIndexOutOfBoundsException whatVersionAreYouUsingException) { return false; }

        if(version >= 16) {
            words = new WordsRGB();
        }

        // v1_17_R1 covers both 1.17 and 1.17.1, so the exact sub-version picks the implementation;
        // any other sub-version leaves armorStands null.
        if (versionS.equals("v1_17_R1")) {
            if(subVersion.equals("1.17.1")) {
                armorStands = new ArmorStand_1_17_R1_1();
            } else if(subVersion.equals("1.17")) {
                armorStands = new ArmorStand_1_17_R1();
            }
        }

        if(versionS.equals("v1_16_R3"))
        {
            armorStands = new ArmorStand_1_16_R3();
        }

        if(versionS.equals("v1_16_R2"))
        {
            armorStands = new ArmorStand_1_16_R2();
        } else if(versionS.equals("v1_16_R1"))
        {
            armorStands = new ArmorStand_1_16_R1();
        } else if(versionS.equals("v1_15_R1")) {
            armorStands = new ArmorStand_1_15_R1();
        }

        return (armorStands != null);
    }

    @Override
    public void onEnable() {
        System.out.println("Enabling ActionWords");
        // Assigned before anything else, because the listeners schedule tasks through Main.plugin.
        plugin = this;

        // On an unrecognised version nothing is registered or loaded, and the plugin disables
        // itself instead.
        if(setupVersions()) {
            // The data folder is created before the config steps run.
            plugin.getDataFolder().mkdir();
            DataFiles.setupConfig();
            DataFiles.compareConfig();

            //register the listeners
            Bukkit.getPluginManager().registerEvents(firstListener, this);
            Bukkit.getPluginManager().registerEvents(secondListener, this);

            //init the data
            LoadData.load();

            getCommand("actionWords").setExecutor(new Commands());

            new Metrics(this, 11689);
        } else {
            getLogger().severe("Your server version is incompatible with ActionWords!");
            Bukkit.getPluginManager().disablePlugin(this);
        }

    }

    @Override
    public void onDisable() {
        System.out.println("Disabling ActionWords");
    }
}
