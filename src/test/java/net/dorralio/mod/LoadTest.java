/*
 * Checks that starting the game loads the waypoint file in its order, reads a lowercase icon name
 * as its constant, and sets visible to true unless the entry sets it false.
 */
package net.dorralio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LoadTest extends GameTest {
    @Test
    void startReadsTheWaypointFile() throws Exception {
        start(entry("Camp", 10, -20, "minecraft:overworld", "").replace("CIRCLE", "heart"),
                entry("Mine", 1, 2, null, ",\"visible\":false"));

        // The list follows the order of the file.
        assertEquals(2, waypoints().size());
        Waypoint camp = waypoints().get(0);
        assertEquals("Camp", camp.name);
        assertEquals(IconType.HEART, camp.icon);
        // Camp's entry has no visible key.
        assertTrue(camp.visible);
        assertEquals(-20, camp.z);
        assertFalse(waypoints().get(1).visible);
        // The keys the entrypoint registered work.
        assertEquals("WaypointMenuScreen", run("key M"));
    }
}
