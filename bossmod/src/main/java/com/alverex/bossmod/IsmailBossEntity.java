/*
 * Runs a boss monster on the server as a set of timed sequences layered over an attack picker
 * driven by cooldowns. Each m_8107_ call hands control to the first sequence whose flag is set.
 * Otherwise it watches health thresholds that start the split and the despair sequence, counts
 * cooldowns down and lets handleDynamicCombat pick an attack from the distance and one random
 * draw. m_6469_ refuses damage during sequences and turns a lethal hit into the last stand, whose
 * end kills the boss so m_6667_ hands out rewards. BossHandler carries out the attacks, while this
 * class owns the flags, timers and cooldowns, and m_7380_/m_7378_ persist the phase state.
 */
package com.alverex.bossmod;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class IsmailBossEntity extends Monster {
    /**
     * Synced slot holding the UUID of the copied player, empty until setClonedProfile writes it or
     * a save restores it.
     */
    private static final EntityDataAccessor<Optional<UUID>> CLONED_PLAYER_UUID = SynchedEntityData.m_135353_(IsmailBossEntity.class, EntityDataSerializers.f_135041_);

    /**
     * Sequence flags and their timers. Each timer counts calls of its handler, and each handler
     * clears its flag when its timer reaches the end.
     */
    private boolean isIntroActive = false;
    private int introTicks = 0;
    private boolean isWaitingForClones = false;
    private boolean hasKageBunshinTriggered = false;
    private boolean isPhaseTwo = false;
    private boolean isClone = false;
    private int outOfSightTicks = 0;
    private int stuckTicks = 0;

    private boolean isSsj2Transforming = false;
    private int ssj2Timer = 0;
    private boolean isVegetaMode = false;
    private int vegetaTimer = 0;

    private boolean isFinalDespairActive = false;
    private boolean isDespairTransforming = false;
    private int despairTimer = 0;

    /**
     * Cooldowns count down by one per updateCooldowns call and are never saved, so a reloaded boss
     * starts with all of them at zero.
     */
    private int comboCooldown = 0;
    private int domainExpansionCooldown = 0;
    private int finalFlashCooldown = 0;
    private int kamehamehaCooldown = 0;
    private int shadowBarrageCooldown = 0;
    private int shadowNovaCooldown = 0;
    private int transmissionCooldown = 0;
    private int cinematicCooldown = 0;
    
    /**
     * -1 means no combo is running; 0 to 2 name the next step executeComboStep performs.
     */
    private int currentComboStep = -1;

    private boolean isFinalFlashCharging = false;
    private int finalFlashChargeTicks = 0;
    private Vec3 finalFlashLockPos = null;
    /**
     * Counts charged beams fired by this boss; it is saved, so reloading does not restore uses
     * past MAX_FINAL_FLASH.
     */
    private int finalFlashUses = 0;
    private static final int MAX_FINAL_FLASH = 2;

    /**
     * UUIDs of clones this boss waits on; trackClone adds them and checkClonesStatus drops the
     * dead or missing ones.
     */
    private final List<UUID> activeClones = new ArrayList<>();

    private boolean isCinematicActive = false;
    private int cinematicTimer = 0;
    /**
     * returnLocation is where the cinematic started and where endCinematicSequence puts the boss
     * back; cinematicTarget is only held in memory.
     */
    private Vec3 returnLocation = null;
    private ServerPlayer cinematicTarget = null;

    private final ServerBossEvent bossEvent = (ServerBossEvent) new ServerBossEvent(Component.m_237113_("Karanlık Yansıma"), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS).m_7003_(true);

    public IsmailBossEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_20340_(true);
    }

    public void m_8107_() {
        super.m_8107_();
        // Everything below runs only on the server side, which is what makes the ServerLevel casts
        // in the handlers hold.
        if (this.m_9236_().f_46443_) return;
        
        // Only the first set flag in this order runs, and the early return also skips stuck
        // checks, sight checks, cooldowns and bar progress until that sequence ends.
        if (isDespairTransforming) { handleDespairTransformation(); return; }
        if (isFinalFlashCharging) { handleFinalFlashCharging(); return; }
        if (isCinematicActive) { handleCinematicSequence(); return; }
        if (isVegetaMode) { handleVegetaMode(); return; }
        if (isIntroActive) { handleIntro(); return; }
        if (isSsj2Transforming) { handleSsj2Transformation(); return; }

        // Either of these two conditions counts as stuck; it must hold on 36 calls in a row before
        // the explosion runs, and any free call resets the count.
        if (this.f_19862_ || this.m_5830_()) {
            this.stuckTicks++;
            if (this.stuckTicks > 35) {
                BossHandler.executeStuckExplosion(this);
                this.stuckTicks = 0;
            }
        } else {
            this.stuckTicks = 0;
        }

        LivingEntity target = this.m_5448_();
        // Clones skip this block; the main boss sends its level this call unless the level check
        // already holds, and pulls the target to itself after 200 calls in a row without line of
        // sight.
        if (target != null && !this.isClone) {
            ServerLevel sl = (ServerLevel) this.m_9236_();
            if (!sl.m_46470_()) sl.m_8606_(0, 24000, true, true);
            if (!this.m_21574_().m_148306_(target)) {
                this.outOfSightTicks++;
                if (this.outOfSightTicks >= 200) {
                    BossHandler.pullPlayerToBoss(this, (ServerPlayer) target);
                    this.outOfSightTicks = 0;
                }
            } else {
                this.outOfSightTicks = 0;
            }
        }

        if (isFinalDespairActive) {
            BossHandler.executeFinalDespairVisuals(this);
        }

        // The effect lasts 40 and is reapplied every 20 calls, so it never lapses while either
        // phase flag stays set.
        if (isPhaseTwo || isFinalDespairActive) {
            if (!this.m_9236_().f_46443_) {
                ServerLevel sl = (ServerLevel) this.m_9236_();
                sl.m_8767_(ParticleTypes.f_123765_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 4, 0.4, 0.8, 0.4, 0.02);
                sl.m_8767_(ParticleTypes.f_123760_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 3, 0.3, 0.6, 0.3, 0.05);
                if (isFinalDespairActive) {
                    sl.m_8767_(ParticleTypes.f_123745_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 2, 0.4, 0.8, 0.4, 0.01);
                }

                if (this.f_19797_ % 5 == 0) {
                    BossHandler.executeSsj2Aura(this, this.f_19797_);
                    if (this.f_19797_ % 20 == 0) {
                        this.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 40, 0, false, false)); 
                    }
                }
            }
        }

        // Waiting for clones returns before the health checks and updateCooldowns, so cooldowns
        // and the bar's progress freeze until checkClonesStatus releases the boss.
        if (isWaitingForClones) { checkClonesStatus(); return; }

        // The despair check comes before the split check. If m_21233_ returns 300, despair starts
        // below 30 and the split at 150 or less. A boss that drops from above 150 to below 30
        // first transforms and only splits once despair is over.
        if (!this.isClone && !this.isFinalDespairActive && !isDespairTransforming && this.m_21223_() < (this.m_21233_() * 0.1)) {
            isDespairTransforming = true;
            despairTimer = 0;
            this.m_20334_(0, 0, 0);
            return;
        }

        if (!this.isClone && !this.hasKageBunshinTriggered && this.m_21223_() <= (this.m_21233_() * 0.5)) {
            this.hasKageBunshinTriggered = true;
            BossHandler.executeKageBunshin(this);
            return;
        }

        updateCooldowns();
        // Progress is health over maximum, so it stays between 0 and 1 as long as health stays in
        // range.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        // Attacks are only picked once comboCooldown reaches zero, which is how each attack and
        // combo step spaces out the next.
        if (this.m_5448_() != null && comboCooldown <= 0) {
            handleDynamicCombat();
        }
    }

    private void handleDespairTransformation() {
        // Despair lasts 100 calls with a slow upward push. The player message and effects go out
        // once at call 1, lightning strikes every 15 calls, and the crater of radius 5 opens at
        // call 90.
        despairTimer++;
        this.m_20331_(true);
        this.m_20334_(0, 0.04, 0);
        ServerLevel sl = (ServerLevel) this.m_9236_();
        
        if (despairTimer == 1) {
            sl.m_6907_().forEach(p -> {
                p.m_213846_(Component.m_237113_("§0§l[!] GERÇEKLİK PARÇALANIYOR..."));
                p.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));
                p.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0));
            });
            sl.m_5594_(null, this.m_20183_(), SoundEvents.f_11894_, SoundSource.HOSTILE, 3.0f, 0.5f);
        }

        if (despairTimer % 15 == 0) {
            LightningBolt lightning = EntityType.f_20465_.m_20615_(sl);
            if (lightning != null) { lightning.m_20219_(this.m_20182_()); lightning.m_20874_(true); sl.m_7967_(lightning); }
        }
        
        if (despairTimer == 90) {
            triggerPhysicalCrater(sl, 5.0);
        }

        if (despairTimer % 2 == 0) {
            sl.m_8767_(ParticleTypes.f_123765_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 20, 3, 3, 3, 0.1);
            sl.m_8767_(ParticleTypes.f_123745_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 10, 1.5, 1.5, 1.5, 0.05);
            if (despairTimer % 10 == 0) {
                sl.m_5594_(null, this.m_20183_(), SoundEvents.f_215771_, SoundSource.HOSTILE, 1f, 0.5f);
            }
        }

        // At the end the damage attribute is raised to 45 and the name is rebuilt. The replace
        // removes the exact prefix handleSsj2Transformation writes, so the two strings must stay
        // in step.
        if (despairTimer >= 100) {
            isDespairTransforming = false;
            isFinalDespairActive = true;
            this.m_20331_(false);
            sl.m_5594_(null, this.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 2.5f, 0.5f);
            sl.m_8767_(ParticleTypes.f_123812_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 5, 0, 0, 0, 0);
            
            this.m_21051_(Attributes.f_22281_).m_22100_(45.0);
            this.m_6593_(Component.m_237113_("§0§l[SON ÇARESİZLİK] §c" + this.m_5446_().getString().replace("§6§l[SSJ2] ", "")));
            this.bossEvent.m_6451_(BossEvent.BossBarColor.WHITE);
        }
    }

    private void handleDynamicCombat() {
        // A pending combo step runs before any distance check, so a started combo finishes
        // wherever the target moves.
        if (currentComboStep != -1) {
            executeComboStep();
            return;
        }

        double dist = this.m_20270_(this.m_5448_());
        // One draw r is tested against every threshold below. With dist 10, r 0.2 and the barrage
        // cooling down, the beam charge needs r below 0.15 and fails, so the kamehameha at below
        // 0.3 fires.
        float r = this.f_19796_.m_188501_();

        // The cinematic is only chosen in phase two against a player target, with a 5% chance per
        // eligible call and 3000 calls of cooldown.
        if (isPhaseTwo && cinematicCooldown <= 0 && r < 0.05f && this.m_5448_() instanceof ServerPlayer sp) {
            isCinematicActive = true;
            cinematicTimer = 0;
            cinematicTarget = sp;
            returnLocation = this.m_20182_();
            cinematicCooldown = 3000;
            return;
        }

        if (dist < 7.0) {
            if (shadowNovaCooldown <= 0 && r < 0.4f) {
                BossHandler.executeShadowNova(this);
                shadowNovaCooldown = 300;
                comboCooldown = 60;
                return;
            }
            // If the nova is not chosen and the retreat is ready, the boss always moves 15 blocks
            // away along the line from the target through itself, keeping its own height. With the
            // boss at (0,64,0) and the target at (3,64,4), the direction is (-0.6,0,-0.8) and the
            // boss lands at (-9,64,-12).
            if (transmissionCooldown <= 0) {
                Vec3 escapePos = this.m_20182_().m_82546_(this.m_5448_().m_20182_()).m_82541_().m_82490_(15.0).m_82549_(this.m_20182_());
                this.m_6021_(escapePos.f_82479_, this.m_20186_(), escapePos.f_82481_);
                transmissionCooldown = 50;
                comboCooldown = 40;
                return;
            }
        }

        if (dist >= 7.0 && dist <= 25.0) {
            if (shadowBarrageCooldown <= 0 && r < 0.25f) {
                BossHandler.executeShadowBarrage(this);
                shadowBarrageCooldown = 200;
                comboCooldown = 50;
                return;
            }
            // Starting the charge sets no comboCooldown; the charge takes over the following calls
            // through the early return in m_8107_ and sets comboCooldown to 160 when it fires.
            if (!isClone && isPhaseTwo && finalFlashUses < MAX_FINAL_FLASH && finalFlashCooldown <= 0 && r < 0.15f) {
                isFinalFlashCharging = true;
                finalFlashChargeTicks = 0;
                finalFlashUses++;
                finalFlashCooldown = 1200;
                return;
            }
            if (kamehamehaCooldown <= 0 && r < 0.3f) {
                BossHandler.executeKamehameha(this);
                kamehamehaCooldown = 160;
                comboCooldown = 40;
                return;
            }
            // The combo only starts when the teleport is ready, so step 0 normally succeeds and
            // runs at once in this call.
            if (transmissionCooldown <= 0 && r < 0.5f) {
                currentComboStep = 0;
                executeComboStep();
                return;
            }
        }

        // Beyond 25 blocks the only option is the teleport, and it is taken whenever its cooldown
        // is done.
        if (dist > 25.0 && transmissionCooldown <= 0) {
            BossHandler.executeInstantTransmission(this);
            transmissionCooldown = 50;
            comboCooldown = 40;
        }
    }

    private void handleFinalFlashCharging() {
        finalFlashChargeTicks++;
        ServerLevel sl = (ServerLevel) this.m_9236_();
        BossHandler.executeFinalFlashChargeEffects(this, finalFlashChargeTicks);
        LivingEntity target = this.m_5448_();
        if (target != null) {
            // For calls 1 to 35 the boss keeps facing the target and relocks the aim half of
            // m_20192_ above the target's position. After that the aim stays frozen, a sound plays
            // at call 36, and the beam fires at call 50.
            if (finalFlashChargeTicks < 36) {
                this.m_21391_(target, 360.0F, 360.0F);
                finalFlashLockPos = target.m_20182_().m_82520_(0, target.m_20192_() / 2.0, 0);
            } else if (finalFlashChargeTicks == 36) {
                sl.m_5594_(null, this.m_20183_(), SoundEvents.f_11668_, SoundSource.HOSTILE, 2f, 0.5f);
            }
        }
        if (finalFlashChargeTicks >= 50) {
            isFinalFlashCharging = false;
            finalFlashChargeTicks = 0;
            // The fire point falls back from the locked aim to the target's position, then to a
            // point ahead of the boss when there is no target.
            Vec3 firePos = (finalFlashLockPos != null) ? finalFlashLockPos : (target != null ? target.m_20182_() : this.m_20182_().m_82549_(this.m_20154_()));
            BossHandler.executeFinalFlash(this, firePos);
            finalFlashLockPos = null;
            comboCooldown = 160;
        }
    }

    private void handleIntro() {
        // The intro lasts 100 calls of downward drift, with lightning at every 15th call (six
        // strikes, 15 to 90), then clears both flags set here and plays a sound.
        introTicks++;
        this.m_20331_(true);
        this.m_20242_(true);
        ServerLevel sl = (ServerLevel) this.m_9236_();
        if (introTicks < 100) {
            this.m_20334_(0, -0.08, 0);
            sl.m_8767_(ParticleTypes.f_123789_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 8, 0.5, 0.5, 0.5, 0.02);
            if (introTicks % 15 == 0) BossHandler.executeIntroLightning(sl, this.m_20182_());
        } else {
            isIntroActive = false;
            this.m_20331_(false);
            this.m_20242_(false);
            sl.m_5594_(null, this.m_20183_(), SoundEvents.f_12563_, SoundSource.HOSTILE, 1.5f, 1.0f);
        }
    }

    private void handleSsj2Transformation() {
        // This sequence starts from checkClonesStatus. It rises for 100 calls with lightning every
        // 15 and a crater of radius 4 at call 90, then enters phase two with new attribute values,
        // a red bar and a name prefix.
        ssj2Timer++;
        this.m_20331_(true);
        this.m_20242_(true);
        this.m_20334_(0, 0.05, 0);
        ServerLevel sl = (ServerLevel) this.m_9236_();
        BossHandler.executeSsj2Aura(this, ssj2Timer);
        
        if (ssj2Timer % 15 == 0) {
            LightningBolt lightning = EntityType.f_20465_.m_20615_(sl);
            if (lightning != null) { lightning.m_20219_(this.m_20182_()); lightning.m_20874_(true); sl.m_7967_(lightning); }
        }
        
        if (ssj2Timer == 90) {
            triggerPhysicalCrater(sl, 4.0);
        }

        if (ssj2Timer >= 100) {
            isSsj2Transforming = false;
            isPhaseTwo = true;
            this.m_20331_(false);
            this.m_20242_(false);
            
            // SSJ2 silahı
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42393_));
            
            this.m_21051_(Attributes.f_22279_).m_22100_(0.35);
            this.m_21051_(Attributes.f_22281_).m_22100_(20.0);
            this.bossEvent.m_6451_(BossEvent.BossBarColor.RED);
            sl.m_5594_(null, this.m_20183_(), SoundEvents.f_12090_, SoundSource.HOSTILE, 2.0f, 0.5f);
            // The "Karanlık " prefix removed here is the one m_6518_ adds, and the prefix written
            // in its place is the one the despair sequence removes later.
            String currentName = this.m_5446_().getString().replace("Karanlık ", "");
            this.m_6593_(Component.m_237113_("§6§l[SSJ2] §c" + currentName));
        }
    }

    /**
     * Last-stand sequence. Health is pinned at 1 for 140 ticks. Then it explodes, clears the
     * weather, drops the blade at the nearest player within 32 blocks and is killed, so the death
     * drops and the advancement follow.
     */
    private void handleVegetaMode() {
        vegetaTimer++;
        this.m_21153_(1.0f); // Can her tick 1'de tutulur
        ServerLevel sl = (ServerLevel) this.m_9236_();
        // Particles and sound come every 10 calls and lightning every 15, so lightning strikes
        // nine times (15 to 135) before the crater of radius 6 at call 130.
        if (vegetaTimer % 10 == 0) { 
            sl.m_8767_(ParticleTypes.f_123747_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 1, 0, 0, 0, 0); 
            sl.m_5594_(null, this.m_20183_(), SoundEvents.f_12090_, SoundSource.HOSTILE, 1f, 1f); 
        }
        if (vegetaTimer % 15 == 0) { 
            LightningBolt lightning = EntityType.f_20465_.m_20615_(sl); 
            if (lightning != null) { lightning.m_20219_(this.m_20182_()); lightning.m_20874_(true); sl.m_7967_(lightning); } 
        }
        if (vegetaTimer == 130) {
            triggerPhysicalCrater(sl, 6.0);
        }
        if (vegetaTimer >= 140) {
            // The pinned flag is cleared before the explosion. From call 140 on, m_6469_ accepts
            // damage again, so the kill that follows goes through.
            this.m_20331_(false);
            sl.m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 6.5f, Level.ExplosionInteraction.BLOCK);
            sl.m_8606_(24000, 0, false, false);
            // The reward is spawned at the nearest player's position, and no blade drops when
            // nobody is within 32 blocks.
            Player winner = sl.m_45930_(this, 32.0);
            if (winner != null) {
                ItemEntity swordDrop = new ItemEntity(sl, winner.m_20185_(), winner.m_20186_(), winner.m_20189_(), new ItemStack(ModItems.SHADOW_BLADE.get()));
                swordDrop.m_146915_(true);
                sl.m_7967_(swordDrop);
            }
            this.m_6074_();
        }
    }

    private void handleCinematicSequence() {
        cinematicTimer++;
        // The target is checked every call; if it is gone or dead, or was lost on reload, the
        // sequence ends and the boss returns to returnLocation.
        if (cinematicTarget == null || !cinematicTarget.m_6084_()) { endCinematicSequence(); return; }

        ServerLevel sl = (ServerLevel) this.m_9236_();
        this.m_20331_(true);
        this.m_20242_(true);

        // At call 20 the boss and target move 90 blocks above the starting point. An attack step
        // runs every 12 calls between 61 and 239 (14 steps, 72 to 228), and the final explosion at
        // call 280 ends the sequence.
        if (cinematicTimer == 20) {
            Vec3 skyPos = returnLocation.m_82520_(0, 90, 0);
            this.m_6021_(skyPos.f_82479_, skyPos.f_82480_, skyPos.f_82481_);
            cinematicTarget.m_6021_(skyPos.f_82479_, skyPos.f_82480_, skyPos.f_82481_);
            cinematicTarget.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 200, 0));
            sl.m_5594_(null, cinematicTarget.m_20183_(), SoundEvents.f_11894_, SoundSource.HOSTILE, 2f, 0.5f);
        } else if (cinematicTimer > 60 && cinematicTimer < 240) {
            if (cinematicTimer % 12 == 0) {
                BossHandler.executeCinematicAttackStep(this, cinematicTarget);
            }
        } else if (cinematicTimer >= 280) {
            sl.m_254849_(this, cinematicTarget.m_20185_(), cinematicTarget.m_20186_(), cinematicTarget.m_20189_(), 4.0f, Level.ExplosionInteraction.NONE);
            endCinematicSequence();
        }
    }

    private void updateCooldowns() {
        // Each cooldown drops by one per call and stops at zero, so an attack is ready on the
        // first call its value is zero or below.
        if (comboCooldown > 0) comboCooldown--;
        if (domainExpansionCooldown > 0) domainExpansionCooldown--;
        if (finalFlashCooldown > 0) finalFlashCooldown--;
        if (kamehamehaCooldown > 0) kamehamehaCooldown--;
        if (cinematicCooldown > 0) cinematicCooldown--;
        if (shadowBarrageCooldown > 0) shadowBarrageCooldown--;
        if (shadowNovaCooldown > 0) shadowNovaCooldown--;
        if (transmissionCooldown > 0) transmissionCooldown--;
    }

    private void executeComboStep() {
        switch (currentComboStep) {
            case 0:
                // Step 0 teleports and gives 15 calls before step 1. If the teleport is not ready,
                // the combo is dropped.
                if (transmissionCooldown <= 0) {
                    BossHandler.executeInstantTransmission(this);
                    transmissionCooldown = 50;
                    currentComboStep = 1;
                    comboCooldown = 15;
                } else {
                    currentComboStep = -1;
                }
                break;
            case 1:
                // Step 1 fires the kamehameha only if its cooldown is done and does not restart
                // that cooldown. Only in phase two does the combo go on to step 2.
                if (kamehamehaCooldown <= 0) BossHandler.executeKamehameha(this);
                currentComboStep = isPhaseTwo ? 2: -1;
                comboCooldown = 25;
                break;
            case 2:
                BossHandler.executeSolarFlare(this);
                currentComboStep = -1;
                comboCooldown = 60;
                break;
        }
    }

    private void checkClonesStatus() {
        ServerLevel sl = (ServerLevel) this.m_9236_();
        // The list can shrink to empty on the same call the last clone dies, since removal and the
        // empty check run back to back.
        activeClones.removeIf(uuid -> sl.m_8791_(uuid) == null || !sl.m_8791_(uuid).m_6084_());
        if (activeClones.isEmpty()) {
            isWaitingForClones = false;
            // Ending the wait starts the transformation and undoes the m_6842_ flag set by
            // startWaitingForClones. The other flag set there stays true until the transformation
            // clears it.
            isSsj2Transforming = true;
            ssj2Timer = 0;
            this.m_6842_(false);
            sl.m_6907_().forEach(player -> player.m_213846_(Component.m_237113_("§c§l" + this.m_5446_().getString() + ": §fKuklalarım bitti... Artık asıl gücü tatma zamanın geldi!")));
        }
    }

    /**
     * All damage is refused during any sequence, until the kill that ends the last stand at 140
     * ticks, and while the boss waits for its clones. A hit that would kill a non-clone starts the
     * last stand instead, so the boss cannot die from a hit.
     */
    public boolean m_6469_(DamageSource src, float amt) {
        if (this.m_9236_().f_46443_) return super.m_6469_(src, amt);
        if ((this.isVegetaMode && this.vegetaTimer < 140) || this.isWaitingForClones || this.isIntroActive || this.isSsj2Transforming || this.isFinalFlashCharging || this.isCinematicActive || this.isDespairTransforming) return false;
        // A clone takes lethal hits normally; the main boss takes the hit as the start of the last
        // stand and loses no health. With 5 health and a hit of 5, 5 - 5 is 0, so the last stand
        // starts.
        if (!this.isClone && !this.isVegetaMode && this.m_21223_() - amt <= 0.0f) {
            this.isVegetaMode = true;
            this.m_20331_(true);
            this.m_9236_().m_6907_().forEach(p -> p.m_213846_(Component.m_237113_("§c§l" + this.m_5446_().getString() + ": §fBEN BİR PRENSİM! BU ŞEKİLDE YENİLEMEM!")));
            return false;
        }

        boolean hurt = super.m_6469_(src, amt);
        // After a hit that lands, the main boss has an 8% chance to teleport, but only when the
        // teleport cooldown is done.
        if (hurt && !this.isClone && this.f_19796_.m_188501_() < 0.08f && transmissionCooldown <= 0) {
            BossHandler.executeInstantTransmission(this);
            transmissionCooldown = 50;
        }
        return hurt;
    }

    private void endCinematicSequence() {
        // Clears both flags set during the sequence and gives 120 calls before the next attack
        // pick.
        this.isCinematicActive = false;
        this.m_20331_(false);
        this.m_20242_(false);
        if (returnLocation != null) this.m_6021_(returnLocation.f_82479_, returnLocation.f_82480_, returnLocation.f_82481_);
        this.cinematicTarget = null;
        this.comboCooldown = 120;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Base attribute values; the transformations later replace some of them.
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 300.0)
            .m_22268_(Attributes.f_22281_, 10.0)
            .m_22268_(Attributes.f_22279_, 0.23)
            .m_22268_(Attributes.f_22277_, 64.0);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance diff, MobSpawnType type, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        // The intro starts on spawn, and the nearest player within 64 blocks becomes the copied
        // profile and the source of the name.
        setIntroActive(true);
        Player target = world.m_6018_().m_45930_(this, 64.0);
        if (target != null) {
            this.setClonedProfile(target.m_36316_());
            this.m_6593_(Component.m_237113_("Karanlık " + target.m_7755_().getString()));
        }
        return super.m_6518_(world, diff, type, data, tag);
    }

    /**
     * Only the main boss adds players to its bar, but removal is unconditional.
     */
    public void m_6457_(ServerPlayer player) { if (!isClone) this.bossEvent.m_6543_(player); }
    public void m_6452_(ServerPlayer player) { this.bossEvent.m_6539_(player); }

    @Override
    public void m_6593_(@Nullable Component name) {
        // Every name change, including the phase prefixes, is pushed to the bar's title, while a
        // null name leaves the bar title as it was.
        super.m_6593_(name);
        if (name != null) this.bossEvent.m_6456_(name);
    }

    protected void m_8099_() {
        // Goals in priority order: float at 0, melee at 4, strolling at 5, looking at players at
        // 6; the target selector picks the nearest Player.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public boolean isClone() { return isClone; }
    public void setClone(boolean clone) { isClone = clone; }
    public void setIntroActive(boolean active) { isIntroActive = active; introTicks = 0; }
    /**
     * Both flags set here are released by checkClonesStatus and the transformation once every
     * tracked clone is gone.
     */
    public void startWaitingForClones() { isWaitingForClones = true; this.m_6842_(true); this.m_20331_(true); }

    public void trackClone(IsmailBossEntity clone) {
        activeClones.add(clone.m_20148_());
    }

    /**
     * A null profile leaves the synced slot untouched.
     */
    public void setClonedProfile(GameProfile profile) { if (profile != null) this.f_19804_.m_135381_(CLONED_PLAYER_UUID, Optional.of(profile.getId())); }
    /**
     * Builds a profile from the stored UUID and the current display name, so the name includes
     * whatever prefix the phase has added; with no UUID stored it returns null.
     */
    public GameProfile getClonedProfile() { return this.f_19804_.m_135370_(CLONED_PLAYER_UUID).map(uuid -> new GameProfile(uuid, this.m_5446_().getString())).orElse(null); }
    /**
     * Registers the synced slot with an empty default, which the set and get calls above rely on.
     */
    protected void m_8097_() { super.m_8097_(); this.f_19804_.m_135372_(CLONED_PLAYER_UUID, Optional.empty()); }

    /**
     * Saves the copied player, the phase flags and the timers of the running sequence, so a boss
     * loaded again goes on where it was: a clone stays a clone, a waiting boss still waits for
     * its tracked clones, and the split does not repeat. The cinematic's target is not kept, so a
     * loaded cinematic ends at once at its saved return point.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        this.f_19804_.m_135370_(CLONED_PLAYER_UUID).ifPresent(uuid -> tag.m_128362_("ClonedUUID", uuid));
        tag.m_128379_("IsClone", isClone);
        tag.m_128379_("IntroActive", isIntroActive);
        tag.m_128405_("IntroTicks", introTicks);
        tag.m_128379_("WaitingForClones", isWaitingForClones);
        tag.m_128379_("KageBunshinTriggered", hasKageBunshinTriggered);
        tag.m_128379_("PhaseTwo", isPhaseTwo);
        tag.m_128379_("Ssj2Transforming", isSsj2Transforming);
        tag.m_128405_("Ssj2Timer", ssj2Timer);
        tag.m_128379_("VegetaMode", isVegetaMode);
        tag.m_128405_("VegetaTimer", vegetaTimer);
        tag.m_128379_("FinalDespairActive", isFinalDespairActive);
        tag.m_128379_("DespairTransforming", isDespairTransforming);
        tag.m_128405_("DespairTimer", despairTimer);
        tag.m_128405_("FinalFlashUses", finalFlashUses);
        tag.m_128379_("CinematicActive", isCinematicActive);
        // The return point is only written when set; m_7378_ checks the ReturnX key before reading
        // all three coordinates.
        if (returnLocation != null) { tag.m_128347_("ReturnX", returnLocation.f_82479_); tag.m_128347_("ReturnY", returnLocation.f_82480_); tag.m_128347_("ReturnZ", returnLocation.f_82481_); }
        // Clone UUIDs are stored as a count plus keys Clone0 to CloneN-1, and m_7378_ reads the
        // same keys back in order.
        tag.m_128405_("CloneCount", activeClones.size());
        for (int i = 0; i < activeClones.size(); i++) tag.m_128362_("Clone" + i, activeClones.get(i));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("ClonedUUID")) this.f_19804_.m_135381_(CLONED_PLAYER_UUID, Optional.of(tag.m_128342_("ClonedUUID")));
        // Missing keys read as false or 0, so a tag with none of these keys leaves a boss with no
        // sequence running.
        isClone = tag.m_128471_("IsClone");
        isIntroActive = tag.m_128471_("IntroActive");
        introTicks = tag.m_128451_("IntroTicks");
        isWaitingForClones = tag.m_128471_("WaitingForClones");
        hasKageBunshinTriggered = tag.m_128471_("KageBunshinTriggered");
        isPhaseTwo = tag.m_128471_("PhaseTwo");
        isSsj2Transforming = tag.m_128471_("Ssj2Transforming");
        ssj2Timer = tag.m_128451_("Ssj2Timer");
        isVegetaMode = tag.m_128471_("VegetaMode");
        vegetaTimer = tag.m_128451_("VegetaTimer");
        isFinalDespairActive = tag.m_128471_("FinalDespairActive");
        isDespairTransforming = tag.m_128471_("DespairTransforming");
        despairTimer = tag.m_128451_("DespairTimer");
        finalFlashUses = tag.m_128451_("FinalFlashUses");
        isCinematicActive = tag.m_128471_("CinematicActive");
        if (tag.m_128441_("ReturnX")) returnLocation = new Vec3(tag.m_128459_("ReturnX"), tag.m_128459_("ReturnY"), tag.m_128459_("ReturnZ"));
        // Loaded clone UUIDs are added to the list without clearing it first.
        for (int i = 0; i < tag.m_128451_("CloneCount"); i++) activeClones.add(tag.m_128342_("Clone" + i));
        // The bar color is not saved, so it is rebuilt from the phase flags with the same colors
        // the transformations set.
        if (isFinalDespairActive) this.bossEvent.m_6451_(BossEvent.BossBarColor.WHITE);
        else if (isPhaseTwo) this.bossEvent.m_6451_(BossEvent.BossBarColor.RED);
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        // Rewards go only to the main boss on the server. It drops the essence, sends its level
        // the same call the last stand makes, and awards the advancement to players inside its box
        // grown by 50.
        if (!this.m_9236_().f_46443_ && !isClone) {
            this.m_19983_(new ItemStack(ModItems.SHADOW_ESSENCE.get()));
            ((ServerLevel)this.m_9236_()).m_8606_(24000, 0, false, false);
            this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(50.0)).forEach(p -> DivineHandler.awardAdvancement(p, "shadow_hunter"));
        }
    }

    private void triggerPhysicalCrater(ServerLevel sl, double radius) {
        Vec3 center = this.m_20182_();
        // Checks a square of columns r out from the feet, four layers from 2 below to 1 above, and
        // keeps only columns inside the circle. For radius 4 that is 49 of 81 columns, giving 196
        // positions.
        int r = (int) Math.ceil(radius);
        BlockPos feetPos = this.m_20183_();
        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                for (int dy = -2; dy <= 1; dy++) {
                    double distSq = dx * dx + dz * dz;
                    if (distSq <= (radius * radius)) {
                        BlockPos pos = feetPos.m_7918_(dx, dy, dz);
                        BlockState state = sl.m_8055_(pos);
                        // Skips states for which m_60795_ holds or whose m_60800_ value is
                        // negative. Other blocks are replaced and relaunched as falling blocks
                        // with their old state.
                        if (!state.m_60795_() && state.m_60800_(sl, pos) >= 0) {
                            sl.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                            FallingBlockEntity fbe = FallingBlockEntity.m_201971_(sl, pos, state);
                            if (fbe != null) {
                                // Blocks are pushed outward at 0.2 to 0.5 along the sign of their
                                // offset, with a random push of up to 0.2 either way in the centre
                                // line, and upward at 0.4 to 0.8. For dx 3 and dz 0, vx is
                                // positive and vz random.
                                double vx = (dx != 0) ? Math.signum(dx) * (0.2 + f_19796_.m_188500_() * 0.3) : (f_19796_.m_188500_() - 0.5) * 0.4;
                                double vz = (dz != 0) ? Math.signum(dz) * (0.2 + f_19796_.m_188500_() * 0.3) : (f_19796_.m_188500_() - 0.5) * 0.4;
                                double vy = 0.4 + f_19796_.m_188500_() * 0.4;
                                fbe.m_20334_(vx, vy, vz);
                                sl.m_7967_(fbe);
                            }
                        }
                    }
                }
            }
        }
        sl.m_5594_(null, feetPos, SoundEvents.f_11913_, SoundSource.HOSTILE, 2.0f, 0.6f);
        sl.m_8767_(ParticleTypes.f_123813_, center.f_82479_, center.f_82480_, center.f_82481_, 30, 1.0, 1.0, 1.0, 0.1);
    }
}
