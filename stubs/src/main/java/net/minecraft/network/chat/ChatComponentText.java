package net.minecraft.network.chat;

import net.minecraft.server.IChatBaseComponent;

/**
 * Stand-in for the NMS ChatComponentText of v1_17_R1: a plain text.
 */
public class ChatComponentText extends IChatBaseComponent {
    public ChatComponentText(String text) {
        super(text);
    }
}
