// Stand-in for Minecraft, for running the mod here without the game.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.Identifier;

public class Minecraft {
    private static Minecraft instance;

    /**
     * Never null here, unlike the game outside a world.
     */
    public LocalPlayer player = new LocalPlayer();
    public ClientLevel level = new ClientLevel(Identifier.fromNamespaceAndPath("minecraft", "overworld"));
    public final Font font = new Font();
    public final Gui gui = new Gui(this);
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final List<HudElement> hudElements = new ArrayList<>();

    public static Minecraft getInstance() {
        return instance;
    }

    // The start's side: a new client, so nothing is left from an earlier start.
    public static Minecraft create() {
        instance = new Minecraft();
        return instance;
    }
}
