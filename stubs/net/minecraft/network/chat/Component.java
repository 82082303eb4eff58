// Stand-in for Minecraft, for running the mod here without the game.
package net.minecraft.network.chat;

public record Component(String text) {
    public static Component literal(String text) {
        return new Component(text);
    }
}
