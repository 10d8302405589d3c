// Stand-in for Minecraft's Monster.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Monster extends Entity {
    private Entity target;

    public Monster(Level level, String name) { super(level, name); }
    public Entity getTarget() { return target; }
    /**
     * Takes any Entity here; Minecraft's Mob takes a LivingEntity.
     */
    public void setTarget(Entity target) { this.target = target; }
}
