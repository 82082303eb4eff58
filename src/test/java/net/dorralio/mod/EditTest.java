/*
 * Opens the first row's Edit button from the menu and checks that saving the form changes that
 * same waypoint object and writes the change to the file.
 */
package net.dorralio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class EditTest extends GameTest {
    @Test
    void editSavesThatSameWaypoint() throws Exception {
        start(entry("Old", 1, 3, "minecraft:the_end", ""));
        Waypoint original = waypoints().get(0);

        run("key M");
        assertEquals("NewWaypointScreen", run("click 370 30"));
        String form = shot();
        assertNotNull(drawn(form, "Edit Waypoint"));
        assertNotNull(drawn(form, "Old"));
        // The entry's color 5614335 is 0x55AAFF, shown here as hex.
        assertNotNull(drawn(form, "#55AAFF"));

        // Click 300 100 selects the Z field.
        assertEquals("no screen", run("click 200 75", "type Renamed", "click 300 100", "type 9", "click 240 205"));
        assertEquals(1, waypoints().size());
        // The form changes the loaded object itself rather than adding a new one, and the icon and
        // dimension it was not given stay as loaded.
        assertSame(original, waypoints().get(0));
        assertEquals("Renamed", original.name);
        assertEquals(9, original.z);
        assertEquals(IconType.CIRCLE, original.icon);
        assertEquals("minecraft:the_end", original.dimension);
        assertEquals("Renamed", saved().get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(9, saved().get(0).getAsJsonObject().get("z").getAsDouble());
    }
}
