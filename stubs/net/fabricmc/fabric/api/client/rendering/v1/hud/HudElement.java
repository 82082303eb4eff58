// Stand-in for Fabric API, for running the mod here without the game.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;

@FunctionalInterface
public interface HudElement {
    void extract(GuiGraphicsExtractor graphics, DeltaTracker delta);
}
