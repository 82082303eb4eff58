package net.dorralio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class YawTest extends GameTest {
    @Test
    void bearingMeetsTheUnwrappedYaw() throws Exception {
        start(entry("N", 0, -100, null, ""), entry("E", 100, 0, null, ""), entry("S", 0, 100, null, ""),
                entry("W", -100, 0, null, ""), entry("NNW", -20, -200, null, ""));
        // The game's yaw: 0 faces south, 90 west, 180 north, -90 east; a one-letter name is drawn from 3 px left.
        String[][] facing = {{"0", "S"}, {"90", "W"}, {"180", "N"}, {"-90", "E"}};
        for (String[] yawAndAhead : facing) {
            String ahead = yawAndAhead[1];
            run("pos 0 64 0 " + yawAndAhead[0]);
            assertEquals(240 - 3, xOf(shot(), ahead), ahead);
        }
        // Below -180 the bar is the same as at that yaw plus 720: yaw -530 faces as 190 does.
        run("pos 0 64 0 190");
        String bar190 = shot();
        // Yaw 190 faces bearing 10; NNW, at bearing 354.3, is 15.7 degrees left, 31 px at two a
        // degree, and its 18 px name starts 9 px further left.
        assertEquals(240 - 31 - 9, xOf(bar190, "NNW"));
        run("pos 0 64 0 -530");
        assertEquals(bar190, shot());
        run("pos 0 64 0 0");
        String bar0 = shot();
        // -720 is two full turns from 0.
        run("pos 0 64 0 -720");
        assertEquals(bar0, shot());
    }
}
