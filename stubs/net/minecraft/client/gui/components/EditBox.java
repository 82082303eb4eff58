// Stand-in for Minecraft, for running the mod here without the game.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class EditBox extends Widget {
    private String value = "";
    private Component hint;
    private int maxLength = 32;

    /**
     * Ignores the font and message and keeps no cursor or focus, unlike the game's box, so long
     * text is cut from its start and not scrolled.
     */
    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height);
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        setValue(value);
    }

    public void setHint(Component hint) {
        this.hint = hint;
    }

    public void setValue(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void extract(GuiGraphicsExtractor graphics, Font font, int mouseX, int mouseY) {
        graphics.fill(x, y, x + width, y + height, 0xFFA0A0A0);
        graphics.fill(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF000000);
        int textY = y + (height - 8) / 2;
        if (value.isEmpty() && hint != null) {
            graphics.text(font, hint, x + 4, textY, 0xFF707070, false);
        } else {
            graphics.text(font, font.plainSubstrByWidth(value, width - 8), x + 4, textY, 0xFFE0E0E0, true);
        }
    }
}
