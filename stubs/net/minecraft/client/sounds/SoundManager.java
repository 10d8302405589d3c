// Stand-in for Minecraft's SoundManager.
package net.minecraft.client.sounds;

import java.util.*;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.ResourceLocation;

public class SoundManager {
    public final List<SimpleSoundInstance> played = new ArrayList<>();

    public void play(SimpleSoundInstance sound) {
        ResourceLocation event = sound.sound().location();
        // Only records sounds listed in sounds.json and plays nothing, unlike Minecraft.
        if (new ResourceLocation(event.namespace(), "sounds.json").readJson().has(event.path())) played.add(sound);
    }
}
