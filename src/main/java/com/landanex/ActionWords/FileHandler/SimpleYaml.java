package com.landanex.ActionWords.FileHandler;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The live config.yml: a YamlConfiguration whose loadConfiguration returns this type.
 */
public class SimpleYaml extends YamlConfiguration {

    /**
     * An empty configuration when the file is missing or cannot be read.
     */
    public static SimpleYaml loadConfiguration(File file) {
        SimpleYaml config = new SimpleYaml();
        try {
            config.load(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }
}
