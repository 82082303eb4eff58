// Stand-in for Fabric Loader, for running the mod here without the game.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
