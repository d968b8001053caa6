/*
 * A Horse subclass whose behaviour follows one synced string, DATA_ELEMENT, registered as "kozmik"
 * in m_8097_ and compared case-insensitively against Ateş, Su, Toprak and Hava. setElement writes
 * the string and reruns adjustAttributes, and m_7380_ and m_7378_ carry it under the CosmicElement
 * key. The m_8119_ override acts only on a ServerLevel: it spawns particles, applies per-element
 * motion changes, and counts calls with m_20096_ false, so a Toprak mount reaching m_20096_ true
 * after more than 10 runs triggerStomp. m_7023_ copies the rider's rotation and, for Su in
 * m_20069_ or Ateş in m_20077_, replaces movement with the rider's look direction.
 */
package com.alverex.bossmod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CosmicMountEntity extends Horse {
    /**
     * Any value outside the four names, including the "kozmik" default, takes every else branch:
     * speed 0.28, f_123760_ particles and the skeleton texture in the renderer.
     */
    private static final EntityDataAccessor<String> DATA_ELEMENT = SynchedEntityData.m_135353_(CosmicMountEntity.class, EntityDataSerializers.f_135030_);
    /**
     * Not written to the tag, so it restarts at 0 after loading; reset on every call where
     * m_20096_ is true, whatever the element.
     */
    private int ticksInAir = 0;

    public CosmicMountEntity(EntityType<? extends Horse> type, Level level) {
        super(type, level);
        this.m_30651_(true);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ELEMENT, "kozmik");
    }

    public String getElement() {
        return this.f_19804_.m_135370_(DATA_ELEMENT);
    }

    public void setElement(String value) {
        this.f_19804_.m_135381_(DATA_ELEMENT, value);
        // Writing through setElement keeps the attribute values in step with the string; writing
        // DATA_ELEMENT directly would not rerun adjustAttributes.
        adjustAttributes();
    }

    /**
     * Toprak sets f_22276_ to 80, health via m_21153_ to 80, and f_22278_ to 1.0; the other cases
     * set only f_22279_: Hava 0.35, Ateş 0.32, Su 0.30, anything else 0.28, the same base
     * createAttributes gives.
     */
    private void adjustAttributes() {
        String element = getElement();
        if (element.equalsIgnoreCase("Toprak")) {
            this.m_21051_(Attributes.f_22276_).m_22100_(80.0);
            this.m_21153_(80.0f);
            this.m_21051_(Attributes.f_22278_).m_22100_(1.0);
        } else if (element.equalsIgnoreCase("Hava")) {
            this.m_21051_(Attributes.f_22279_).m_22100_(0.35);
        } else if (element.equalsIgnoreCase("Ateş")) {
            this.m_21051_(Attributes.f_22279_).m_22100_(0.32);
        } else if (element.equalsIgnoreCase("Su")) {
            this.m_21051_(Attributes.f_22279_).m_22100_(0.30);
        } else {
            this.m_21051_(Attributes.f_22279_).m_22100_(0.28);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Stored as plain text; m_7378_ reads this key back.
        tag.m_128359_("CosmicElement", getElement());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Older saves without the key keep the default element. The saved health is put back
        // after setElement, which sets Toprak's to 80.
        if (tag.m_128441_("CosmicElement")) {
            float health = this.m_21223_();
            setElement(tag.m_128461_("CosmicElement"));
            this.m_21153_(health);
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        String element = getElement();
        // Only Ateş mounts skip super for sources tagged f_268745_; every other source or element
        // reaches super.m_6469_ with the amount unchanged.
        if (element.equalsIgnoreCase("Ateş") && source.m_269533_(DamageTypeTags.f_268745_)) {
            return false; // Immune to fire/lava
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_6040_() {
        String element = getElement();
        // Su returns true without consulting super; other elements get the Horse result.
        if (element.equalsIgnoreCase("Su")) {
            return true;
        }
        return super.m_6040_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Level level = this.m_9236_();
        String element = getElement();

        // f_46443_ false plus the ServerLevel pattern limits all of this to the server instance
        // and binds sl for particles and the stomp.
        if (!level.f_46443_ && level instanceof ServerLevel sl) {
            // Passive Particles
            if (this.f_19797_ % 3 == 0) {
                if (element.equalsIgnoreCase("Ateş")) {
                    sl.m_8767_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 2, 0.3, 0.3, 0.3, 0.02);
                } else if (element.equalsIgnoreCase("Su")) {
                    sl.m_8767_(ParticleTypes.f_123769_, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 3, 0.3, 0.3, 0.3, 0.05);
                } else if (element.equalsIgnoreCase("Toprak")) {
                    sl.m_8767_(ParticleTypes.f_123748_, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 2, 0.3, 0.3, 0.3, 0.05);
                } else if (element.equalsIgnoreCase("Hava")) {
                    sl.m_8767_(ParticleTypes.f_123796_, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 2, 0.3, 0.3, 0.3, 0.02);
                } else {
                    sl.m_8767_(ParticleTypes.f_123760_, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 3, 0.3, 0.3, 0.3, 0.05);
                }
            }

            // Environmental element perks
            if (element.equalsIgnoreCase("Ateş")) {
                // Ateş calls m_20095_ on each pass; while m_20077_ is true horizontal speed grows
                // by 1.35 per call and vertical is pinned to 0.05, e.g. x 0.2 becomes 0.27, then
                // about 0.36.
                this.m_20095_();
                if (this.m_20077_()) {
                    Vec3 motion = this.m_20184_();
                    this.m_20334_(motion.f_82479_ * 1.35, 0.05, motion.f_82481_ * 1.35);
                }
            }
            // The multipliers compound per call while m_20069_ holds: an x of 0.1 becomes 0.14,
            // then 0.196.
            if (element.equalsIgnoreCase("Su") && this.m_20069_()) {
                Vec3 motion = this.m_20184_();
                this.m_20334_(motion.f_82479_ * 1.4, motion.f_82480_ * 1.05, motion.f_82481_ * 1.4);
            }
            // Hava (Air) - Fall Damper for Horse
            if (element.equalsIgnoreCase("Hava") && !this.m_20096_() && this.m_20184_().f_82480_ < 0.0) {
                Vec3 motion = this.m_20184_();
                // Any downward speed is replaced by -0.15, so a fall of -0.6 slows to -0.15 while
                // -0.05 becomes -0.15 as well; f_19789_ is zeroed each time.
                this.m_20334_(motion.f_82479_, -0.15, motion.f_82481_);
                this.f_19789_ = 0.0f;
            }

            // Toprak (Earth) Stomp Trigger (more than 10 ticks airborne)
            if (!this.m_20096_()) {
                this.ticksInAir++;
            } else {
                // Strictly more than 10 means 11 consecutive airborne calls are needed; a
                // non-Toprak mount still resets the count, so airtime never carries over between
                // landings.
                if (this.ticksInAir > 10 && element.equalsIgnoreCase("Toprak")) {
                    triggerStomp(sl);
                }
                this.ticksInAir = 0;
            }
        }
    }

    private void triggerStomp(ServerLevel sl) {
        sl.m_5594_(null, this.m_20183_(), ModSounds.EARTH_RUMBLE.get(), SoundSource.PLAYERS, 0.8f, 0.7f);
        sl.m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 8, 1.5, 0.2, 1.5, 0.1);
        
        // The bounding box grows by 6 on every side, so the reach extends 6 past the mount's own
        // edges.
        AABB area = this.m_20191_().m_82400_(6.0);
        sl.m_45976_(LivingEntity.class, area).forEach(entity -> {
            // Skips the mount itself, anything in m_20197_, and any entity whose category is not
            // MONSTER; each remaining one gets 8.0 through m_6469_ and a MobEffectInstance of
            // f_19597_ with duration 60 and amplifier 2.
            if (entity != this && !this.m_20197_().contains(entity) && entity.m_6095_().m_20674_() == MobCategory.MONSTER) {
                entity.m_6469_(this.m_269291_().m_269425_(), 8.0f);
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 2));
            }
        });
    }

    public boolean m_6254_() {
        return true;
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // Nothing moves while m_6084_ is false, not even through the plain Horse path.
        if (!this.m_6084_()) return;

        LivingEntity rider = this.m_6688_();
        if (this.m_20160_() && rider != null) {
            // Set rotation to match rider's yaw
            this.m_146922_(rider.m_146908_());
            this.f_19859_ = this.m_146908_();
            // The mount's pitch is half the rider's, e.g. 40 becomes 20; body and head rotation
            // copy the yaw so they turn together.
            this.m_146926_(rider.m_146909_() * 0.5f);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = this.m_146908_();
            this.f_20885_ = this.f_20883_;

            String element = getElement();
            
            // Aquatic / Elemental custom break-free traveling logic
            if (this.m_20069_() && element.equalsIgnoreCase("Su")) {
                double swimSpeed = 0.45;
                Vec3 riderLook = rider.m_20154_();
                this.m_20334_(riderLook.f_82479_ * swimSpeed, riderLook.f_82480_ * swimSpeed, riderLook.f_82481_ * swimSpeed);
                
                this.m_6478_(MoverType.SELF, this.m_20184_());
                return;
            }

            // Vertical speed is 0.05 plus a tenth of the look's y, spanning -0.05 looking straight
            // down to 0.15 looking straight up, while horizontal follows the look times 0.38.
            if (this.m_20077_() && element.equalsIgnoreCase("Ateş")) {
                double lavaSpeed = 0.38;
                Vec3 riderLook = rider.m_20154_();
                this.m_20334_(riderLook.f_82479_ * lavaSpeed, 0.05 + (riderLook.f_82480_ * 0.1), riderLook.f_82481_ * lavaSpeed);
                
                this.m_6478_(MoverType.SELF, this.m_20184_());
                return;
            }

            super.m_7023_(travelVector);

            // Add hover/glide to horse in air
            if (element.equalsIgnoreCase("Hava") && !this.m_20096_() && this.m_20184_().f_82480_ < 0.0) {
                Vec3 motion = this.m_20184_();
                this.m_20334_(motion.f_82479_, -0.12, motion.f_82481_);
                this.f_19789_ = 0.0f;
            }
        } else {
            // Without a rider the inherited Horse movement runs unchanged.
            super.m_7023_(travelVector);
        }
    }

    /**
     * Base values 30 and 0.28; the 0.28 matches the fallback in adjustAttributes, so a mount set
     * to an unknown element returns to the built default speed.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Horse.m_30627_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22279_, 0.28D);
    }
}
