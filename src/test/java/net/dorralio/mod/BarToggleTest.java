/*
 * Checks that the H key and the menu's button at (270, 235) each switch the waypoint bar off and
 * on, with one waypoint straight ahead showing whether the bar is drawn.
 */
package net.dorralio.mod;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class BarToggleTest extends GameTest {
    @Test
    void hAndTheMenuButtonToggleTheBar() throws Exception {
        start(entry("Ahead", 0, -100, null, ""));
        run("pos 0 64 0 180");
        assertNotNull(drawn(shot(), "Ahead"));
        run("key H");
        assertNull(drawn(shot(), "Ahead"));
        run("key H");
        assertNotNull(drawn(shot(), "Ahead"));

        // The menu title names the state the click just set.
        run("key M", "click 270 235");
        assertNotNull(drawn(shot(), "Waypoints (hidden)"));
        run("key M");
        assertNull(drawn(shot(), "Ahead"));
        run("key M", "click 270 235", "key M");
        assertNotNull(drawn(shot(), "Ahead"));
    }
}
