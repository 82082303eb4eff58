/*
 * Lets the player create a waypoint or edit an existing one with a name box, three coordinate
 * boxes and a hue strip. init builds the widgets and fills them from the edited waypoint or, in
 * create mode, from the player's rounded position. extractRenderState draws the labels, the strip
 * and a swatch of selectedColor, and mouseClicked turns a click on the strip into a fully
 * saturated colour. onSave checks the input, then either overwrites the edited waypoint and saves
 * through WaypointManager or adds a new one, and closes the screen. hsvToRgb and hueOf convert
 * between strip position and packed colour so the thumb lands on the chosen hue.
 */
package net.dorralio.mod.screen;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.dorralio.mod.IconType;
import net.dorralio.mod.Waypoint;
import net.dorralio.mod.WaypointManager;

public class NewWaypointScreen extends Screen {
    private EditBox nameField;
    private EditBox xField;
    private EditBox yField;
    private EditBox zField;
    /**
     * Packed 0xRRGGBB with no alpha; alpha is OR'd in only when drawing. The default 0xFF5555 has
     * hue 0, so the thumb starts at the strip's left edge.
     */
    private int selectedColor = 0xFF5555;
    /**
     * Null means create mode; otherwise it is the waypoint whose fields onSave overwrites in
     * place.
     */
    private Waypoint existing;

    public NewWaypointScreen() {
        super(Component.literal("New Waypoint"));
    }

    public NewWaypointScreen(Waypoint edit) {
        super(Component.literal("Edit Waypoint"));
        this.existing = edit;
        this.selectedColor = edit.color;
    }

    @Override
    protected void init() {
        int cx = this.width / 2;
        int cy = this.height / 2;

        nameField = new EditBox(this.font, cx - 80, cy - 70, 160, 20, Component.literal("Waypoint Name"));
        nameField.setMaxLength(32);
        nameField.setHint(Component.literal("Waypoint name..."));
        if (existing != null) nameField.setValue(existing.name);
        this.addRenderableWidget(nameField);

        xField = new EditBox(this.font, cx - 70, cy - 42, 48, 18, Component.literal("X"));
        yField = new EditBox(this.font, cx - 18, cy - 42, 48, 18, Component.literal("Y"));
        zField = new EditBox(this.font, cx + 34, cy - 42, 48, 18, Component.literal("Z"));
        if (existing != null) {
            // "%.0f" rounds to whole numbers (12.6 shows as "13"), so saving an edit without
            // touching these boxes stores the rounded values.
            xField.setValue(String.format("%.0f", existing.x));
            yField.setValue(String.format("%.0f", existing.y));
            zField.setValue(String.format("%.0f", existing.z));
        } else if (this.minecraft.player != null) {
            xField.setValue(String.format("%.0f", this.minecraft.player.getX()));
            yField.setValue(String.format("%.0f", this.minecraft.player.getY()));
            zField.setValue(String.format("%.0f", this.minecraft.player.getZ()));
        }
        this.addRenderableWidget(xField);
        this.addRenderableWidget(yField);
        this.addRenderableWidget(zField);

        String label = (existing != null) ? "Save" : "Create";
        this.addRenderableWidget(Button.builder(Component.literal(label), this::onSave)
                .bounds(cx - 60, cy + 60, 120, 20).build());
        this.addRenderableWidget(Button.builder(Component.literal("Cancel"), b -> close())
                .bounds(cx - 40, cy + 85, 80, 20).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        int cx = this.width / 2;
        int cy = this.height / 2;

        graphics.centeredText(this.font, this.getTitle(), cx, cy - 95, 0xFFFFFFFF);

        graphics.text(this.font, Component.literal("Name:"), cx - 88, cy - 68, 0xFFAAAAAA, true);
        graphics.text(this.font, Component.literal("Coords:"), cx - 88, cy - 40, 0xFFAAAAAA, true);
        graphics.text(this.font, Component.literal("Color:"), cx - 88, cy - 10, 0xFFAAAAAA, true);

        drawColorSlider(graphics, cx - 80, cy + 4, 160, 14, mouseX, mouseY);

        // selectedColor carries no alpha, so full opacity is added for the ARGB fill.
        graphics.fill(cx - 80, cy + 24, cx - 64, cy + 40, selectedColor | 0xFF000000);
        graphics.text(this.font, Component.literal(String.format("#%06X", selectedColor)), cx - 58, cy + 27, 0xFFAAAAAA, true);
    }

    private void drawColorSlider(GuiGraphicsExtractor graphics, int x, int y, int w, int h, int mouseX, int mouseY) {
        for (int i = 0; i < w; i++) {
            // Hue runs from 0 to (w-1)/w, one step per column, so the last column stops just short
            // of wrapping back to red.
            float hue = (float) i / w;
            int color = hsvToRgb(hue, 1, 1);
            graphics.fill(x + i, y, x + i + 1, y + h, 0xFF000000 | color);
        }
        // Maps the colour back to a column: a click at column 40 gives hue 0.25, hsvToRgb yields
        // 0x7FFF00, and hueOf returns about 0.2503, which puts the thumb back at x + 40.
        int thumbX = x + (int)(hueOf(selectedColor) * w);
        // A 5 px white bar (-1 is opaque white) under a 3 px black one keeps the thumb visible on
        // every hue.
        graphics.fill(thumbX - 2, y - 2, thumbX + 3, y + h + 2, -1);
        graphics.fill(thumbX - 1, y - 1, thumbX + 2, y + h + 1, 0xFF000000);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // The result of super is not used; the value returned here says only whether the strip was
        // hit.
        super.mouseClicked(event, doubleClick);
        int cx = this.width / 2;
        int cy = this.height / 2;
        double mx = event.x();
        double my = event.y();
        int sx = cx - 80;
        int sy = cy + 4;
        int sw = 160;
        int sh = 14;
        // These bounds repeat those passed to drawColorSlider and must change with them. The right
        // edge is inclusive: mx = sx + 160 gives hue 1.0, which hsvToRgb wraps to the same red as
        // the left edge.
        if (mx >= sx && mx <= sx + sw && my >= sy && my <= sy + sh) {
            float hue = (float)((mx - sx) / sw);
            selectedColor = hsvToRgb(hue, 1, 1);
            return true;
        }
        return false;
    }

    private void onSave(Button button) {
        String name = nameField.getValue().trim();
        // A blank name makes the click do nothing and leaves the screen open.
        if (name.isEmpty()) return;
        double x, y, z;
        // If any box fails to parse as a double, including an empty one, the save is dropped
        // silently.
        try {
            x = Double.parseDouble(xField.getValue());
            y = Double.parseDouble(yField.getValue());
            z = Double.parseDouble(zField.getValue());
        } catch (NumberFormatException e) {
            return;
        }
        // The dimension is only used for a new waypoint; an edit keeps whatever dimension the
        // waypoint already has.
        String dim = this.minecraft.level != null
                ? this.minecraft.level.dimension().identifier().toString()
                : "minecraft:overworld";

        // The edited object is changed in place, so only a save call is needed; its icon,
        // dimension and visibility stay as they were.
        if (existing != null) {
            existing.name = name;
            existing.x = x;
            existing.y = y;
            existing.z = z;
            existing.color = selectedColor;
            WaypointManager.getInstance().save();
        } else {
            Waypoint wp = new Waypoint(name, x, y, z, selectedColor, IconType.SQUARE, dim);
            WaypointManager.getInstance().addWaypoint(wp);
        }
        close();
    }

    public void close() {
        // Clearing the screen returns straight to the game, even when this screen was opened from
        // the waypoint menu.
        this.minecraft.gui.setScreen(null);
    }

    @Override
    public boolean isPauseScreen() { return false; }

    // Converts HSV (each 0..1) to a packed 0xRRGGBB value.
    private static int hsvToRgb(float h, float s, float v) {
        // hi picks one of six hue sectors and f the position within it; h = 0.25 gives hi = 1, f =
        // 0.5. For h = 1, hi is 6 and the % 6 below wraps it to sector 0.
        int hi = (int)(h * 6);
        float f = h * 6 - hi;
        int p = (int)(v * (1 - s) * 255);
        int q = (int)(v * (1 - s * f) * 255);
        int t = (int)(v * (1 - s * (1 - f)) * 255);
        int r, g, b;
        switch (hi % 6) {
            case 0: r = (int)(v * 255); g = t; b = p; break;
            case 1: r = q; g = (int)(v * 255); b = p; break;
            case 2: r = p; g = (int)(v * 255); b = t; break;
            case 3: r = p; g = q; b = (int)(v * 255); break;
            case 4: r = t; g = p; b = (int)(v * 255); break;
            case 5: r = (int)(v * 255); g = p; b = q; break;
            default: r = 0; g = 0; b = 0; break;
        }
        return (r << 16) | (g << 8) | b;
    }

    // Returns the hue (0..1) of a packed 0xRRGGBB value; grey yields 0.
    private static float hueOf(int rgb) {
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = rgb & 0xFF;
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        // Grey, white and black have no hue, so the thumb goes to the left edge.
        if (max == min) return 0;
        float diff = max - min;
        float h;
        // Adding 6 when g < b keeps the red-sector hue positive: r=255, g=0, b=127 gives -0.498 +
        // 6 = 5.502, that is 0.917.
        if (max == r) h = (g - b) / diff + (g < b ? 6 : 0);
        else if (max == g) h = (b - r) / diff + 2;
        else h = (r - g) / diff + 4;
        return h / 6f;
    }
}
