package net.dorralio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BarTest extends GameTest {
    @Test
    void barDrawsTheNearestInViewByBearing() throws Exception {
        String here = "minecraft:overworld";
        start(entry("NE", 100, -100, here, ""), entry("NW", -100, -100, here, ""), entry("Behind", 0, 100, here, ""),
                entry("Side", 100, -9, here, ""), entry("F1", 0, -200, here, ""), entry("F2", 0, -300, here, ""),
                entry("F3", 0, -400, here, ""), entry("Far", 0, -1500, null, ""), entry("Ninth", 0, -2000, here, ""),
                entry("Nether", 0, -50, "minecraft:the_nether", ""),
                entry("Hidden", 0, -60, here, ",\"visible\":false"));
        // Yaw 180 faces north, so bearing 0 is the bar's centre.
        run("pos 0 64 0 180");
        String bar = shot();

        // Facing north: north-east is right of the centre (x = 240), north-west left of it.
        // Two pixels a degree: 45 degrees right puts its centre at 330.
        assertEquals(330 - 6, xOf(bar, "NE"));
        assertTrue(xOf(bar, "NW") < 240);
        // NE and NW are both 141.4 blocks off, 100 on X and 100 on Z, drawn in whole metres.
        assertNotNull(drawn(bar, "141m"));
        // Far, 1500 blocks off and shown in any dimension, reads 1.5km; five 6 px characters
        // centred on 240 start at 225.
        assertEquals(240 - 15, xOf(bar, "1.5km"));
        for (String shown : new String[] {"F1", "F2", "F3", "Far"}) assertNotNull(drawn(bar, shown), shown);
        // Out of the 80-degree view, past the eight nearest, another dimension, hidden.
        for (String hidden : new String[] {"Behind", "Side", "Ninth", "Nether", "Hidden"}) {
            assertNull(drawn(bar, hidden), hidden);
        }
    }
}
