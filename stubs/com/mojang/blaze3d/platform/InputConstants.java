// Stand-in for Minecraft, for running the mod here without the game.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public enum Type { KEYSYM }
}
