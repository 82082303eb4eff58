/*
 * Checks what save writes back: a lowercase icon name loads as its constant, an unknown one
 * becomes SQUARE, and a true visible flag and a null dimension are left out of the file.
 */
package net.dorralio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonObject;
import org.junit.jupiter.api.Test;

class JsonRoundTripTest extends GameTest {
    @Test
    void savedFileKeepsIconByNameAndVisibleFlag() throws Exception {
        start(entry("Star", 1, 2, null, "").replace("CIRCLE", "star"),
                entry("Odd", 3, 4, "minecraft:overworld", ",\"visible\":false").replace("CIRCLE", "BANANA"));
        // Rewrites the file from the loaded list.
        WaypointManager.getInstance().save();

        JsonObject star = saved().get(0).getAsJsonObject();
        JsonObject odd = saved().get(1).getAsJsonObject();
        assertEquals("STAR", star.get("icon").getAsString());
        assertFalse(star.has("visible"));
        assertFalse(star.has("dimension"));
        assertEquals("SQUARE", odd.get("icon").getAsString());
        assertFalse(odd.get("visible").getAsBoolean());
    }
}
