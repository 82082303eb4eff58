// Stand-in for Minecraft, for running the mod here without the game.
package net.minecraft.resources;

public record ResourceKey(Identifier identifier) {}
