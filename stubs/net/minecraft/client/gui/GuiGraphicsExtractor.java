// Stand-in for Minecraft, for running the mod here without the game.
// It paints into an ARGB image and keeps each text it drew as "x y #AARRGGBB text".
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    private final BufferedImage image;
    private final Graphics2D graphics;
    private final List<String> texts = new ArrayList<>();

    public GuiGraphicsExtractor(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10));
        graphics.setClip(0, 0, width, height);
    }

    public int guiWidth() {
        return image.getWidth();
    }

    public void fill(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        // Reversed corners fill nothing; the game swaps them.
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void text(Font font, Component text, int x, int y, int argb, boolean shadow) {
        text(font, text.text(), x, y, argb, shadow);
    }

    // Alpha 0 draws nothing, and text wholly outside the clip is not drawn either.
    public void text(Font font, String text, int x, int y, int argb, boolean shadow) {
        if ((argb >>> 24) == 0 || !graphics.getClip().intersects(x, y, font.width(text), 9)) return;
        if (shadow) drawChars(text, x + 1, y + 1, (argb & 0xFF000000) | (argb & 0xFCFCFC) >> 2);
        drawChars(text, x, y, argb);
        texts.add(String.format("%d %d #%08X %s", x, y, argb, text));
    }

    public void centeredText(Font font, Component text, int x, int y, int argb) {
        text(font, text, x - font.width(text.text()) / 2, y, argb, true);
    }

    private void drawChars(String text, int x, int y, int argb) {
        graphics.setColor(new Color(argb, true));
        for (int i = 0; i < text.length(); i++) {
            graphics.drawString(text.substring(i, i + 1), x + i * Font.CHAR_WIDTH, y + 8);
        }
    }

    public void enableScissor(int x1, int y1, int x2, int y2) {
        // Replaces the clip; the game nests scissors, intersecting each with the last.
        graphics.setClip(x1, y1, x2 - x1, y2 - y1);
    }

    public void disableScissor() {
        graphics.setClip(0, 0, image.getWidth(), image.getHeight());
    }

    // The game's side: the frame and the texts drawn on it.
    public BufferedImage image() {
        return image;
    }

    public List<String> texts() {
        return texts;
    }
}
