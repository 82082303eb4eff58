/*
 * Drives the form opened with N: it starts filled from the player's position, refuses an empty
 * name or an unparsable coordinate, and saves a waypoint in the player's current dimension.
 */
package net.dorralio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import org.junit.jupiter.api.Test;

class CreateTest extends GameTest {
    @Test
    void newWaypointFormCreatesAtThePlayer() throws Exception {
        start();
        run("pos 5 70 -3 0", "dim minecraft:the_nether");
        // Each command prints the open screen's class name, or no screen once it has closed.
        assertEquals("NewWaypointScreen", run("key N"));
        String form = shot();
        assertNotNull(drawn(form, "New Waypoint"));
        assertNotNull(drawn(form, "Name:"));
        assertNotNull(drawn(form, "70"));

        // An empty name, then an unparsable X, leave the form open and add nothing.
        assertEquals("NewWaypointScreen", run("click 240 205"));
        // Click 200 75 selects the name field and 190 100 the X field, and the click at 240 205
        // submits the form.
        assertEquals("NewWaypointScreen", run("click 200 75", "type Nether portal", "click 190 100", "type abc", "click 240 205"));
        assertTrue(waypoints().isEmpty());

        // 40 px into the 160 px slider is hue 0.25.
        assertEquals("no screen", run("click 190 100", "type 5", "click 200 145", "click 240 205"));
        assertEquals(1, waypoints().size());
        JsonObject saved = saved().get(0).getAsJsonObject();
        assertEquals("Nether portal", saved.get("name").getAsString());
        assertEquals(5, saved.get("x").getAsDouble());
        // Y and Z were never typed, so they keep the player's 70 and -3.
        assertEquals(70, saved.get("y").getAsDouble());
        assertEquals(-3, saved.get("z").getAsDouble());
        assertEquals("minecraft:the_nether", saved.get("dimension").getAsString());
        assertEquals(0x7FFF00, saved.get("color").getAsInt());
    }
}
