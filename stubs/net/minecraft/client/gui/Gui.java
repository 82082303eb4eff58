// Stand-in for Minecraft, for running the mod here without the game.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    // The window's size in GUI pixels.
    public static final int WIDTH = 480;
    public static final int HEIGHT = 270;

    private final Minecraft minecraft;
    private Screen screen;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Screen screen() {
        return screen;
    }

    // Null closes the open screen.
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.open(minecraft, WIDTH, HEIGHT);
    }
}
