/*
 * Checks the menu row buttons: Hide at 410 30 clears visible and saves it, the same spot, now
 * Show, sets it back, and Del at 444 30 removes the first waypoint from both the list and the
 * file.
 */
package net.dorralio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HideDeleteTest extends GameTest {
    @Test
    void rowButtonsHideShowAndDelete() throws Exception {
        start(entry("A", 0, -50, null, ""), entry("B", 0, -60, null, ""));
        // Kept to check that the buttons change this object itself.
        Waypoint a = waypoints().get(0);

        run("key M", "click 410 30");
        assertFalse(a.visible);
        assertFalse(saved().get(0).getAsJsonObject().get("visible").getAsBoolean());
        assertNotNull(drawn(shot(), "Show"));

        run("click 410 30");
        assertTrue(a.visible);
        // A visible waypoint is saved without any visible key.
        assertFalse(saved().get(0).getAsJsonObject().has("visible"));

        // Deleting keeps the menu open.
        assertEquals("WaypointMenuScreen", run("click 444 30"));
        assertEquals(1, waypoints().size());
        assertEquals("B", waypoints().get(0).name);
        assertEquals(1, saved().size());
        assertEquals("B", saved().get(0).getAsJsonObject().get("name").getAsString());
    }
}
