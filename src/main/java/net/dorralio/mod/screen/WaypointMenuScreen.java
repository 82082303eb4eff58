/*
 * Shows every waypoint from WaypointManager as a scrollable table with per-row Edit, Hide/Show and
 * Del controls, plus footer buttons to add a waypoint, toggle WaypointBarOverlay.visible and
 * close. The row controls are not widgets: extractRenderState draws them with drawBtn at positions
 * derived from scrollOffset, and mouseClicked recomputes the same geometry to find the one hit, so
 * both methods must keep the same constants. The list is read afresh from the manager on every
 * frame, scroll and click, so edits made elsewhere show at once.
 */
package net.dorralio.mod.screen;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.dorralio.mod.Waypoint;
import net.dorralio.mod.WaypointBarOverlay;
import net.dorralio.mod.WaypointManager;

public class WaypointMenuScreen extends Screen {
    /**
     * Pixels the rows are shifted up; 0 puts the first row at the top of the band. Only
     * mouseScrolled changes it.
     */
    private int scrollOffset = 0;
    /**
     * Row height shared by drawing, scroll limits, scrollbar sizing and hit-testing.
     */
    private static final int ENTRY_H = 20;

    public WaypointMenuScreen() {
        super(Component.literal("Waypoints"));
    }

    @Override
    protected void init() {
        int cx = this.width / 2;
        // Opening NewWaypointScreen with no argument puts it in create mode.
        this.addRenderableWidget(Button.builder(Component.literal("+ New"), b -> this.minecraft.gui.setScreen(new NewWaypointScreen()))
                .bounds(cx - 80, this.height - 45, 70, 20).build());
        String label = WaypointBarOverlay.visible ? "Hide Bar" : "Show Bar";
        // Rebuilding the widgets renews the footer so the toggle label matches the new state.
        this.addRenderableWidget(Button.builder(Component.literal(label), b -> { WaypointBarOverlay.visible = !WaypointBarOverlay.visible; this.rebuildWidgets(); })
                .bounds(cx - 5, this.height - 45, 80, 20).build());
        this.addRenderableWidget(Button.builder(Component.literal("Close"), b -> close())
                .bounds(cx + 80, this.height - 45, 60, 20).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        int cx = this.width / 2;
        graphics.centeredText(this.font, Component.literal("Waypoints (" + (WaypointBarOverlay.visible ? "shown" : "hidden") + ")"), cx, 8, 0xFFFFFFFF);

        List<Waypoint> waypoints = WaypointManager.getInstance().getWaypoints();
        int startY = 22;
        // The list band spans y = 22 to height - 55, clear of the footer buttons at height - 45.
        int endY = this.height - 55;
        int listW = this.width - 4;

        // An empty list returns early, so no headers or scrollbar are drawn.
        if (waypoints.isEmpty()) {
            graphics.centeredText(this.font, Component.literal("No waypoints yet. Press N to add one."), cx, startY + 20, 0xFF888888);
            return;
        }

        int contentHeight = waypoints.size() * ENTRY_H;
        if (contentHeight > endY - startY) {
            // The thumb's height is the visible fraction of the band, at least 16 px. With height
            // 277 the band is 200; 20 waypoints make 400 px of content, so the thumb is 100 px,
            // and at the maximum offset of 200 it spans 122 to 222, ending exactly at the band's
            // bottom.
            int sbH = Math.max(16, (int)((float)(endY - startY) / contentHeight * (endY - startY)));
            int sbY = startY + (int)((float)scrollOffset / contentHeight * (endY - startY));
            graphics.fill(this.width - 6, sbY, this.width - 2, sbY + sbH, 0x66FFFFFF);
        }

        int colName = 22;
        int colCoords = 140;
        int colDist = 270;
        int btnRight = listW - 12;

        // Headers sit 10 px above startY, so they are drawn before the clip begins.
        graphics.text(this.font, Component.literal("Name"), colName, startY - 10, 0xFF888888, true);
        graphics.text(this.font, Component.literal("Coords"), colCoords, startY - 10, 0xFF888888, true);

        // Clipping to the band cuts rows that are partly scrolled past its top or bottom.
        graphics.enableScissor(0, startY, this.width, endY);

        for (int i = 0; i < waypoints.size(); i++) {
            Waypoint wp = waypoints.get(i);
            int y = startY + i * ENTRY_H - scrollOffset;
            // Rows wholly outside the band are skipped; the one-row margin above keeps a partly
            // scrolled-off top row drawn.
            if (y < startY - ENTRY_H || y > endY) continue;
            boolean hovered = mouseY >= y && mouseY <= y + ENTRY_H && mouseX > 2 && mouseX < listW;
            graphics.fill(2, y, listW, y + ENTRY_H, hovered ? 0x44888888 : 0x22666666);

            // Hidden waypoints draw their icon, name, coordinates and distance at alpha 0x50
            // instead of opaque.
            int a = wp.visible ? 0xFF : 0x50;
            // Any alpha in wp.color is masked off before this row's alpha is applied.
            int nameColor = (a << 24) | (wp.color & 0xFFFFFF);
            int muted = (a << 24) | 0x999999;

            wp.icon.render(graphics, this.font, 14, y + ENTRY_H / 2, nameColor, 1.0f);

            String name = wp.name;
            int maxNameW = colCoords - colName - 4;
            // maxNameW is 140 - 22 - 4 = 114 px; a longer name is cut to 112 px and given "...".
            if (this.font.width(name) > maxNameW) {
                name = this.font.plainSubstrByWidth(name, maxNameW - 2) + "...";
            }
            graphics.text(this.font, Component.literal(name), colName, y + 6, nameColor, true);

            String coords = String.format("%.0f %.0f %.0f", wp.x, wp.y, wp.z);
            graphics.text(this.font, Component.literal(coords), colCoords, y + 6, muted, true);

            int dist = getDistanceToPlayer(wp);
            // -1 from getDistanceToPlayer, meaning no player, is shown as "?".
            String distStr = dist >= 0 ? dist + "m" : "?";
            graphics.text(this.font, Component.literal(distStr), colDist, y + 6, muted, true);

            // Edit (36 px), Hide/Show (36 px) and Del (28 px) sit at these offsets from btnRight;
            // mouseClicked tests the same ranges.
            int by = y + 3;
            drawBtn(graphics, "Edit", btnRight - 110, by, 36, mouseX, mouseY, 0x884488FF);
            drawBtn(graphics, wp.visible ? "Hide" : "Show", btnRight - 72, by, 36, mouseX, mouseY, wp.visible ? 0x88FFAA00 : 0x66666666);
            drawBtn(graphics, "Del", btnRight - 34, by, 28, mouseX, mouseY, 0x88FF4444);
        }

        graphics.disableScissor();
    }

    private void drawBtn(GuiGraphicsExtractor graphics, String label, int x, int y, int w, int mx, int my, int bg) {
        // The hover test includes both edges of the 14 px tall button.
        boolean over = mx >= x && mx <= x + w && my >= y && my <= y + 14;
        graphics.fill(x, y, x + w, y + 14, over ? 0xFF999999 : bg);
        graphics.fill(x + 1, y + 1, x + w - 1, y + 13, over ? 0xFF555555 : 0x44000000);
        graphics.centeredText(this.font, Component.literal(label), x + w / 2, y + 3, -1);
    }

    @Override
    public boolean mouseScrolled(double mx, double my, double horizontal, double vertical) {
        // Maximum scroll uses the drawn band of height - 77 as the viewport, so the last row ends
        // at its bottom edge.
        int max = Math.max(0, WaypointManager.getInstance().getWaypoints().size() * ENTRY_H - (this.height - 77));
        // One wheel notch (vertical = 1) moves 10 px, with positive values scrolling toward the
        // top; the clamp keeps the offset within 0..max.
        scrollOffset = Mth.clamp((int)(scrollOffset - vertical * ENTRY_H * 0.5), 0, max);
        return true;
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Footer buttons are handled by super; its result is not used here.
        super.mouseClicked(event, doubleClick);
        if (this.minecraft == null) return false;
        List<Waypoint> wps = WaypointManager.getInstance().getWaypoints();
        int startY = 22;
        int listW = this.width - 4;
        double mx = event.x();
        double my = event.y();
        // Row buttons are clipped to the band, so a click above or below it reaches none of them.
        if (my < startY || my >= this.height - 55) return false;

        for (int i = 0; i < wps.size(); i++) {
            Waypoint wp = wps.get(i);
            int y = startY + i * ENTRY_H - scrollOffset;
            // The same visibility test as drawing, so only drawn rows can be hit.
            if (y < startY - ENTRY_H || y > this.height - 55) continue;
            int by = y + 3;
            int bx = listW - 12;

            if (mx >= bx - 110 && mx <= bx - 74 && my >= by && my <= by + 14) {
                this.minecraft.gui.setScreen(new NewWaypointScreen(wp));
                return true;
            }
            if (mx >= bx - 72 && mx <= bx - 36 && my >= by && my <= by + 14) {
                // The visibility flag is flipped on the shared object and then persisted.
                wp.visible = !wp.visible;
                WaypointManager.getInstance().save();
                return true;
            }
            if (mx >= bx - 34 && mx <= bx - 6 && my >= by && my <= by + 14) {
                // Returning right away means the loop never goes on over the list it has just
                // changed.
                WaypointManager.getInstance().removeWaypoint(wp);
                return true;
            }
        }
        return false;
    }

    private int getDistanceToPlayer(Waypoint wp) {
        if (this.minecraft.player == null) return -1;
        double dx = wp.x - this.minecraft.player.getX();
        double dy = wp.y - this.minecraft.player.getY();
        double dz = wp.z - this.minecraft.player.getZ();
        return (int) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public void close() {
        this.minecraft.gui.setScreen(null);
    }

    @Override
    public boolean isPauseScreen() { return false; }
}
