/*
 * Client entry point that registers three key mappings (N for a new waypoint, M for the waypoint
 * menu, H for the bar), hooks the waypoint bar into the HUD just before the hotbar, and polls the
 * keys at the end of every client tick. Key presses only queue clicks; the tick handler drains
 * them and opens screens or flips WaypointBarOverlay.visible. Waypoints are loaded from disk once
 * the client has started.
 */
package net.dorralio.mod;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;
import net.dorralio.mod.screen.NewWaypointScreen;
import net.dorralio.mod.screen.WaypointMenuScreen;
import org.lwjgl.glfw.GLFW;

public class TopCompassClient implements ClientModInitializer {

    /**
     * Namespace for the HUD element identifier; the key translation keys spell the same namespace
     * separately.
     */
    public static final String MOD_ID = "dorralio";
    
    private static KeyMapping newWaypointKey;
    private static KeyMapping menuKey;
    private static KeyMapping toggleBarKey;

    @Override
    public void onInitializeClient() {
        newWaypointKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.dorralio.new",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_N,
            KeyMapping.Category.MISC
        ));
        
        menuKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.dorralio.menu",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_M,
            KeyMapping.Category.MISC
        ));
        
        toggleBarKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.dorralio.togglebar",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_H,
            KeyMapping.Category.MISC
        ));

        HudElementRegistry.attachElementBefore(
            VanillaHudElements.HOTBAR,
            Identifier.fromNamespaceAndPath(MOD_ID, "waypoint_bar"),
            WaypointBarOverlay::extract
        );

        // consumeClick returns true once per queued press, so each while loop handles every press
        // made since the last tick rather than at most one.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (newWaypointKey.consumeClick()) {
                client.gui.setScreen(new NewWaypointScreen());
            }
            while (menuKey.consumeClick()) {
                // M toggles: pressing it while the menu is open closes it, otherwise a fresh menu
                // replaces whatever screen is showing.
                if (client.gui.screen() instanceof WaypointMenuScreen) {
                    client.gui.setScreen(null);
                } else {
                    client.gui.setScreen(new WaypointMenuScreen());
                }
            }
            while (toggleBarKey.consumeClick()) {
                // Two presses in one tick flip the flag twice and leave it unchanged.
                WaypointBarOverlay.visible = !WaypointBarOverlay.visible;
            }
        });

        ClientLifecycleEvents.CLIENT_STARTED.register(client -> {
            // Sets the save path and loads; until this runs, save() returns early, so waypoints
            // added earlier are kept only in memory.
            WaypointManager.getInstance().init();
        });
    }
}
