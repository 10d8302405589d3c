// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    /**
     * Set directly here; Minecraft derives both from the game mode.
     */
    public boolean creative, spectator;

    public Player(Level level, String name) { super(level, name); }
    public boolean isCreative() { return creative; }
    public boolean isSpectator() { return spectator; }
}
