/*
 * Runs a hostile boss mob whose fight is a server-side state machine stepped from the per-tick AI
 * method: an intro descent, a wait while clones live, a death-replacing countdown, a one-time
 * rollback to an earlier snapshot, a scripted sky cinematic, and otherwise randomized attacks and
 * combos handed to BossHandler. Flags and tick counters on the instance pick which branch runs
 * each tick, and early returns let only one special state advance per tick. Damage handling and
 * the death drop read the same flags. Clones share this class but skip the boss-only branches.
 * Most flags are written to and read back from the save tag so a reloaded boss continues.
 */
package com.alverex.bossmod;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class IsmailBossEntity extends Monster {

    /**
     * Synced optional UUID of the player this boss copies; it is registered empty in m_8097_, set
     * at spawn or load, and turned back into a profile by getClonedProfile.
     */
    private static final EntityDataAccessor<Optional<UUID>> CLONED_PLAYER_UUID = SynchedEntityData.m_135353_(IsmailBossEntity.class, EntityDataSerializers.f_135041_);

    private boolean isIntroActive = false;
    private int introTicks = 0;
    private boolean isWaitingForClones = false;
    private boolean hasKageBunshinTriggered = false;
    private boolean isPhaseTwo = false;
    private boolean isClone = false;
    /**
     * Position and health captured every 100 ticks by non-clones; executeRollback restores them
     * once.
     */
    private Vec3 lastSnapshotPos;
    private float lastSnapshotHealth;
    private boolean rollbackUsed = false;
    private boolean isVegetaMode = false;
    private int vegetaTimer = 0;
    private int comboCooldown = 0;
    private int gravityCooldown = 0;
    private int solarFlareCooldown = 0;
    private int domainExpansionCooldown = 0;
    private int currentComboStep = -1;
    /**
     * UUIDs of the clones this boss waits on while hidden; checkClonesStatus prunes dead or
     * missing ones.
     */
    private final List<UUID> activeClones = new ArrayList<>();
    /**
     * Mobs affected by the fear effect, shared with BossHandler and released when this entity is
     * removed.
     */
    private final List<UUID> frightenedMobs = new ArrayList<>();
    private boolean isCinematicActive = false;
    private int cinematicTimer = 0;
    /**
     * Where the cinematic began; the sky position is 150 above it, and both boss and target are
     * sent back here at the end.
     */
    private Vec3 returnLocation = null;
    private ServerPlayer cinematicTarget = null;
    /**
     * Boss bar whose progress tracks health each tick and whose color turns red in phase two.
     */
    private final ServerBossEvent bossEvent = (ServerBossEvent) new ServerBossEvent(Component.m_237113_("Karanlık Yansıma"), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS).m_7003_(true);

    public IsmailBossEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_20340_(true);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // All state logic is server only, which the later casts to ServerLevel rely on.
        if (this.m_9236_().f_46443_) return;

        // These two states return before snapshots, cooldowns and attacks, so none of those
        // advance while either is active.
        if (this.isVegetaMode) { this.handleVegetaMode(); return; }
        if (this.isWaitingForClones) { this.checkClonesStatus(); return; }

        if (!this.isClone && this.f_19797_ % 100 == 0) {
            this.lastSnapshotPos = this.m_20182_();
            this.lastSnapshotHealth = this.m_21223_();
        }

        // With max health 300 this fires below 45 health; rollbackUsed makes it one-shot.
        if (!this.isClone && !this.rollbackUsed && this.m_21223_() < this.m_21233_() * 0.15) {
            this.executeRollback();
        }

        // Cinematic and intro come after the rollback check, so a rollback can still fire during
        // them.
        if (this.isCinematicActive) { this.handleCinematicSequence(); return; }
        if (this.isIntroActive) { this.handleIntro(); return; }
        if (!this.isClone) BossHandler.applyFearToNearbyMobs(this, this.frightenedMobs);
        // With max health 300 this triggers at 150 or less, only once, and ends the tick without
        // attacking.
        if (!this.isClone && !this.hasKageBunshinTriggered && this.m_21223_() <= this.m_21233_() * 0.5) { this.hasKageBunshinTriggered = true; BossHandler.executeKageBunshin(this); return; }
        // Cooldowns count down only on ticks that reach here, so the intro, cinematic, clone wait
        // and Vegeta mode pause them.
        if (this.comboCooldown > 0) this.comboCooldown--;
        if (this.gravityCooldown > 0) this.gravityCooldown--;
        if (this.solarFlareCooldown > 0) this.solarFlareCooldown--;
        if (this.domainExpansionCooldown > 0) this.domainExpansionCooldown--;

        if (!this.isClone) this.handlePhaseTwoLogic();
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());

        // comboCooldown gates every action: handleDynamicCombat runs only once it reaches zero,
        // and each action sets it again.
        if (this.m_5448_() != null && this.comboCooldown <= 0) { this.handleDynamicCombat(); }
    }

    private void executeRollback() {
        // Set before the snapshot check, so a rollback before the first snapshot only plays its
        // effects and is still spent.
        this.rollbackUsed = true;
        ServerLevel sl = (ServerLevel) this.m_9236_();
        sl.m_6907_().forEach(p -> p.m_213846_(Component.m_237113_("§d§lORA-01555: Snapshot too old! Rollback initiated...")));
        sl.m_8767_(ParticleTypes.f_123789_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 100, 1.0, 1.0, 1.0, 0.5);
        this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11887_, SoundSource.HOSTILE, 2.0f, 0.5f);
        if (this.lastSnapshotPos != null) {
            this.m_6021_(this.lastSnapshotPos.f_82479_, this.lastSnapshotPos.f_82480_, this.lastSnapshotPos.f_82481_);
            this.m_21153_(this.lastSnapshotHealth);
        }
    }

    private void handleVegetaMode() {
        // Health is pinned to 1 each tick, with effects every 10 ticks. At 140 the explosion (no
        // block interaction) and kill follow, and m_6469_ lets that kill through because the timer
        // is no longer below 140.
        this.vegetaTimer++;
        this.m_21153_(1.0f);
        ServerLevel sl = (ServerLevel) this.m_9236_();
        if (this.vegetaTimer % 10 == 0) {
            sl.m_8767_(ParticleTypes.f_175830_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 20, 1.0, 1.0, 1.0, 0.2);
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12090_, SoundSource.HOSTILE, 1.0f, 1.5f);
        }
        if (this.vegetaTimer >= 140) { sl.m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 5.0f, Level.ExplosionInteraction.NONE); this.m_6074_(); }
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean hitByPlayer) {
        super.m_7472_(source, looting, hitByPlayer);
        // Only a real boss on the server drops the blade; clones drop nothing extra, and only a
        // player killer gets the message.
        if (!this.isClone && !this.m_9236_().f_46443_) {
            ItemStack drop = new ItemStack(ModItems.SHADOW_BLADE.get());
            this.m_19983_(drop);
            if (source.m_7639_() instanceof Player p) p.m_213846_(Component.m_237113_("§d§l[SİSTEM] §fKaranlık Yansıma yenildi. Gölge Kılıcı sahipsiz kaldı..."));
        }
    }

    /**
     * Order matters: the Vegeta check comes first, so once the death-replacing mode starts every
     * hit is refused, including the one that triggered it, until the kill that ends it at 140 ticks.
     */
    @Override
    public boolean m_6469_(DamageSource src, float amt) {
        // VEGETA MODUNDA HASAR ALMAZ
        if (this.isVegetaMode && this.vegetaTimer < 140) return false;

        // YENİLMEZLİK TETİKLEME
        if (!this.isClone && this.m_21223_() - amt <= 0.0f && !this.isVegetaMode && !this.m_9236_().f_46443_) {
            // A non-clone hit that would bring health to zero or below is swallowed on the server
            // and the boss enters Vegeta mode. Clones take the hit normally and can die from it.
            this.isVegetaMode = true;
            this.m_20331_(true);
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12563_, SoundSource.HOSTILE, 2.0f, 0.5f);
            this.m_9236_().m_6907_().forEach(p -> p.m_213846_(Component.m_237113_("§c§l" + this.m_5446_().getString() + ": §fBEN BİR PRENSİM! BU ŞEKİLDE YENİLEMEM!")));
            return false;
        }

        // Normal state only: after a hit that lands, a 20% roll teleports the boss. In intro,
        // clone wait or cinematic the damage goes straight to the superclass without that roll.
        if (!this.isClone && !this.isIntroActive && !this.isWaitingForClones && !this.isCinematicActive) {
            boolean hurt = super.m_6469_(src, amt);
            if (hurt && this.f_19796_.m_188501_() < 0.20f) BossHandler.executeInstantTransmission(this);
            return hurt;
        }
        return super.m_6469_(src, amt);
    }

    private void handleDynamicCombat() {
        if (this.currentComboStep != -1) { this.executeComboStep(); return; }
        double distSq = this.m_20280_(this.m_5448_());
        // One roll r in [0,1) is reused by every check below in order, so earlier branches take
        // the low values. Example: a non-clone with r = 0.12, the target 8 blocks away (distSq 64)
        // and the flare ready skips deadlock (0.12 ≥ 0.05) and casts solar flare.
        float r = this.f_19796_.m_188501_();

        if (!this.isClone && this.isPhaseTwo && r < 0.005f && this.m_5448_() instanceof ServerPlayer sp) {
            this.startCinematicSequence(sp); return;
        }
        // distSq < 100 means the target is within 10 blocks.
        if (!this.isClone && r < 0.05f && distSq < 100) { BossHandler.executeDeadlock(this); this.comboCooldown = 80; return; }
        if (this.solarFlareCooldown <= 0 && distSq < 100 && r < 0.15f) { BossHandler.executeSolarFlare(this); this.solarFlareCooldown = this.isClone ? 1200 : 900; this.comboCooldown = 30; return; }
        if (this.gravityCooldown <= 0 && r < 0.20f) { BossHandler.executeGravityManipulation(this); this.gravityCooldown = this.isClone ? 800 : 500; this.comboCooldown = 40; return; }
        // Clones never start combos and fall to the coin flip between beam and teleport with a
        // 70-tick wait instead of 40.
        if (!this.isClone && r < 0.30f) { this.currentComboStep = 0; this.executeComboStep(); }
        else { if (this.f_19796_.m_188499_()) BossHandler.executeKamehameha(this); else BossHandler.executeInstantTransmission(this); this.comboCooldown = this.isClone ? 70 : 40; }
    }

    private void startCinematicSequence(ServerPlayer target) {
        // The return point is captured before any movement; the boss becomes invulnerable, ignores
        // gravity and stops.
        this.isCinematicActive = true; this.cinematicTimer = 0; this.cinematicTarget = target; this.returnLocation = this.m_20182_();
        this.m_20331_(true); this.m_20242_(true); this.m_20256_(Vec3.f_82478_);
        target.m_213846_(Component.m_237113_("§4§l§k!!!§r §4§lKAOSUN DANSI BAŞLIYOR §4§l§k!!!"));
    }

    private void handleCinematicSequence() {
        this.cinematicTimer++;
        ServerLevel sl = (ServerLevel) this.m_9236_();
        // A dead or unset target ends the sequence at once, which is also how a reloaded cinematic
        // ends.
        if (this.cinematicTarget == null || !this.cinematicTarget.m_6084_()) { this.endCinematicSequence(); return; }
        // Ticks 1–59 rise with particles; at 60 both are lifted 150 blocks; 61–239 attack on
        // multiples of 12 (72 to 228, 14 steps); 240–299 face the target; at 300 it ends.
        if (this.cinematicTimer < 60) { sl.m_8767_(ParticleTypes.f_123789_, this.m_20185_(), this.m_20186_()+1.0, this.m_20189_(), 20, 0.5, 0.5, 0.5, 0.1); this.m_20334_(0, 0.15, 0); }
        else if (this.cinematicTimer == 60) {
            Vec3 skyPos = this.returnLocation.m_82520_(0, 150, 0); this.m_6021_(skyPos.f_82479_, skyPos.f_82480_, skyPos.f_82481_);
            this.cinematicTarget.m_6021_(skyPos.f_82479_, skyPos.f_82480_, skyPos.f_82481_);
            this.cinematicTarget.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 240, 0, false, false));
        } else if (this.cinematicTimer < 240) { if (this.cinematicTimer % 12 == 0) { BossHandler.executeCinematicAttackStep(this, this.cinematicTarget); } }
        else if (this.cinematicTimer < 300) {
            if (this.cinematicTimer == 240) {
                // Two blocks ahead of the target along its look direction, so the boss appears in
                // front of it.
                Vec3 front = this.cinematicTarget.m_20182_().m_82549_(this.cinematicTarget.m_20154_().m_82490_(2.0));
                this.m_6021_(front.f_82479_, front.f_82480_, front.f_82481_);
                this.m_21391_(this.cinematicTarget, 360, 360);
            }
            // The pose switches every 2 ticks between crouching and standing.
            this.m_20124_(this.cinematicTimer % 4 < 2 ? Pose.CROUCHING : Pose.STANDING);
        } else { this.endCinematicSequence(); }
    }

    private void endCinematicSequence() {
        // Undoes the start's flags and pose, returns both to the start point and waits 80 ticks
        // before attacking again.
        this.isCinematicActive = false; this.m_20331_(false); this.m_20242_(false); this.m_20124_(Pose.STANDING);
        if (this.returnLocation != null) {
            this.m_6021_(this.returnLocation.f_82479_, this.returnLocation.f_82480_, this.returnLocation.f_82481_);
            if (this.cinematicTarget != null) this.cinematicTarget.m_6021_(this.returnLocation.f_82479_, this.returnLocation.f_82480_, this.returnLocation.f_82481_);
        }
        this.comboCooldown = 80;
    }

    private void executeComboStep() {
        // Phase two cuts the final cooldown by 20 ticks; step 1's non-phase-two path always gets
        // 60, and step 2 always gets 60.
        int cdr = this.isPhaseTwo ? 20 : 0;
        // Steps run one per cooldown expiry: teleport, then beam, and in phase two a solar flare;
        // -1 means no combo is running.
        switch (this.currentComboStep) {
            case 0: BossHandler.executeInstantTransmission(this); this.currentComboStep = 1; this.comboCooldown = 10; break;
            case 1: BossHandler.executeKamehameha(this); if (this.isPhaseTwo) { this.currentComboStep = 2; this.comboCooldown = 15; } else { this.currentComboStep = -1; this.comboCooldown = 60 - cdr; } break;
            case 2: BossHandler.executeSolarFlare(this); this.currentComboStep = -1; this.comboCooldown = 80 - cdr; break;
        }
    }

    private void handlePhaseTwoLogic() {
        // An absolute threshold: 90 of the 300 base max health, about 30%.
        if (!this.isClone && !this.isPhaseTwo && this.m_21223_() <= 90.0f) {
            this.isPhaseTwo = true; this.bossEvent.m_6451_(BossEvent.BossBarColor.RED);
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12090_, SoundSource.HOSTILE, 2.0f, 1.0f);
            this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 99999, 2));
        }
    }

    private void handleIntro() {
        // Invulnerability and no-gravity are reapplied every tick; the boss sinks 0.12 per tick
        // for 119 ticks, then both are cleared.
        this.introTicks++; ServerLevel sl = (ServerLevel) this.m_9236_(); this.m_20331_(true); this.m_20242_(true);
        if (this.introTicks < 120) this.m_20256_(new Vec3(0, -0.12, 0));
        else { this.isIntroActive = false; this.m_20331_(false); this.m_20242_(false); sl.m_5594_(null, this.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 2.0f, 1.0f); }
    }

    private void checkClonesStatus() {
        ServerLevel sl = (ServerLevel) this.m_9236_();
        // Each UUID is looked up in this level; when none are left the boss becomes visible and
        // vulnerable again.
        activeClones.removeIf(uuid -> sl.m_8791_(uuid) == null || !sl.m_8791_(uuid).m_6084_());
        if (activeClones.isEmpty()) { this.isWaitingForClones = false; this.m_6842_(false); this.m_20331_(false); }
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        // Feared mobs are released before the superclass removes the entity.
        if (!this.m_9236_().f_46443_) BossHandler.releaseFrightenedMobs((ServerLevel)this.m_9236_(), this.frightenedMobs);
        super.m_142687_(reason);
    }

    public boolean isClone() { return this.isClone; }
    public void setClone(boolean clone) { this.isClone = clone; }
    /**
     * Resets the counter so each intro runs its full 120 ticks.
     */
    public void setIntroActive(boolean active) { this.isIntroActive = active; this.introTicks = 0; }
    /**
     * Hides the boss and makes it invulnerable until checkClonesStatus finds every tracked clone
     * gone.
     */
    public void startWaitingForClones() { this.isWaitingForClones = true; this.m_6842_(true); this.m_20331_(true); }
    public void trackClone(IsmailBossEntity clone) { this.activeClones.add(clone.m_20148_()); }
    public void setClonedProfile(GameProfile profile) { if (profile != null) this.f_19804_.m_135381_(CLONED_PLAYER_UUID, Optional.of(profile.getId())); }
    /**
     * Built from the stored UUID and the current display name; null when no player was copied.
     */
    public GameProfile getClonedProfile() { return this.f_19804_.m_135370_(CLONED_PLAYER_UUID).isPresent() ? new GameProfile(this.f_19804_.m_135370_(CLONED_PLAYER_UUID).get(), this.m_5446_().getString()) : null; }
    /**
     * The empty default must be defined here so later reads and writes of the accessor find it.
     */
    @Override protected void m_8097_() { super.m_8097_(); this.f_19804_.m_135372_(CLONED_PLAYER_UUID, Optional.empty()); }
    /**
     * The copied player, the phase flags, the running sequence and the tracked clones are saved, so
     * a loaded clone stays a clone without drops and a loaded boss goes on where it was. The
     * cinematic's target is not kept, so a loaded cinematic ends at once at its return point.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        this.f_19804_.m_135370_(CLONED_PLAYER_UUID).ifPresent(uuid -> tag.m_128362_("ClonedUUID", uuid));
        tag.m_128379_("IsClone", this.isClone);
        tag.m_128379_("IntroActive", this.isIntroActive);
        tag.m_128405_("IntroTicks", this.introTicks);
        tag.m_128379_("WaitingForClones", this.isWaitingForClones);
        tag.m_128379_("KageBunshinTriggered", this.hasKageBunshinTriggered);
        tag.m_128379_("PhaseTwo", this.isPhaseTwo);
        tag.m_128379_("RollbackUsed", this.rollbackUsed);
        tag.m_128379_("VegetaMode", this.isVegetaMode);
        tag.m_128405_("VegetaTimer", this.vegetaTimer);
        tag.m_128379_("CinematicActive", this.isCinematicActive);
        if (this.returnLocation != null) { tag.m_128347_("ReturnX", this.returnLocation.f_82479_); tag.m_128347_("ReturnY", this.returnLocation.f_82480_); tag.m_128347_("ReturnZ", this.returnLocation.f_82481_); }
        tag.m_128405_("CloneCount", this.activeClones.size());
        for (int i = 0; i < this.activeClones.size(); i++) tag.m_128362_("Clone" + i, this.activeClones.get(i));
    }
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("ClonedUUID")) this.f_19804_.m_135381_(CLONED_PLAYER_UUID, Optional.of(tag.m_128342_("ClonedUUID")));
        this.isClone = tag.m_128471_("IsClone");
        this.isIntroActive = tag.m_128471_("IntroActive");
        this.introTicks = tag.m_128451_("IntroTicks");
        this.isWaitingForClones = tag.m_128471_("WaitingForClones");
        this.hasKageBunshinTriggered = tag.m_128471_("KageBunshinTriggered");
        this.isPhaseTwo = tag.m_128471_("PhaseTwo");
        this.rollbackUsed = tag.m_128471_("RollbackUsed");
        this.isVegetaMode = tag.m_128471_("VegetaMode");
        this.vegetaTimer = tag.m_128451_("VegetaTimer");
        this.isCinematicActive = tag.m_128471_("CinematicActive");
        if (tag.m_128441_("ReturnX")) this.returnLocation = new Vec3(tag.m_128459_("ReturnX"), tag.m_128459_("ReturnY"), tag.m_128459_("ReturnZ"));
        // Appends to the list without clearing it first.
        for (int i = 0; i < tag.m_128451_("CloneCount"); i++) this.activeClones.add(tag.m_128342_("Clone" + i));
        // Reapplies the red bar for a reloaded phase-two boss.
        if (this.isPhaseTwo) this.bossEvent.m_6451_(BossEvent.BossBarColor.RED);
    }
    /**
     * Max health 300, speed 0.35, attack damage 12, follow range 64; the 15%, 50% and 90-health
     * thresholds above are set against the 300.
     */
    public static AttributeSupplier.Builder createAttributes() { return Monster.m_33035_().m_22268_(Attributes.f_22276_, 300.0).m_22268_(Attributes.f_22279_, 0.35).m_22268_(Attributes.f_22281_, 12.0).m_22268_(Attributes.f_22277_, 64.0); }
    /**
     * Copies the profile and name of the nearest player within 64 blocks, if any, before normal
     * spawn setup.
     */
    @Override public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance diff, MobSpawnType type, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) { Player target = world.m_6018_().m_45930_(this, 64.0); if (target != null) { this.setClonedProfile(target.m_36316_()); this.m_6593_(target.m_7755_()); } return super.m_6518_(world, diff, type, data, tag); }
    /**
     * Only real bosses show the bar; removal runs for every entity.
     */
    @Override public void m_6457_(ServerPlayer p) { if (!this.isClone) { super.m_6457_(p); this.bossEvent.m_6543_(p); } }
    /**
     * The bar is removed whenever the player stops seeing the entity.
     */
    @Override public void m_6452_(ServerPlayer p) { super.m_6452_(p); this.bossEvent.m_6539_(p); }
    /**
     * Keeps the bar title in step with the name; a null name leaves the old title.
     */
    @Override public void m_6593_(@Nullable Component name) { super.m_6593_(name); if (name != null) this.bossEvent.m_6456_(name); }
    /**
     * Floats at priority 0 and melees at speed 1.2; players are targeted at priority 1 with line
     * of sight.
     */
    protected void m_8099_() { this.f_21345_.m_25352_(0, new FloatGoal(this)); this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2, false)); this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true)); }
}
