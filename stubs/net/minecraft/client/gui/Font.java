// Stand-in for Minecraft, for running the mod here without the game.
package net.minecraft.client.gui;

// Every character is 6 pixels wide, as GuiGraphicsExtractor draws it.
public class Font {
    public static final int CHAR_WIDTH = 6;

    public int width(String text) {
        return text.length() * CHAR_WIDTH;
    }

    public String plainSubstrByWidth(String text, int maxWidth) {
        return text.substring(0, Math.min(text.length(), Math.max(0, maxWidth / CHAR_WIDTH)));
    }
}
