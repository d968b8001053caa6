/*
 * Implements a boss mob built on IronGolem whose behavior depends on a synced string variant:
 * "ateş", "su", "toprak" or "hava". The variant is set from the entity type in the constructor and
 * saved under GuardianVariant. While it has a target, each server tick can spawn variant particles
 * and, at a fixed interval, run a variant-specific special attack on top of melee. The same string
 * chooses the death drop, whether one damage tag is ignored, and the texture
 * ElementalGuardianRenderer uses. Any other string gives no particles, no special attack, no
 * scroll and no immunity.
 */
package com.alverex.bossmod;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class ElementalGuardianEntity extends IronGolem {
    /**
     * Every check in both files lowercases this value and compares it against the four fixed
     * strings.
     */
    private static final EntityDataAccessor<String> DATA_VARIANT = SynchedEntityData.m_135353_(ElementalGuardianEntity.class, EntityDataSerializers.f_135030_);
    /**
     * Only advances on ticks that have a target, because the increment sits after the null check's
     * short-circuit. It is never reset, so the interval carries across target changes.
     */
    private int attackTimer = 0;

    public ElementalGuardianEntity(EntityType<? extends IronGolem> type, Level level) {
        super(type, level);
        this.f_21364_ = 150;
        // Entity tipine göre variant belirle
        if (type == ModEntities.FIRE_GUARDIAN.get()) {
            setVariant("ateş");
        } else if (type == ModEntities.WATER_GUARDIAN.get()) {
            setVariant("su");
        } else if (type == ModEntities.EARTH_GUARDIAN.get()) {
            setVariant("toprak");
        } else if (type == ModEntities.AIR_GUARDIAN.get()) {
            setVariant("hava");
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_VARIANT, "ateş");
    }

    public String getVariant() { return this.f_19804_.m_135370_(DATA_VARIANT); }
    public void setVariant(String value) { this.f_19804_.m_135381_(DATA_VARIANT, value); }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Saving the string lets a reloaded guardian keep a variant set through setVariant, even
        // one its type would not give.
        tag.m_128359_("GuardianVariant", getVariant());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Overrides only when the key exists, so a tag without it keeps the type-derived variant.
        // Any string read here is accepted unchanged.
        if (tag.m_128441_("GuardianVariant")) {
            setVariant(tag.m_128461_("GuardianVariant"));
        }
    }

    @Override
    protected void m_8099_() {
        // HurtByTargetGoal is ranked above the player search, so any attacker can become the
        // target that m_8119_ reads to drive the special attacks.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.25D, false)); 
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * Starts from IronGolem's builder and overrides five attributes with 150, 0.25, 10, 0.75 and
     * 32.
     */
    public static AttributeSupplier.Builder m_28883_() {
        return IronGolem.m_28883_()
                .m_22268_(Attributes.f_22276_, 150.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 10.0D)
                .m_22268_(Attributes.f_22278_, 0.75D)
                .m_22268_(Attributes.f_22277_, 32.0D);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Level level = this.m_9236_();
        // Particles and special attacks only run on the server level.
        if (!level.f_46443_ && level instanceof ServerLevel sl) {
            String variant = getVariant().toLowerCase();
            
            // Her değişken için atmosfer efekti
            if (this.f_19797_ % 4 == 0) {
                // Particles spawn when f_19797_ is a multiple of 4, one block above the feet, with
                // spreads 0.5, 0.8 and 0.5.
                double px = this.m_20185_(), py = this.m_20186_(), pz = this.m_20189_();
                if (variant.equals("ateş")) {
                    sl.m_8767_(ParticleTypes.f_123744_, px, py + 1.0, pz, 4, 0.5, 0.8, 0.5, 0.02);
                } else if (variant.equals("su")) {
                    sl.m_8767_(ParticleTypes.f_123769_, px, py + 1.0, pz, 6, 0.5, 0.8, 0.5, 0.05);
                } else if (variant.equals("toprak")) {
                    sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50546_.m_49966_()), px, py + 1.0, pz, 5, 0.5, 0.8, 0.5, 0.05);
                } else if (variant.equals("hava")) {
                    sl.m_8767_(ParticleTypes.f_123796_, px, py + 1.0, pz, 4, 0.5, 0.8, 0.5, 0.02);
                }
            }

            LivingEntity target = this.m_5448_();
            // The test uses the value from before the increment. So the first tick with a target
            // fires at once (0 % 80), and later attacks fire at counts 80, 160 and so on.
            if (target != null && attackTimer++ % 80 == 0) {
                if (variant.equals("ateş")) {
                    // dir is the unit vector from the guardian to the target. The fireball's
                    // components are a tenth of it, and it spawns 1.5 blocks along it horizontally
                    // and 1.5 above the feet. For a target due east, dir is (1, 0, 0), the spawn
                    // point is x + 1.5, y + 1.5, z, and the components are 0.1, 0, 0.
                    Vec3 dir = target.m_20182_().m_82546_(this.m_20182_()).m_82541_();
                    LargeFireball fireball = new LargeFireball(sl, this, dir.f_82479_ * 0.1, dir.f_82480_ * 0.1, dir.f_82481_ * 0.1, 1);
                    fireball.m_6034_(this.m_20185_() + dir.f_82479_ * 1.5, this.m_20186_() + 1.5, this.m_20189_() + dir.f_82481_ * 1.5);
                    sl.m_7967_(fireball);
                    sl.m_5594_(null, this.m_20183_(), SoundEvents.f_11874_, SoundSource.HOSTILE, 1.0F, 0.8F);
                } else if (variant.equals("su")) {
                    // Su Guardian: yavaşlatma
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 2));
                    // The effect above lasts 60 ticks at amplifier 2 and is renewed every 80-tick
                    // cycle, which leaves a 20-tick gap each time.
                    sl.m_5594_(null, target.m_20183_(), SoundEvents.f_12474_, SoundSource.HOSTILE, 1.0F, 1.5F);
                    sl.m_8767_(ParticleTypes.f_175821_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 20, 0.3, 0.5, 0.3, 0.05);
                } else if (variant.equals("toprak")) {
                    // Toprak Guardian: alan hasarı ve havaya fırlatma
                    sl.m_5594_(null, this.m_20183_(), SoundEvents.f_12057_, SoundSource.HOSTILE, 1.0F, 0.5F);
                    sl.m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 5, 2.0, 0.2, 2.0, 0.1);
                    // Hits every LivingEntity in the guardian's box grown by 5 on each side, not
                    // only the target, so nearby mobs and players also take 6 damage. Only the
                    // guardian itself is skipped.
                    sl.m_45976_(LivingEntity.class, this.m_20191_().m_82400_(5.0)).forEach(entity -> {
                        if (entity != this) {
                            entity.m_6469_(this.m_269291_().m_269333_(this), 6.0F);
                            // Keeps horizontal motion and replaces whatever vertical motion there
                            // was with 0.6.
                            entity.m_20334_(entity.m_20184_().f_82479_, 0.6, entity.m_20184_().f_82481_); // Havaya fırlat
                            entity.f_19864_ = true;
                        }
                    });
                } else if (variant.equals("hava")) {
                    // Hava Guardian: Hedefi fırlatma
                    Vec3 push = target.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82542_(1.8, 0.4, 1.8);
                    // push scales the unit direction by 1.8 horizontally and 0.4 vertically, so
                    // lift only comes from a height difference. A target 3 blocks east and 4 up
                    // gives dir (0.6, 0.8, 0) and push (1.08, 0.32, 0); on level ground push has
                    // no vertical part.
                    target.m_20256_(push);
                    target.f_19864_ = true;
                    sl.m_5594_(null, this.m_20183_(), SoundEvents.f_215771_, SoundSource.HOSTILE, 0.8F, 1.2F);
                    sl.m_8767_(ParticleTypes.f_235902_, this.m_20185_(), this.m_20186_() + 1.5, this.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
                }
            }
        }
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean hitByPlayer) {
        super.m_7472_(source, looting, hitByPlayer);
        // The scroll is added after the inherited drops, and an unknown variant drops nothing.
        if (this.m_9236_() instanceof ServerLevel) {
            String variant = getVariant().toLowerCase();
            Item dropScroll = null;
            if (variant.equals("ateş")) {
                dropScroll = ModItems.BENDING_SCROLL_FIRE.get();
            } else if (variant.equals("su")) {
                dropScroll = ModItems.BENDING_SCROLL_WATER.get();
            } else if (variant.equals("toprak")) {
                dropScroll = ModItems.BENDING_SCROLL_EARTH.get();
            } else if (variant.equals("hava")) {
                dropScroll = ModItems.BENDING_SCROLL_AIR.get();
            }

            if (dropScroll != null) {
                this.m_19983_(new ItemStack(dropScroll));
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        String variant = getVariant().toLowerCase();
        // Ateş Guardian: Ateşten hasar almaz
        if (variant.equals("ateş") && source.m_269533_(DamageTypeTags.f_268745_)) {
            // Returning false before super means a tagged source does nothing to an "ateş"
            // guardian. Every other variant or source goes through the inherited handling.
            return false;
        }
        return super.m_6469_(source, amount);
    }
}
