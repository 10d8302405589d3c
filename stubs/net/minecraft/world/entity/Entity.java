// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class Entity {
    private final Level level;
    private final String name;
    private Vec3 position = new Vec3(0, 0, 0);
    private float yRot;
    private boolean removed;

    public Entity(Level level, String name) {
        this.level = level;
        this.name = name;
    }

    public Level level() { return level; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public double getX() { return position.x(); }
    public double getZ() { return position.z(); }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getYRot() { return yRot; }
    /**
     * Eye height and the 0.6 by 1.8 box are the same for every entity here; Minecraft takes them
     * from the type and pose.
     */
    public Vec3 getEyePosition() { return new Vec3(getX(), position.y() + 1.62, getZ()); }
    public AABB getBoundingBox() { return new AABB(getX() - 0.3, position.y(), getZ() - 0.3, getX() + 0.3, position.y() + 1.8, getZ() + 0.3); }
    public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }
    public Component getDisplayName() { return Component.literal(name); }
    public void discard() { removed = true; }
    public boolean isRemoved() { return removed; }
    public boolean isAlive() { return !removed; }
}
