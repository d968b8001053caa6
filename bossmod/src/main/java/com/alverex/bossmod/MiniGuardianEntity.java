/*
 * A tamable companion that wears a cloned player's look, follows and defends its owner, and on a
 * cooldown casts a spell picked by a string the owner stores under bossmod_element. The cloned
 * profile lives in two synced data fields so clients can read it for rendering; it is written to
 * NBT on save and rebuilt on load. When it dies, its player owner loses one ANCIENT_DEITY stack.
 */
package com.alverex.bossmod;

import com.mojang.authlib.GameProfile;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class MiniGuardianEntity extends TamableAnimal {
    /**
     * Synced UUID of the cloned player; when it is empty, getClonedProfile returns null even if a
     * name is stored.
     */
    private static final EntityDataAccessor<Optional<UUID>> CLONED_UUID = SynchedEntityData.m_135353_(MiniGuardianEntity.class, EntityDataSerializers.f_135041_);
    private static final EntityDataAccessor<String> CLONED_NAME = SynchedEntityData.m_135353_(MiniGuardianEntity.class, EntityDataSerializers.f_135030_);

    /**
     * Counts down once per update, but only while a live target exists.
     */
    private int spellCooldown = 0;

    public MiniGuardianEntity(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
        this.m_7105_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 80.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22284_, 8.0D);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win when goals compete, so floating beats following, which beats melee;
        // the two look goals share priority 6.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(3, new FollowOwnerGoal(this, 1.25D, 6.0F, 2.0F, false));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

        // Target choice prefers whoever hurt the owner, then whoever the owner attacked, then
        // whoever hurt this guardian.
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this).m_26044_());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(CLONED_UUID, Optional.empty());
        this.f_19804_.m_135372_(CLONED_NAME, "");
    }

    public void setClonedProfile(GameProfile profile) {
        // A null profile is ignored and the previous clone stays; a profile with a null id stores
        // an empty UUID, so it then reads back as no clone.
        if (profile != null) {
            this.f_19804_.m_135381_(CLONED_UUID, Optional.ofNullable(profile.getId()));
            this.f_19804_.m_135381_(CLONED_NAME, profile.getName());
        }
    }

    @Nullable
    public GameProfile getClonedProfile() {
        Optional<UUID> uuid = this.f_19804_.m_135370_(CLONED_UUID);
        String name = this.f_19804_.m_135370_(CLONED_NAME);
        if (uuid.isPresent()) {
            return new GameProfile(uuid.get(), name);
        }
        return null;
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        GameProfile profile = getClonedProfile();
        // Because getClonedProfile only returns a profile that has a UUID, ClonedName and
        // ClonedUUID are written together.
        if (profile != null) {
            compound.m_128359_("ClonedName", profile.getName());
            if (profile.getId() != null) {
                compound.m_128362_("ClonedUUID", profile.getId());
            }
        }
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Loading keys off ClonedName; if ClonedUUID is absent, the id is null and the guardian
        // ends up with no clone.
        if (compound.m_128441_("ClonedName")) {
            String name = compound.m_128461_("ClonedName");
            UUID uuid = compound.m_128441_("ClonedUUID") ? compound.m_128342_("ClonedUUID") : null;
            setClonedProfile(new GameProfile(uuid, name));
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // An empty main hand is refilled with a fixed item on every update, so taking the item
        // away does not last.
        if (this.m_6844_(EquipmentSlot.MAINHAND).m_41619_()) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42388_));
        }

        // Spells are server-side only. After a cast sets the cooldown to 60, sixty later updates
        // bring it to 0 and the next one casts, so casts come every 61 updates while a target
        // stays alive.
        if (!this.m_9236_().m_5776_()) {
            LivingEntity target = this.m_5448_();
            if (target != null && target.m_6084_()) {
                if (spellCooldown > 0) {
                    spellCooldown--;
                } else {
                    LivingEntity owner = this.m_269323_();
                    // Without a player owner nothing is cast and the cooldown stays at 0, so the
                    // check repeats on each update.
                    if (owner instanceof Player ownerPlayer) {
                        String element = ownerPlayer.getPersistentData().m_128461_("bossmod_element");
                        castElementalSpell(target, element);
                        spellCooldown = 60;
                    }
                }
            }
        }
    }

    /**
     * The element is compared case-insensitively with three literals, and any other value takes
     * the final branch. The aim point sits half a block above the target's base.
     */
    private void castElementalSpell(LivingEntity target, String element) {
        if (this.m_9236_() instanceof ServerLevel sl) {
            sl.m_5594_(null, this.m_20183_(), SoundEvents.f_11862_, SoundSource.NEUTRAL, 1.0f, 1.2f);

            double tx = target.m_20185_();
            double ty = target.m_20186_() + 0.5;
            double tz = target.m_20189_();

            if (element.equalsIgnoreCase("Ateş")) {
                // Direction runs from one block above the guardian to the aim point: a guardian at
                // (7, 64, 1) and a target at (10, 64, 5) give (3, -0.5, 4). The fireball then
                // spawns 1.2 blocks up.
                net.minecraft.world.entity.projectile.SmallFireball fireball =
                        new net.minecraft.world.entity.projectile.SmallFireball(sl, this, tx - this.m_20185_(), ty - (this.m_20186_() + 1.0), tz - this.m_20189_());
                fireball.m_6034_(this.m_20185_(), this.m_20186_() + 1.2, this.m_20189_());
                sl.m_7967_(fireball);
                sl.m_8767_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_() + 1.2, this.m_20189_(), 10, 0.2, 0.2, 0.2, 0.05);
            } else if (element.equalsIgnoreCase("Su")) {
                sl.m_8767_(ParticleTypes.f_123795_, this.m_20185_(), this.m_20186_() + 1.2, this.m_20189_(), 10, 0.2, 0.2, 0.2, 0.1);
                target.m_6469_(this.m_269291_().m_269333_(this), 8.0f);
                // Adds an effect lasting 40 ticks at amplifier 2 on top of the 8 damage.
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 2));
                sl.m_8767_(ParticleTypes.f_123769_, tx, ty, tz, 20, 0.4, 0.4, 0.4, 0.1);
            } else if (element.equalsIgnoreCase("Toprak")) {
                sl.m_8767_(ParticleTypes.f_123797_, this.m_20185_(), this.m_20186_() + 1.2, this.m_20189_(), 10, 0.2, 0.2, 0.2, 0.1);
                target.m_6469_(this.m_269291_().m_269333_(this), 12.0f);
                sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, net.minecraft.world.level.block.Blocks.f_50069_.m_49966_()),
                        tx, ty, tz, 25, 0.3, 0.3, 0.3, 0.15);
                sl.m_5594_(null, target.m_20183_(), SoundEvents.f_12442_, SoundSource.HOSTILE, 1.0f, 0.8f);
            } else {
                // Hava
                sl.m_8767_(ParticleTypes.f_123796_, this.m_20185_(), this.m_20186_() + 1.2, this.m_20189_(), 10, 0.2, 0.2, 0.2, 0.1);
                target.m_6469_(this.m_269291_().m_269333_(this), 6.0f);
                // Keeps the target's horizontal velocity and replaces only the vertical part with
                // 0.6.
                target.m_20334_(target.m_20184_().f_82479_, 0.6, target.m_20184_().f_82481_);
                target.f_19864_ = true;
                sl.m_8767_(ParticleTypes.f_235902_, tx, ty, tz, 1, 0.0, 0.0, 0.0, 0.0);
            }
        }
    }

    @Override
    public void m_6667_(DamageSource damageSource) {
        super.m_6667_(damageSource);
        // Runs after the base handling, server-side only. Only the first ANCIENT_DEITY stack found
        // in the owner's inventory is passed to m_36057_; the owner gets a message and the scan
        // returns, so later stacks are untouched.
        if (!this.m_9236_().m_5776_()) {
            LivingEntity owner = this.m_269323_();
            if (owner instanceof Player player) {
                for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                    ItemStack stack = player.m_150109_().m_8020_(i);
                    if (stack.m_150930_(ModItems.ANCIENT_DEITY.get())) {
                        player.m_150109_().m_36057_(stack);
                        player.m_213846_(Component.m_237113_("§c[Muhafız] Kadim Muhafızınız öldü! Envanterinizdeki Kadim Muska yok oldu."));
                        return;
                    }
                }
            }
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob parent) {
        return null;
    }
}
