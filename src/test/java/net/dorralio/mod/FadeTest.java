/*
 * Checks that a waypoint straight ahead fades as the player nears it: full alpha at 10 blocks,
 * 0x7F at 7.5, and at 4 neither its name nor its star icon is drawn.
 */
package net.dorralio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class FadeTest extends GameTest {
    @Test
    void closeWaypointsFadeOut() throws Exception {
        start(entry("Spot", 0, 0, null, "").replace("CIRCLE", "STAR"));
        // Straight ahead, so only the proximity fade sets the alpha.
        run("pos 0 64 10 180");
        assertEquals("#FF55AAFF", drawn(shot(), "Spot")[2]);
        run("pos 0 64 7.5 180");
        assertEquals("#7F55AAFF", drawn(shot(), "Spot")[2]);
        run("pos 0 64 4 180");
        String near = shot();
        assertNull(drawn(near, "Spot"));
        // The star icon is drawn as this text character.
        assertNull(drawn(near, "★"));
    }
}
