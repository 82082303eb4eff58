/*
 * Draws a compass-style strip at the top centre of the HUD showing up to eight nearby waypoints.
 * Each frame it filters the manager's waypoints to visible ones in the current dimension or with
 * no dimension, keeps the nearest eight, and places each horizontally by its angle from where the
 * player faces, skipping those 80° or more off. Opacity falls toward the strip edges and when the
 * player is within 10 blocks. The public visible flag is flipped by the client's toggle key.
 */
package net.dorralio.mod;

import java.util.Comparator;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

public class WaypointBarOverlay {

    public static boolean visible = true;

    private static final int MAX_WAYPOINTS = 8;

    public static void extract(GuiGraphicsExtractor graphics, DeltaTracker delta) {
        if (!visible) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;

        List<Waypoint> waypoints = WaypointManager.getInstance().getWaypoints();
        if (waypoints.isEmpty()) return;
        
        // Position and yaw are interpolated with this partial tick so markers move smoothly
        // between game ticks.
        float partialTick = delta.getGameTimeDeltaPartialTick(false);

        int screenWidth = graphics.guiWidth();
        int centerX = screenWidth / 2;
        int barY = 2;
        
        Vec3 playerPos = mc.player.getPosition(partialTick);
        float playerYaw = mc.player.getYRot(partialTick);
        String currentDim = mc.level.dimension().identifier().toString();

        // Sorting before limit keeps the nearest eight, not the first eight in the list; ones
        // outside the view angle still take slots, so fewer than eight may be drawn.
        List<Waypoint> sorted = waypoints.stream()
            .filter(wp -> wp.visible && (wp.dimension == null || wp.dimension.equals(currentDim)))
            .sorted(Comparator.comparingDouble(wp -> wp.distanceTo(playerPos)))
            .limit(MAX_WAYPOINTS)
            .toList();

        // Half-width of the view in degrees.
        int visibleRange = 80;
        for (Waypoint wp : sorted) {
            float wpBearing = wp.getBearing(playerPos);
            // Adding 180 brings the yaw into the bearing's frame; % keeps the sign of the unwrapped
            // yaw, so diff may lie in -360..720 and is wrapped until it is in -180..180.
            float diff = wpBearing - ((playerYaw + 180) % 360);
            while (diff < -180) diff += 360;
            while (diff > 180) diff -= 360;

            if (Math.abs(diff) >= visibleRange) continue;

            double dist = wp.distanceTo(playerPos);
            
            // Proximity fade: fade out when close (within 10 blocks)
            float proxFade = 1.0f;
            if (dist < 10) {
                // Clamped linear ramp: dist 7.5 gives 0.5, and anything at or below 5 gives 0 so
                // the marker vanishes.
                proxFade = Math.max(0, Math.min(1, (float)((dist - 5) / 5.0)));
            }
            
            // Two pixels per degree, so diff 30 sits 60 pixels right of centre and markers stay
            // under 160 pixels from it.
            int xPos = centerX + (int)(diff * 2);
            // Opacity is 1 at the centre and 0 at the edge; diff 40 with dist 7.5 gives 0.5 × 0.5
            // = 0.25, so alpha 63.
            float opacity = (1.0f - Math.abs(diff) / visibleRange) * proxFade;
            int alpha = (int)(opacity * 255);
            // The waypoint's own alpha byte is dropped and replaced by the computed one.
            int colorWithAlpha = (alpha << 24) | (wp.color & 0x00FFFFFF);

            // Icon in kompass-stil (liten, ingen ram)
            wp.icon.render(graphics, mc.font, xPos, barY + 5, colorWithAlpha, 0.8f);
            
            // Namn (under ikonen)
            graphics.text(mc.font, Component.literal(wp.name), xPos - mc.font.width(wp.name) / 2, barY + 12, colorWithAlpha, true);
            
            // Avstand (ännu lägre)
            String distStr = formatDistance(dist);
            // Distance text is always grey, sharing only the alpha with the icon and name.
            graphics.text(mc.font, Component.literal(distStr), xPos - mc.font.width(distStr) / 2, barY + 20 + 1, (alpha << 24) | 0xAAAAAA, true);
        }
    }
    
    /**
     * Under 1000 metres the value is truncated, so 999.9 gives "999m"; above that one rounded
     * decimal is kept, so 1234 gives "1.2km", and String.format uses the default locale, which may
     * print a comma.
     */
    private static String formatDistance(double dist) {
        if (dist < 1000) {
            return (int)dist + "m";
        } else {
            return String.format("%.1fkm", dist / 1000.0);
        }
    }
}
