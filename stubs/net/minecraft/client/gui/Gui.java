// Stand-in for Minecraft's Gui.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Gui {
    public Component overlayMessage;

    /**
     * Ignores animate, which Minecraft uses to cycle the text colour.
     */
    public void setOverlayMessage(Component message, boolean animate) { overlayMessage = message; }
}
