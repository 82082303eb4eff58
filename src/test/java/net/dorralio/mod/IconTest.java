package net.dorralio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import org.junit.jupiter.api.Test;

class IconTest {
    // The painted pixels in each painted row of the icon, drawn at its menu size, top row first.
    static List<Integer> rowWidths(IconType icon) {
        // 21 by 21 leaves room round an icon centred at 10, 10.
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(21, 21);
        icon.render(graphics, null, 10, 10, 0xFFFFFFFF, 1.0f);
        List<Integer> widths = new ArrayList<>();
        for (int y = 0; y < 21; y++) {
            int width = 0;
            // Untouched pixels stay 0, transparent black, so any paint counts.
            for (int x = 0; x < 21; x++) if (graphics.image().getRGB(x, y) != 0) width++;
            if (width > 0) widths.add(width);
        }
        return widths;
    }

    @Test
    void shapesAreDrawnTheRightWayUp() {
        assertEquals(List.of(1, 3, 5, 7, 9, 11, 9, 7, 5, 3, 1), rowWidths(IconType.DIAMOND));
        // Point on top, widest row at the bottom.
        assertEquals(List.of(1, 3, 5, 7, 9, 11), rowWidths(IconType.TRIANGLE));
        // The heart's lobes are on top and its point at the bottom.
        List<Integer> heart = rowWidths(IconType.HEART);
        assertTrue(heart.get(0) > heart.get(heart.size() - 1), heart.toString());
        // A faded diamond's middle row is painted once, as faint as the rows beside it.
        GuiGraphicsExtractor faded = new GuiGraphicsExtractor(21, 21);
        IconType.DIAMOND.render(faded, null, 10, 10, 0x80FFFFFF, 1.0f);
        // Painting the row twice at alpha 0x80 would blend it more opaque than its neighbour.
        assertEquals(faded.image().getRGB(10, 11), faded.image().getRGB(10, 10));
    }
}
