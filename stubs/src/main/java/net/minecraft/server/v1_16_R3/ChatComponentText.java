package net.minecraft.server.v1_16_R3;

import net.minecraft.server.IChatBaseComponent;

/**
 * Stand-in for the NMS ChatComponentText of v1_16_R3: a plain text.
 */
public class ChatComponentText extends IChatBaseComponent {
    public ChatComponentText(String text) {
        super(text);
    }
}
