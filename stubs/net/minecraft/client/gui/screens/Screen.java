// Stand-in for Minecraft, for running the mod here without the game.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    private final Component title;
    private final List<Widget> widgets = new ArrayList<>();
    private Widget focused;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    protected void init() {}

    // The game's side, when the screen is set: the client, the window's size, then new widgets.
    public void open(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        rebuildWidgets();
    }

    // Drops the widgets and the focus, then lets init add them again.
    protected void rebuildWidgets() {
        widgets.clear();
        focused = null;
        init();
    }

    protected <T extends Widget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        graphics.fill(0, 0, width, height, 0x90101010);
        for (Widget widget : widgets) {
            widget.extract(graphics, font, mouseX, mouseY);
        }
    }

    // The first widget under the click takes the focus and the click.
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        focused = null;
        for (Widget widget : widgets) {
            if (widget.isMouseOver(event.x(), event.y())) {
                focused = widget;
                widget.onClick();
                return true;
            }
        }
        return false;
    }

    /**
     * Always false and reaches no widget here, unlike Minecraft, whose screen passes the scroll to
     * the child under the mouse.
     */
    public boolean mouseScrolled(double mouseX, double mouseY, double horizontal, double vertical) {
        return false;
    }

    public boolean isPauseScreen() {
        return true;
    }

    // The game's side: the widget that typing goes to, or null.
    public Widget getFocused() {
        return focused;
    }
}
