package net.minecraft.server;

/**
 * Stand-in for the server's NMS chat component: a text.
 */
public class IChatBaseComponent {
    final String text;

    protected IChatBaseComponent(String text) {
        this.text = text;
    }
}
