package net.dorralio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class MenuTest extends GameTest {
    @Test
    void menuListsAndScrollsToTheLastWaypoint() throws Exception {
        String[] entries = new String[15];
        for (int i = 0; i < 15; i++) entries[i] = entry("WP" + i, i * 10, -50, "minecraft:overworld", "");
        start(entries);

        assertEquals("WaypointMenuScreen", run("key M"));
        String menu = shot();
        assertNotNull(drawn(menu, "Waypoints (shown)"));
        assertNotNull(drawn(menu, "Name"));
        assertNotNull(drawn(menu, "Coords"));
        assertNotNull(drawn(menu, "WP0"));

        // At the end of the scroll the last row ends at the band's bottom, y = 215: all of it shows.
        run("scroll -50");
        String end = shot();
        List<String> lastRow = Arrays.stream(end.split("\n")).filter(line -> line.matches("\\d+ 201 .*"))
                .map(line -> line.split(" ", 4)[3]).toList();
        assertEquals(List.of("WP14", "140 64 -50", "148m", "Edit", "Hide", "Del"), lastRow);

        // M closes the menu it opened.
        assertEquals("no screen", run("key M"));

        // One notch down, WP10's row buttons lie clipped under the band, partly behind Close: a
        // click there, beside or on Close, reaches none of them.
        run("key M", "scroll -1", "click 440 222");
        // The click under the band deleted nothing.
        assertEquals(15, waypoints().size());
        // 360, 227 is on Close, which shuts the menu.
        assertEquals("no screen", run("click 360 227"));
    }
}
