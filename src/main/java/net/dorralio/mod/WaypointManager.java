/*
 * Holds one in-memory list of waypoints and mirrors it to a pretty-printed JSON file under the
 * config directory. init must run first to set the file path and load; until then load does
 * nothing and save returns early. Each add, remove or clear rewrites the whole file, and the
 * nested WaypointData class is the on-disk shape that converts to and from Waypoint.
 */
package net.dorralio.mod;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class WaypointManager {

    private static WaypointManager instance;
    private final List<Waypoint> waypoints = new ArrayList<>();
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private File saveFile;

    private WaypointManager() {}

    /**
     * Created lazily on the first call; all callers share this instance and its list.
     */
    public static WaypointManager getInstance() {
        if(instance == null) instance = new WaypointManager();
        return instance;
    }

    public void init() {
        saveFile = new File(FabricLoader.getInstance().getConfigDir().toFile(), "dorralio/waypoints.json");
        load();
    }

    public void load() {
        if(saveFile != null && saveFile.exists()) {
            try(FileReader reader = new FileReader(saveFile)) {
                // The anonymous TypeToken subclass keeps the generic type so Gson builds
                // WaypointData objects rather than maps.
                Type type = new TypeToken<List<WaypointData>>(){}.getType();
                List<WaypointData> dataList = gson.fromJson(reader, type);
                // Clearing happens only after parsing succeeds, so a malformed file leaves the
                // current list intact; an empty file parses to null and leaves the list empty.
                waypoints.clear();
                if(dataList != null) {
                    for(WaypointData data : dataList) {
                        waypoints.add(data.toWaypoint());
                    }
                }
            } catch(Exception e) {
                // Read and parse errors are printed and swallowed.
                e.printStackTrace();
            }
        }
    }

    public void save() {
        if(saveFile == null) return;
        
        List<WaypointData> dataList = new ArrayList<>();
        for(Waypoint wp : waypoints) {
            dataList.add(new WaypointData(wp));
        }
        
        // Creates the folder on first save; FileWriter then truncates and rewrites the file, and
        // write failures are only printed, so memory and disk can differ.
        saveFile.getParentFile().mkdirs();
        try(FileWriter writer = new FileWriter(saveFile)) {
            gson.toJson(dataList, writer);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list, not a copy; changes made through it reach the file only at the next
     * add, remove or clear.
     */
    public List<Waypoint> getWaypoints() { return waypoints; }

    public void addWaypoint(Waypoint wp) {
        waypoints.add(wp);
        save();
    }

    public void removeWaypoint(Waypoint wp) {
        // Drops the first element equal to wp; if none matches, the list is unchanged but the file
        // is still rewritten.
        waypoints.remove(wp);
        save();
    }

    public void clearAll() {
        waypoints.clear();
        save();
    }

    public Waypoint getNearest(double x, double y, double z) {
        Waypoint nearest = null;
        double nearestDist = Double.MAX_VALUE;
        for(Waypoint wp : waypoints) {
            double dist = Math.sqrt(Math.pow(wp.x - x, 2) + Math.pow(wp.y - y, 2) + Math.pow(wp.z - z, 2));
            if(dist < nearestDist) {
                nearestDist = dist;
                nearest = wp;
            }
        }
        return nearest;
    }

    /**
     * Field names become the JSON keys, so renaming one changes the file format.
     */
    private static class WaypointData {
        String name;
        double x, y, z;
        int color;
        String icon;
        String dimension;
        /**
         * Boxed so a visible waypoint can be stored as null; Gson omits null fields by default, so
         * only hidden waypoints write this key, and files without it read back as visible.
         */
        Boolean visible;

        WaypointData(Waypoint wp) {
            this.name = wp.name;
            this.x = wp.x;
            this.y = wp.y;
            this.z = wp.z;
            this.color = wp.color;
            // Icons are stored by constant name; a null icon is written as SQUARE, and unknown
            // names read back as SQUARE through fromName.
            this.icon = wp.icon != null ? wp.icon.name() : "SQUARE";
            this.dimension = wp.dimension;
            this.visible = wp.visible ? null : false; // null = default true
        }

        Waypoint toWaypoint() {
            Waypoint wp = new Waypoint(name, x, y, z, color, IconType.fromName(icon), dimension);
            wp.visible = visible == null || visible;
            return wp;
        }
    }
}
