/*
 * Runs the mod end to end on stub Minecraft and Forge classes. Each test gets a new client-side
 * level and player from join, spawns monsters, posts END-phase ticks, and checks the action-bar
 * text and the pitches in the stub SoundManager's played list. The Minecraft instance, that list
 * and ModConfig.COMMON are static and shared by all tests. So join clears the bar and the sounds
 * first, and a test that changes settings sets them back.
 */
package com.example.spidersense;

import static com.example.spidersense.ModConfig.COMMON;
import static com.example.spidersense.SpiderSenseExample.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;
import org.junit.jupiter.api.Test;

class SpiderSenseModTest {
    final Player player = join(new Level(true));
    final List<SimpleSoundInstance> played = Minecraft.getInstance().getSoundManager().played;

    @Test
    void loadingRegistersTheCommonConfig() {
        assertSame(ModConfig.COMMON_SPEC, ModLoadingContext.get().configs.get(net.minecraftforge.fml.config.ModConfig.Type.COMMON));
    }

    @Test
    void warnsOfTheNearestVisibleLivingMobAndClearsWhenNoneIsVisible() {
        // This spider is nearer, at 2 blocks, but it is discarded, so it must not be the one
        // reported.
        spawn(player, "Spider", 0.5, 2.5).discard();
        spawn(player, "Zombie", 0.5, 6.5);
        player.level().setSolid(0, 65, 6);
        // 6.0 is the gap from z 0.5 to z 6.5, with both at y 64.
        assertEquals("\u26a0 Zombie - Front (6.0 blocks)", tick(player));
        player.level().setSolid(0, 65, 3);
        assertEquals("", tick(player));
    }

    @Test
    void alertsOnceForEachNewMobAtAPitchFromItsDistance() {
        for (double distance : new double[] {1, 6, 16.2}) {
            var mob = spawn(player, "Zombie", 0.5, 0.5 + distance);
            // Each mob gets two ticks but makes one sound, so a mob already warned of stays quiet,
            // and discarding it lets the next spawn count as new.
            tick(player);
            tick(player);
            mob.discard();
        }
        assertEquals(List.of(1.5f, 1.2375f, 0.8f), played.stream().map(SimpleSoundInstance::pitch).toList());
    }

    @Test
    void changedSettingsSteerTheNextTick() {
        spawn(player, "Zombie", 0.5, 6.5);
        var skeleton = spawn(player, "Skeleton", -7.5, 0.5);
        skeleton.setTarget(player);
        // The skeleton is 8 blocks away but targets the player, so it outranks the zombie at 6.
        assertTrue(tick(player).contains("Skeleton"));
        COMMON.prioritizeTargeting.set(false);
        COMMON.enableSound.set(false);
        assertTrue(tick(player).contains("Zombie"));
        // This is only the skeleton's first alert; with sound off, switching to the zombie adds
        // none.
        assertEquals(1, played.size());
        COMMON.prioritizeTargeting.set(true);
        skeleton.setPos(-8.5, 64, 0.5);
        assertTrue(tick(player).contains("Zombie"));
        // Both mobs, at 6 and 9 blocks, are now outside the radius.
        COMMON.detectionRadius.set(5);
        assertEquals("", tick(player));
        COMMON.detectionRadius.set(16);
        COMMON.enableSound.set(true);
    }

    @Test
    void directionIsOneOfEightSectorsAroundWhereThePlayerFaces() {
        // Yaw 450 equals 90, which in Minecraft faces -x. Each zombie sits opposite its angle at
        // |i - 9| blocks, shrinking from 9 to 2, so the newest is the nearest and is the one
        // reported; i = 0 gives (-8.5, 0.5), straight ahead.
        player.setYRot(450);
        String seen = "";
        for (int i = 0; i < 8; i++) {
            spawn(player, "Zombie", 0.5 + (i - 9) * Math.cos(i * Math.PI / 4), 0.5 + (i - 9) * Math.sin(i * Math.PI / 4));
            // Turns "⚠ Zombie - Front (9.0 blocks)" into ",Front,".
            seen += tick(player).replaceAll(".* - | \\(.*", ",");
        }
        assertEquals(",Front,,Front Right,,Right,,Back Right,,Back,,Back Left,,Left,,Front Left,", seen);
        player.setYRot(-10);
        // The offset (0.7, 0.7) is 45 degrees from south toward east, which is 35 degrees to the
        // left of a view turned 10 degrees the same way. At about 0.99 blocks it is nearer than
        // the eight zombies above.
        spawn(player, "Zombie", 1.2, 1.2);
        assertEquals("Front Left", tick(player).replaceAll(".* - | \\(.*", ""));
    }

    @Test
    void ignoresCreativeAndSpectatorModesStartPhaseOtherPlayersAndServerSideLevels() {
        spawn(player, "Zombie", 0.5, 6.5);
        var other = join(player.level());
        // join made the other player the client's player, so this restores the first and the other
        // player's tick is ignored.
        Minecraft.getInstance().player = player;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        assertEquals("", tick(other));
        // Puts a warning on the bar first, so the empty results below show that those ticks clear
        // it.
        tick(player);
        player.creative = true;
        assertEquals("", tick(player));
        player.creative = false;
        player.spectator = true;
        assertEquals("", tick(player));
        // join also makes this server-side player the client's player, so only the level's side
        // differs.
        var server = join(new Level(false));
        spawn(server, "Zombie", 0.5, 6.5);
        assertEquals("", tick(server));
    }
}
