// Stand-in for Fabric Loader, for running the mod here without the game.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private Path gameDir = Path.of("run");

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    // The start's side: the game folder it was given.
    public void setGameDir(Path gameDir) {
        this.gameDir = gameDir;
    }
}
