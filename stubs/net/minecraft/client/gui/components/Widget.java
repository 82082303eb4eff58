// Stand-in for Minecraft, for running the mod here without the game.
// The common part of Button and EditBox: position, size, hit test and drawing.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public abstract class Widget {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;

    protected Widget(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        // No active or visible check, unlike the game.
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void onClick() {}

    public abstract void extract(GuiGraphicsExtractor graphics, Font font, int mouseX, int mouseY);
}
