/*
 * Handles the plugin's command: a permitted "reload" argument rebuilds the word data and
 * listeners, and anything else prints a four-line help box. Each message has two forms, chosen by
 * Main.version: hex-coloured text on 16 and above, or legacy & colour codes below it.
 */
package com.landanex.ActionWords;

import com.landanex.ActionWords.FileHandler.DataFiles;
import com.landanex.ActionWords.FileHandler.LoadData;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.HandlerList;

public class Commands implements CommandExecutor {
	
	/**
	 * The hex-coloured prefix goes through Util.format and is only used when Main.version is at
	 * least 16.
	 */
	final static String PREFIX = "&8[#d9bb00A#f5d400c#ffd800t#ffdb12i#ffdd1fo#ffe02fn#2caeceW#34c7e2o#28c7e4r#0fceffd#2ed4ffs&8]";
	/**
	 * The legacy prefix uses only & codes, so translateAlternateColorCodes alone renders it on
	 * older servers.
	 */
	final static String LEGPREFIX = "&8[&6Action&bWords&8]";
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// The match on "reload" ignores case. A sender without the permission, or with no
		// arguments, gets the help text instead of an error.
		if ( args.length > 0 && args[0].equalsIgnoreCase("reload") && sender.hasPermission("actionWords.admin.reload")) {
			
			// Word lists are cleared first, so LoadData.load refills them from the re-read config
			// rather than adding to the old entries.
			Main.words().clearAll();
			
			// Both listeners are detached before the config files are set up and compared, and are
			// registered again before the data loads.
			HandlerList.unregisterAll(Main.getListener1());
			HandlerList.unregisterAll(Main.getListener2());
			
			DataFiles.setupConfig();
			DataFiles.compareConfig();
			
			Bukkit.getPluginManager().registerEvents(Main.getListener1(), Main.plugin);
			Bukkit.getPluginManager().registerEvents(Main.getListener2(), Main.plugin);
			
			LoadData.load();

			if ( Main.version >= 16 ) {
				sender.sendMessage( Util.format(PREFIX) + ChatColor.of("#f0d625") + " Plugin Reloaded");
			} else
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', LEGPREFIX) + ChatColor.YELLOW + " Plugin Reloaded");
		} else {
			
			if ( Main.version >= 16 ) {
				sender.sendMessage(Util.format("&8&m----------------------------------------"));
				sender.sendMessage(Util.format(PREFIX + " #d6d6d6- by Rowan"));
				sender.sendMessage(Util.format("#fde859/aw reload #f0d625- reloads enabled actions, words, and colors"));
				sender.sendMessage(Util.format("&8&m----------------------------------------"));
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&m----------------------------------------"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', LEGPREFIX + " &f- by Rowan"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/aw reload - reloads enabled actions, words, and colors"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&m----------------------------------------"));
			}
		}
		// Returning true on every path keeps Bukkit from also sending the command's usage message.
		return true;
	}

}
