/*
 * Defines the mod's common settings: a static block creates a ForgeConfigSpec builder, lets Common
 * define five typed values inside a "general" section, then builds the finished spec. COMMON holds
 * the value handles that code reads with get(), and COMMON_SPEC is the spec handed to the loader
 * for registration.
 */
package com.example.spidersense;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ModConfig {
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final Common COMMON;
    
    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Common must be constructed before build(), since only values defined on the builder up
        // to that call become part of the spec.
        COMMON = new Common(builder);
        COMMON_SPEC = builder.build();
    }
    
    public static class Common {
        public final ForgeConfigSpec.IntValue detectionRadius;
        public final ForgeConfigSpec.BooleanValue enableSound;
        public final ForgeConfigSpec.BooleanValue prioritizeTargeting;
        public final ForgeConfigSpec.DoubleValue minPitch;
        public final ForgeConfigSpec.DoubleValue maxPitch;
        
        Common(ForgeConfigSpec.Builder builder) {
            builder.comment("Spider Sense Mod Configuration")
                   .push("general");
            
            // Accepts whole blocks from 5 to 64, defaulting to 16.
            detectionRadius = builder
                .comment("Detection radius for hostile mobs (in blocks)")
                .translation("spidersense.config.detection_radius")
                .defineInRange("detectionRadius", 16, 5, 64);
            
            enableSound = builder
                .comment("Enable sound alerts?")
                .translation("spidersense.config.enable_sound")
                .define("enableSound", true);
            
            prioritizeTargeting = builder
                .comment("Prioritize mobs that are targeting the player?")
                .translation("spidersense.config.prioritize_targeting")
                .define("prioritizeTargeting", true);
            
            // Both pitch settings share the 0.5 to 2.0 range.
            minPitch = builder
                .comment("Minimum sound pitch (for farthest mob)")
                .translation("spidersense.config.min_pitch")
                .defineInRange("minPitch", 0.8, 0.5, 2.0);
            
            maxPitch = builder
                .comment("Maximum sound pitch (for closest mob)")
                .translation("spidersense.config.max_pitch")
                .defineInRange("maxPitch", 1.5, 0.5, 2.0);
            
            // Closes the "general" section opened by push above; each push needs a matching pop.
            builder.pop();
        }
    }
}
