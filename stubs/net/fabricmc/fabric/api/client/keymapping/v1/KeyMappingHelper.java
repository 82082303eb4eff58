// Stand-in for Fabric API, for running the mod here without the game.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public final class KeyMappingHelper {
    // Only registered mappings get key presses.
    public static KeyMapping registerKeyMapping(KeyMapping mapping) {
        Minecraft.getInstance().keyMappings.add(mapping);
        return mapping;
    }
}
