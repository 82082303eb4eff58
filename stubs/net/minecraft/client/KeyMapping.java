// Stand-in for Minecraft, for running the mod here without the game.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final int keyCode;
    private int clicks;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) {
        this.keyCode = keyCode;
    }

    // The game's side: a press of the key with that code.
    public void press(int keyCode) {
        if (keyCode == this.keyCode) clicks++;
    }

    // True once for each press not yet consumed.
    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public enum Category { MISC }
}
