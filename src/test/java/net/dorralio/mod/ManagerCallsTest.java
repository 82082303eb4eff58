/*
 * Checks that getNearest looks at all waypoints and that clearAll empties both the list and the
 * saved file.
 */
package net.dorralio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ManagerCallsTest extends GameTest {
    @Test
    void nearestAndClearAll() throws Exception {
        start(entry("Far", 0, -500, null, ""), entry("HiddenNether", 40, 30, "minecraft:the_nether", ",\"visible\":false"),
                entry("Mid", 0, 100, null, ""));
        WaypointManager manager = WaypointManager.getInstance();

        // Every waypoint counts, whatever its dimension or visibility.
        assertEquals("HiddenNether", manager.getNearest(30, 64, 20).name);
        // From (0, 64, 60), Mid is 40 blocks away, HiddenNether 50 (40 across and 30 along z) and
        // Far 560, so Mid is nearest.
        assertEquals("Mid", manager.getNearest(0, 64, 60).name);

        manager.clearAll();
        assertTrue(waypoints().isEmpty());
        assertEquals(0, saved().size());
        // With no waypoints left it gives null.
        assertNull(manager.getNearest(0, 64, 0));
    }
}
