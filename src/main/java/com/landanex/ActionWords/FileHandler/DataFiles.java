/*
 * Keeps the plugin's config.yml in step with the copy bundled in the jar. setupConfig finds the
 * file in the data folder, copies the jar's default there if it is missing, and loads it into
 * modifiedConfig. compareConfig rebuilds that config from the bundled key set, saves it, then
 * rewrites the file text with a fixed comment header. setupConfig must run first, because the
 * static fields stay null until it does.
 */
package com.landanex.ActionWords.FileHandler;

import com.landanex.ActionWords.Main;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class DataFiles {
	private static File config;
	private static YamlConfiguration modifiedConfig;
    private static YamlConfiguration mergedConfig;

    public static void setupConfig() {
        config = new File(Bukkit.getServer().getPluginManager().getPlugin(Main.plugin.getName())
                .getDataFolder(), "config.yml");

        if (!config.exists()) {
            Main.plugin.saveResource("config.yml", false);
        }

        modifiedConfig = YamlConfiguration.loadConfiguration(config);
        // Starts empty on each setup; compareConfig fills it and then makes it the active config.
        mergedConfig = new YamlConfiguration();
    }
    
    public static void saveConfigFile() {
		try {
			// Writes to the file chosen in setupConfig; a failure is only printed.
			modifiedConfig.save(config);
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("Couldn't save Config");		

		}
	}
    
    public static FileConfiguration getConfig() {
		return modifiedConfig;
	}
    /**
     * Starts empty and is filled only by loadBundledConfig.
     */
    static FileConfiguration bundledConfig = new YamlConfiguration();

    /**
     * Loads the jar's config.yml. On a load error the exception is only printed, and bundledConfig
     * keeps whatever it held before.
     */
    public static void loadBundledConfig() {
        // InputStreamReader is given no charset here, so the jar resource is read with the
        // platform default.
        @SuppressWarnings("deprecation")
		Reader targetReader = new InputStreamReader(Main.plugin.getResource("config.yml"));
        try {
            bundledConfig.load(targetReader);

        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
	public static  FileConfiguration getBundledConfig() {
        return bundledConfig;
    }
	
	public static void compareConfig() {
			loadBundledConfig();
		// With true, getKeys returns every path, both section parents and nested leaves.
		for (String key : getBundledConfig().getKeys(true)) {
			if (getConfig().contains(key)) { 
				List<String> values = getConfig().getStringList(key);
				// A string list with more than one entry is copied as a list; other values are
				// copied with get. A key missing from the file normally yields an empty list, so
				// the bundled value is used.
				if (values != null && values.size() > 1) {
					mergedConfig.set(key, values);

			}
				else {
				mergedConfig.set(key, getConfig().get(key));
			}
			}else {
				List<String> values = getConfig().getStringList(key);
				if (values != null && values.size() > 1) {
					mergedConfig.set(key, values);

			} else {
				mergedConfig.set(key, getBundledConfig().get(key));
			}
			}
		}
			
			// Only bundled keys were copied, so keys that exist only in the user's file are
			// dropped here.
			modifiedConfig = mergedConfig;
			saveConfigFile();
			//from here comes the config inline documentation thing
			File file = new File(Main.plugin.getDataFolder(), "config.yml");
			Charset charset = StandardCharsets.UTF_8;
			String header = "";
			String fileAsString = "";
			header += "# If you want to use special characters you MUST save the file as UTF-8.";
			header += "\n# If you receive an error when Action Words loads, make sure that:";
			header += "\n#   - No tabs are present: YAML only allows spaces.";
			header += "\n#   - Indents are correct: YAML hierarchy is based on indentation.";
			header += "\n#   - You have \"escaped\" all apostrophes in your text: If you want to write \"doesn't\" - write \"doesn''t\"";
			header += "\n#   *Enabled option for Crit and Sweep is controlled by Hurt section ";
			header += "\n\n";
			
			
			Path path = Paths.get(file.getPath());
			try {
				// If this read fails, fileAsString stays empty and only the header is written
				// back.
				fileAsString = new String(Files.readAllBytes(path), charset);
			} catch (IOException e) {
				System.out.println("An error accoured when retrieving ActionWords Config. Please try restarting the server or deleting the Config file.");
				System.out.println("If the error persists contact me on Spigot or Discord");
				e.printStackTrace();
			}
			String content = header + fileAsString;
			// Files.write below overwrites this save.
			saveConfigFile();
			
			for (String key : getConfig().getKeys(false)) {
				if (key.contains("__message__")) {
					// Only top-level keys are checked. For example, a line "a__message__: hello"
					// becomes "#hello" preceded by a carriage return.
					content = content.replace(key + ": ", "\r#");
				}
			}
				try {
					Files.write(path, content.getBytes(charset));
				} catch (IOException e) {
					e.printStackTrace();
				}
			
					
	}
        
}
