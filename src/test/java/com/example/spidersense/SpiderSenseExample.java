package com.example.spidersense;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

// Does the game's part: constructs the mod as Forge does, makes a client world and posts client ticks.
public class SpiderSenseExample {
    static {
        // Runs once, so the mod is constructed a single time however many callers use this class.
        new SpiderSenseMod();
    }

    // The client's own player, at (0.5, 64, 0.5) facing south; nothing shown or played yet.
    static Player join(Level level) {
        Player player = new Player(level, "Steve");
        player.setPos(0.5, 64, 0.5);
        // Minecraft is one shared instance, so the last joined player becomes the client's player.
        Minecraft.getInstance().player = player;
        Minecraft.getInstance().gui.setOverlayMessage(Component.empty(), false);
        Minecraft.getInstance().getSoundManager().played.clear();
        return player;
    }

    static Monster spawn(Player player, String name, double x, double z) {
        Monster monster = new Monster(player.level(), name);
        // Same y as the player, so only x and z set direction and distance.
        monster.setPos(x, 64, z);
        player.level().addFreshEntity(monster);
        return monster;
    }

    // Posts the player's END phase tick and gives the action bar text.
    static String tick(Player player) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        return Minecraft.getInstance().gui.overlayMessage.getString();
    }

    public static void main(String[] args) {
        Player player = join(new Level(true));
        Monster zombie = spawn(player, "Zombie", 0.5, 6.5);
        spawn(player, "Skeleton", -7.5, 0.5).setTarget(player);
        show(player);
        // This block lies on the line from the player to the skeleton, eight blocks off along -x.
        player.level().setSolid(-4, 65, 0);
        show(player);
        zombie.discard();
        show(player);
    }

    static void show(Player player) {
        System.out.println("\"" + tick(player) + "\", sounds: " + Minecraft.getInstance().getSoundManager().played);
        // Each printed line then lists only that tick's sounds.
        Minecraft.getInstance().getSoundManager().played.clear();
    }
}
