package org.bukkit;

/**
 * Stand-in for the server's org.bukkit.ChatColor: the '&' code translation, handed on to
 * bungeecord-chat.
 */
public final class ChatColor {
    private ChatColor() {
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
    }
}
