// Stand-in for Minecraft, for running the mod here without the game.
package net.minecraft.client.input;

/**
 * Only the place here, unlike Minecraft's event, which also carries the button.
 */
public record MouseButtonEvent(double x, double y) {}
