package com.example.spidersense;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

@Mod(SpiderSenseMod.MOD_ID)
public class SpiderSenseMod {
    public static final String MOD_ID = "spidersense";
    
    private static final SoundEvent ALERT_SOUND = SoundEvent.createVariableRangeEvent(
        ResourceLocation.fromNamespaceAndPath(MOD_ID, "spider_sense_alert")
    );
    
    /**
     * Hostile shown on the previous tick; lets the sound play only when the chosen hostile
     * changes, and lets the overlay be cleared once rather than every tick.
     */
    private Monster lastDetectedHostile = null;
    
    public SpiderSenseMod() {
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, ModConfig.COMMON_SPEC);
        MinecraftForge.EVENT_BUS.register(this);
    }
    
    private boolean hasLineOfSight(Player player, Monster monster) {
        Vec3 playerEyes = player.getEyePosition();
        Vec3 monsterEyes = monster.getEyePosition();
        
        // The ray runs eye to eye, is stopped only by block collision shapes, ignores fluids, and
        // uses the player as the context entity.
        ClipContext context = new ClipContext(
            playerEyes, 
            monsterEyes, 
            ClipContext.Block.COLLIDER,
            ClipContext.Fluid.NONE,
            player
        );
        
        HitResult result = player.level().clip(context);
        // Si aucun bloc ne bloque la vue, ou si le point d'impact est à moins d'un bloc des yeux du monstre
        return result.getType() == HitResult.Type.MISS || 
               result.getLocation().distanceToSqr(monsterEyes) < 1.0;
    }
    
    private String getDirectionKey(Player player, Monster monster) {
        double dx = monster.getX() - player.getX();
        double dz = monster.getZ() - player.getZ();
        
        // Angle du joueur en degrés (Minecraft: 0=sud, 90=ouest, 180=nord, 270=est)
        double playerYaw = (player.getYRot() % 360 + 360) % 360;
        
        // Angle absolu vers le monstre
        double angleToMonster = (Math.toDegrees(Math.atan2(dz, dx)) + 360) % 360;
        
        // Angle relatif (0 = devant, 90 = droite, 180 = derrière, 270 = gauche)
        double relativeAngle = ((angleToMonster - playerYaw - 90) % 360 + 360) % 360;
        
        // Example: yaw 0 faces +Z; a monster at dx -1, dz 0 gives atan2 180, so relative 180 - 0 -
        // 90 = 90, which is "right". Each key covers a 45° sector centred on its direction, with
        // front wrapping across 0.
        if (relativeAngle >= 337.5 || relativeAngle < 22.5) {
            return "spidersense.direction.front";
        } else if (relativeAngle >= 22.5 && relativeAngle < 67.5) {
            return "spidersense.direction.front_right";
        } else if (relativeAngle >= 67.5 && relativeAngle < 112.5) {
            return "spidersense.direction.right";
        } else if (relativeAngle >= 112.5 && relativeAngle < 157.5) {
            return "spidersense.direction.back_right";
        } else if (relativeAngle >= 157.5 && relativeAngle < 202.5) {
            return "spidersense.direction.back";
        } else if (relativeAngle >= 202.5 && relativeAngle < 247.5) {
            return "spidersense.direction.back_left";
        } else if (relativeAngle >= 247.5 && relativeAngle < 292.5) {
            return "spidersense.direction.left";
        } else {
            return "spidersense.direction.front_left";
        }
    }
    
    // Calcule le pitch selon la distance
    private float calculatePitch(double distance, double maxDistance) {
        double minPitchValue = ModConfig.COMMON.minPitch.get();
        double maxPitchValue = ModConfig.COMMON.maxPitch.get();
        
        // Flooring maxDistance at 1 keeps the division defined. Example with pitches 0.8 and 1.5
        // and radius 16: distance 8 gives 1.5 - 0.7 × 0.5 = 1.15.
        maxDistance = Math.max(1, maxDistance);
        
        // À un bloc ou moins, on utilise le pitch maximum
        if (distance <= 1.0) {
            return (float) maxPitchValue;
        }
        
        // Si distance dépasse maxDistance, on utilise le pitch minimum
        if (distance >= maxDistance) {
            return (float) minPitchValue;
        }
        
        // Calcul linéaire du pitch
        // Plus on est proche, plus le pitch est élevé
        float pitch = (float) (maxPitchValue - (maxPitchValue - minPitchValue) * (distance / maxDistance));
        
        // S'assurer que le pitch reste dans les limites valides
        return Math.max((float) minPitchValue, Math.min((float) maxPitchValue, pitch));
    }
    
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires twice per tick and for every player on both sides; these checks
        // keep one run per tick for the local client player, testing the side before the
        // client-only Minecraft class is touched.
        if (event.phase != TickEvent.Phase.END) return;
        if (!event.player.level().isClientSide) return;
        if (event.player != Minecraft.getInstance().player) return;
        
        Player player = event.player;
        
        // Ne pas afficher en mode spectateur ou créatif
        if (player.isSpectator() || player.isCreative()) {
            if (lastDetectedHostile != null) {
                Minecraft.getInstance().gui.setOverlayMessage(Component.empty(), false);
                lastDetectedHostile = null;
            }
            return;
        }
        
        // The radius inflates the player's bounding box on every axis, so the search area is a
        // box; hostiles in its corners can lie beyond the radius, where calculatePitch returns
        // minPitch.
        int detectionRadius = ModConfig.COMMON.detectionRadius.get();
        boolean prioritizeTargeting = ModConfig.COMMON.prioritizeTargeting.get();
        
        // Chercher tous les monstres vivants dans le rayon de détection
        List<Monster> hostiles = player.level().getEntitiesOfClass(
            Monster.class,
            player.getBoundingBox().inflate(detectionRadius),
            monster -> !monster.isRemoved() && monster.isAlive()
        );
        
        // Filtrer les monstres visibles et calculer leur distance
        Monster mostDangerousHostile = null;
        double minEffectiveDistanceSq = Double.MAX_VALUE;
        
        for (Monster hostile : hostiles) {
            if (hasLineOfSight(player, hostile)) {
                double distanceSq = player.distanceToSqr(hostile);
                double effectiveDistanceSq = distanceSq;
                
                // Priorité si le monstre cible le joueur
                if (prioritizeTargeting && hostile.getTarget() == player) {
                    // Halving the squared distance divides the distance by about 1.41: a targeting
                    // hostile at 10 blocks (100 to 50) beats a non-targeting one at 7.5 blocks
                    // (56.25).
                    effectiveDistanceSq *= 0.5; // Divise la distance effective au carré par 2
                }
                
                // Strict comparison keeps the earlier hostile on a tie; the MAX_VALUE start lets
                // the first visible one win.
                if (effectiveDistanceSq < minEffectiveDistanceSq) {
                    minEffectiveDistanceSq = effectiveDistanceSq;
                    mostDangerousHostile = hostile;
                }
            }
        }
        
        if (mostDangerousHostile != null) {
            // Jouer le son seulement si c'est un nouveau monstre détecté
            boolean isNewTarget = !mostDangerousHostile.equals(lastDetectedHostile);
            
            if (ModConfig.COMMON.enableSound.get() && isNewTarget) {
                double actualDistance = Math.sqrt(player.distanceToSqr(mostDangerousHostile));
                float pitch = calculatePitch(actualDistance, detectionRadius);
                
                // Jouer le son avec le pitch calculé
                Minecraft.getInstance().getSoundManager().play(
                    SimpleSoundInstance.forUI(ALERT_SOUND, 1.0f, pitch)
                );
            }
            
            lastDetectedHostile = mostDangerousHostile;
            
            // Calculer la distance réelle (non effective)
            double exactDistance = Math.sqrt(player.distanceToSqr(mostDangerousHostile));
            String directionKey = getDirectionKey(player, mostDangerousHostile);
            
            Component message = Component.literal("\u26a0 ")
                .append(mostDangerousHostile.getDisplayName())
                .append(" - ")
                .append(Component.translatable(directionKey))
                .append(" (")
                .append(Component.translatable("spidersense.distance", String.format("%.1f", exactDistance)))
                .append(")");
            
            // Rewritten every tick while a hostile stays visible so direction and distance stay
            // current.
            Minecraft.getInstance().gui.setOverlayMessage(message, false);
        } else {
            // Effacer le message si aucun monstre visible
            if (lastDetectedHostile != null) {
                // Cleared only on the tick the last hostile is lost, so the overlay is not blanked
                // on every later tick.
                lastDetectedHostile = null;
                Minecraft.getInstance().gui.setOverlayMessage(Component.empty(), false);
            }
        }
    }
}
