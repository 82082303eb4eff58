// Stand-in for Fabric API, for running the mod here without the game.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

public final class ClientLifecycleEvents {
    // Fired once, after the mods are initialised.
    public static final Event<ClientStarted> CLIENT_STARTED = new Event<>();

    public interface ClientStarted {
        void onClientStarted(Minecraft client);
    }
}
