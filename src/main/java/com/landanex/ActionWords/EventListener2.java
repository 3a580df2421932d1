/*
 * Spawns a short-lived floating scrape word when a permitted player right-clicks a block that
 * Util.isScrapable accepts for their main-hand item. The word is shown only to players that
 * Util.getNearbyPlayers finds within 10 of the block, and the same list is used to remove it after
 * 25.
 */
package com.landanex.ActionWords;

import java.util.ArrayList;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class EventListener2 implements Listener {
	
	/**
	 * Event for if the player is scraping something using a right-click.
	 * @param e
	 */
	@EventHandler
	public void onScrape( PlayerInteractEvent e ) {
		
		if ( e.getPlayer().hasPermission("actionwords.generate.scrape") ) {
			
			// The action is checked first, so getClickedBlock is only read for block right-clicks,
			// where a block exists.
			if ( e.getAction() == Action.RIGHT_CLICK_BLOCK && 
					Util.isScrapable(e.getClickedBlock(), e.getPlayer().getInventory().getItemInMainHand()) ) {
				
				ArrayList<Player> players = Util.getNearbyPlayers( e.getClickedBlock().getLocation(), 10);
			
				// The sideways values are drawn from -0.2 to 0.2 and the upward value from 0.2 to
				// 0.8, so the word always rises.
				ArmorStand as = Main.armorStands().createArmorStand(e.getClickedBlock().getLocation(), Util.getRandomDouble(-0.2, 0.2),
						Util.getRandomDouble(0.2, 0.8), Util.getRandomDouble(-0.2, 0.2), Main.words().getRandomScrape());
				Main.armorStands().spawnStand(as, players);
				Main.armorStands().removeStand(as, players, 25);
				
			}
			
		}
	}
	
}
