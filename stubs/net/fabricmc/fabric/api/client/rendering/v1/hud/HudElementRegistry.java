// Stand-in for Fabric API, for running the mod here without the game.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    // The stand-in draws none of the game's own HUD, so every element goes after the ones before
    // it, whichever it is placed before.
    public static void attachElementBefore(Identifier before, Identifier id, HudElement element) {
        Minecraft.getInstance().hudElements.add(element);
    }
}
