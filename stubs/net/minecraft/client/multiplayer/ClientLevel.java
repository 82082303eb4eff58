// Stand-in for Minecraft, for running the mod here without the game.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class ClientLevel {
    private final ResourceKey dimension;

    public ClientLevel(Identifier dimension) {
        this.dimension = new ResourceKey(dimension);
    }

    public ResourceKey dimension() {
        return dimension;
    }
}
