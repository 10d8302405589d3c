// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public class Level {
    public final boolean isClientSide;
    private final List<Entity> entities = new ArrayList<>();
    private final Set<List<Double>> solidBlocks = new HashSet<>();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public void setSolid(int x, int y, int z) { solidBlocks.add(List.of((double) x, (double) y, (double) z)); }

    /**
     * Discarded entities stay listed here; Minecraft removes them from the level.
     */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
            .filter(entity -> entity.getBoundingBox().intersects(area) && filter.test(entity)).toList();
    }

    public HitResult clip(ClipContext context) {
        Vec3 a = context.from(), b = context.to();
        // Samples 1001 points rather than tracing each block crossed, and ignores the context's
        // block and fluid modes.
        for (int i = 0; i <= 1000; i++) {
            Vec3 p = new Vec3(a.x() + (b.x() - a.x()) * i / 1000, a.y() + (b.y() - a.y()) * i / 1000, a.z() + (b.z() - a.z()) * i / 1000);
            if (solidBlocks.contains(List.of(Math.floor(p.x()), Math.floor(p.y()), Math.floor(p.z())))) return new HitResult(HitResult.Type.BLOCK, p);
        }
        return new HitResult(HitResult.Type.MISS, b);
    }
}
