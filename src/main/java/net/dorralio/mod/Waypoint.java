package net.dorralio.mod;

import net.minecraft.world.phys.Vec3;

/**
 * A named point with a color and icon, in one dimension or, when dimension is null, in all of
 * them; changed in place by the screens and saved through WaypointManager.
 */
public class Waypoint {
    public String name;
    public double x, y, z;
    /**
     * Packed 0xRRGGBB with no alpha.
     */
    public int color;
    public IconType icon;
    public String dimension;
    public boolean visible = true;

    public Waypoint(String name, double x, double y, double z, int color, IconType icon, String dimension) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
        this.color = color;
        this.icon = icon;
        this.dimension = dimension;
    }

    // Straight-line 3D distance in blocks.
    public double distanceTo(Vec3 pos) {
        double dx = x - pos.x;
        double dy = y - pos.y;
        double dz = z - pos.z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * Degrees clockwise from north (-Z), in 0..360: east (+X) is 90, south (+Z) 180, west (-X)
     * 270.
     */
    public float getBearing(Vec3 from) {
        // atan2 takes the east offset first and the north offset second, north being from.z - z; a
        // point 100 east and 100 north gives 45.
        double degrees = Math.toDegrees(Math.atan2(x - from.x, from.z - z));
        // atan2 gives -180..180; adding 360 before the remainder turns west's -90 into 270.
        return (float) ((degrees + 360) % 360);
    }
}
