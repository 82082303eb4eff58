// Stand-in for Minecraft, for running the mod here without the game.
package net.minecraft.client.player;

import net.minecraft.world.phys.Vec3;

public class LocalPlayer {
    private double x, y = 64, z;
    private float yaw;

    // The start's side; yaw in the game's degrees (0 faces +Z, 90 -X, 180 -Z, -90 +X), not wrapped.
    public void setPosition(double x, double y, double z, float yaw) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
    }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    // The player does not move between ticks here, so every partial tick gives the same place.
    public Vec3 getPosition(float partialTick) {
        return new Vec3(x, y, z);
    }

    public float getYRot(float partialTick) {
        return yaw;
    }
}
