/*
 * Defines ten waypoint marker kinds and draws each one at a screen point. render picks a path per
 * constant: DIAMOND, CIRCLE, CROSS, TRIANGLE, SQUARE and HEART are built from rectangle or
 * single-pixel fills centred on (x, y) and sized by scale, while the rest draw their stored text
 * glyph with the font. The colour is passed through as a packed ARGB int, so the caller's alpha
 * byte controls fading. fromOrdinal and fromName turn stored values back into a constant and fall
 * back to SQUARE for anything they cannot match.
 */
package net.dorralio.mod;

import java.util.Locale;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public enum IconType {
    STAR("★"),
    DIAMOND("♦"),
    CIRCLE("●"),
    CROSS("✚"),
    TRIANGLE("▲"),
    SQUARE("■"),
    HEART("♥"),
    ARROW("➤"),
    FLAG("⚑"),
    HOME("⌂");

    /**
     * Glyph drawn only by the default branch of render; the shape paths ignore it.
     */
    private final String symbol;

    IconType(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * Splits the int into its alpha, red, green and blue bytes and packs them back in the same
     * order, so the result equals the input.
     */
    private static int argbFromColor(int color) {
        int a = (color >> 24) & 0xFF;
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    public void render(GuiGraphicsExtractor graphics, Font font, int x, int y, int color, float scale) {
        // Zero or negative scale falls back to 1.0, so a scale of -2 draws default-size shapes.
        if (scale <= 0) scale = 1.0f;

        // STAR, ARROW, FLAG and HOME reach the default branch, which ignores scale.
        switch (this) {
            case DIAMOND:
                renderDiamond(graphics, x, y, color, scale);
                break;
            case CIRCLE:
                renderCircle(graphics, x, y, color, scale);
                break;
            case CROSS:
                renderCross(graphics, x, y, color, scale);
                break;
            case TRIANGLE:
                renderTriangle(graphics, x, y, color, scale);
                break;
            case SQUARE:
                renderSquare(graphics, x, y, color, scale);
                break;
            case HEART:
                renderHeart(graphics, x, y, color, scale);
                break;
            default:
                // The offset of 4 roughly centres an 8-pixel glyph on the point; like the shape
                // paths, alpha 0 keeps the symbol hidden.
                graphics.text(font, symbol, x - 4, y - 4, color, true);
                break;
        }
    }

    private void renderDiamond(GuiGraphicsExtractor graphics, int x, int y, int color, float scale) {
        // At scale 0.8, s = (int)4.0 = 4, so the diamond spans 9 pixels each way.
        int s = (int)(5 * scale);
        int argb = argbFromColor(color);
        // Each row's half-width shrinks by one per row away from the centre, so row 0 spans 2s+1
        // pixels and rows ±s span one; the +1 on right and bottom edges makes fill's exclusive
        // bounds include the end pixel.
        for (int row = -s; row <= s; row++) {
            int inset = Math.abs(row);
            graphics.fill(x - s + inset, y + row, x + s - inset + 1, y + row + 1, argb);
        }
    }

    private void renderCircle(GuiGraphicsExtractor graphics, int x, int y, int color, float scale) {
        // At scale 0.8 the radius is (int)3.2 = 3, so pixels with dx²+dy² ≤ 9 are filled with one
        // call each; a scale under 0.25 gives radius 0 and a single pixel.
        int radius = (int)(4 * scale);
        int argb = argbFromColor(color);
        for (int dy = -radius; dy <= radius; dy++) {
            for (int dx = -radius; dx <= radius; dx++) {
                if (dx * dx + dy * dy <= radius * radius) {
                    graphics.fill(x + dx, y + dy, x + dx + 1, y + dy + 1, argb);
                }
            }
        }
    }

    private void renderCross(GuiGraphicsExtractor graphics, int x, int y, int color, float scale) {
        int s = (int)(4 * scale);
        // Bar half-thickness is at least 1; at scale 0.8, s = 3 and t = 1, giving a 7×3 horizontal
        // bar and a 3×7 vertical one that overlap in the middle.
        int t = Math.max(1, (int)(1.5f * scale));
        int argb = argbFromColor(color);
        graphics.fill(x - s, y - t, x + s + 1, y + t + 1, argb);
        graphics.fill(x - t, y - s, x + t + 1, y + s + 1, argb);
    }

    private void renderTriangle(GuiGraphicsExtractor graphics, int x, int y, int color, float scale) {
        // At scale 0.8, s = 4 and rows 0..4 run from y - 2 to y + 2, widening from one pixel at
        // the apex to a nine-pixel base.
        int s = (int)(5 * scale);
        int argb = argbFromColor(color);
        for (int row = 0; row <= s; row++) {
            // This always evaluates to row, so the sides slope one pixel a row from the apex at
            // y - s/2; s = 0 would divide by zero, which needs scale under 0.2.
            int half = (row * s + s / 2) / s;
            graphics.fill(x - half, y - s / 2 + row, x + half + 1, y - s / 2 + row + 1, argb);
        }
    }

    private void renderSquare(GuiGraphicsExtractor graphics, int x, int y, int color, float scale) {
        // At scale 0.8, s = 3, so one fill covers a 7×7 block centred on the point.
        int s = (int)(4 * scale);
        int argb = argbFromColor(color);
        graphics.fill(x - s, y - s, x + s + 1, y + s + 1, argb);
    }

    private void renderHeart(GuiGraphicsExtractor graphics, int x, int y, int color, float scale) {
        int s = (int)(4 * scale);
        int argb = argbFromColor(color);
        // Each pixel in the (2s+1)² box is mapped to -1..1 on both axes and filled when inside the
        // curve; with s = 0 (scale under 0.25) the float divisions give NaN, the test fails and
        // nothing is drawn.
        for (int dy = -s; dy <= s; dy++) {
            for (int dx = -s; dx <= s; dx++) {
                float nx = (float)dx / s;
                float ny = (float)-dy / s;
                float heart = nx * nx + ny * ny - 1;
                // Implicit heart curve (x²+y²−1)³ − x²y³ ≤ 0 with y up; positive dy points down on
                // screen, so ny takes -dy and the point is at the bottom.
                heart = heart * heart * heart - nx * nx * ny * ny * ny;
                if (heart <= 0) {
                    graphics.fill(x + dx, y + dy, x + dx + 1, y + dy + 1, argb);
                }
            }
        }
    }

    /**
     * Returns the constant at that declaration position; anything outside 0..9, such as -1 or 10,
     * becomes SQUARE.
     */
    public static IconType fromOrdinal(int ordinal) {
        IconType[] values = values();
        if (ordinal >= 0 && ordinal < values.length) {
            return values[ordinal];
        }
        return SQUARE;
    }

    /**
     * Uppercasing with Locale.ROOT makes "heart" match HEART under any default locale; unknown or
     * empty names give SQUARE, while a null name throws NullPointerException, which this catch
     * does not handle.
     */
    public static IconType fromName(String name) {
        try {
            return valueOf(name.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return SQUARE;
        }
    }
}
