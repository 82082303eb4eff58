package net.dorralio.mod;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in game with the mod in a temporary game folder and drives it with the start's
 * commands; each test class runs in a JVM of its own, so each gets a fresh game.
 */
abstract class GameTest {
    @TempDir
    Path gameDir;

    Path saveFile() {
        return gameDir.resolve("config/dorralio/waypoints.json");
    }

    // Writes the waypoint file when one is given, then starts the game.
    void start(String... entries) throws Exception {
        if (entries.length > 0) {
            Files.createDirectories(saveFile().getParent());
            Files.writeString(saveFile(), "[" + String.join(",", entries) + "]");
        }
        Main.start(gameDir);
    }

    // A waypoint as the file holds it, at height 64; dimension may be null, extra adds fields.
    static String entry(String name, double x, double z, String dimension, String extra) {
        // Coordinates print with a decimal point, as 100.0; color 5614335 is 0x55AAFF. Tests
        // change the icon by replacing CIRCLE, and extra must start with a comma.
        return String.format("{\"name\":\"%s\",\"x\":%s,\"y\":64,\"z\":%s,\"color\":5614335,\"icon\":\"CIRCLE\","
                + "\"dimension\":%s%s}", name, x, z, dimension == null ? "null" : "\"" + dimension + "\"", extra);
    }

    // Runs the commands and gives what the last one printed.
    String run(String... commands) {
        String out = "";
        for (String command : commands) out = Main.command(command);
        return out;
    }

    String shot() {
        return run("shot " + gameDir.resolve("shot.png"));
    }

    JsonArray saved() throws IOException {
        return JsonParser.parseString(Files.readString(saveFile())).getAsJsonArray();
    }

    List<Waypoint> waypoints() {
        return WaypointManager.getInstance().getWaypoints();
    }

    // The drawn text that is exactly this one, as {x, y, #AARRGGBB}, or null when it is not drawn.
    static String[] drawn(String shot, String text) {
        for (String line : shot.split("\n")) {
            // A limit of 4 keeps spaces inside the text, so a row such as 140 64 -50 matches
            // whole.
            String[] parts = line.split(" ", 4);
            // Only the first line with that text counts.
            if (parts.length == 4 && parts[3].equals(text)) return parts;
        }
        return null;
    }

    static int xOf(String shot, String text) {
        // Fails with a NullPointerException when the text is not drawn.
        return Integer.parseInt(drawn(shot, text)[0]);
    }
}
