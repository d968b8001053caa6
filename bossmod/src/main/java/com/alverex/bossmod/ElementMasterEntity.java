/*
 * Wandering merchant villager that sells fixed items for emeralds, strolls passively, despawns
 * after a set lifetime and shows a rotating particle ring on the client. Offers are rebuilt from
 * scratch by m_7604_ and filled lazily on the first right-click that finds them empty; each
 * completed trade pays out an experience orb through m_8058_. lifeTicks is the only extra state:
 * it counts up on the server, is saved and loaded as "LifeTicks", and at 24000 removes the entity
 * unless m_35306_() is true. Breeding never yields a child.
 */
package com.alverex.bossmod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class ElementMasterEntity extends AbstractVillager {

    public ElementMasterEntity(EntityType<? extends AbstractVillager> entityType, Level level) {
        super(entityType, level);
        this.m_20331_(true);
        this.m_20242_(false);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win in the goal selector, so floating (0) beats panicking at 1.25 speed
        // (1), which beats looking at players within 8 blocks and strolling at 0.6 speed.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.25D));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.6D));
    }

    // ── Tüccar Teklifleri ───────────────────────────────────────────────────
    @Override
    protected void m_7604_() {
        MerchantOffers offers = this.m_6616_();
        // Clearing first means a repeat call replaces the list instead of appending a second copy
        // of the eight offers.
        offers.clear();

        // Zümrüt karşılığı eşya ticareti
        offers.add(new MerchantOffer(new ItemStack(Items.f_42616_, 16), new ItemStack(ModItems.BENDING_SCROLL_FIRE.get()), 12, 10, 0.05f));
        offers.add(new MerchantOffer(new ItemStack(Items.f_42616_, 16), new ItemStack(ModItems.BENDING_SCROLL_WATER.get()), 12, 10, 0.05f));
        offers.add(new MerchantOffer(new ItemStack(Items.f_42616_, 16), new ItemStack(ModItems.BENDING_SCROLL_EARTH.get()), 12, 10, 0.05f));
        offers.add(new MerchantOffer(new ItemStack(Items.f_42616_, 16), new ItemStack(ModItems.BENDING_SCROLL_AIR.get()), 12, 10, 0.05f));

        offers.add(new MerchantOffer(new ItemStack(Items.f_42616_, 32), new ItemStack(ModItems.COSMIC_SUMMONER.get()), 4, 20, 0.05f));
        offers.add(new MerchantOffer(new ItemStack(Items.f_42616_, 48), new ItemStack(ModItems.DIVINE_FRAGMENT.get()), 4, 25, 0.05f));
        offers.add(new MerchantOffer(new ItemStack(Items.f_42616_, 64), new ItemStack(ModItems.MINI_DIVINE_BLADE.get()), 1, 30, 0.05f));
        
        // Zümrüt bloğu karşılığı kılıç
        offers.add(new MerchantOffer(new ItemStack(Items.f_42110_, 12), new ItemStack(ModItems.SHADOW_BLADE.get()), 1, 40, 0.05f));
    }

    // ── Etkileşim (Sağ Tık ile Ticaret Ekranını Aç) ──────────────────────────
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Trading opens only when all three checks pass; any other click goes to the inherited
        // interaction.
        if (this.m_6084_() && !this.m_35306_() && !player.m_36341_()) {
            // Lazy fill: offers are built on the first qualifying click rather than at spawn.
            if (this.m_6616_().isEmpty()) {
                this.m_7604_();
            }
            // Only the server sets the trading player and opens the trade menu at level 1; both
            // sides still return the result from m_19078_ for their side.
            if (!this.m_9236_().f_46443_) {
                this.m_7189_(player);
                this.m_45301_(player, this.m_5446_(), 1);
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    // Ömür sayacı (24000 tick sonra, ticaret yapılmıyorsa kaybolur)
    private int lifeTicks = 0;

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Saving the counter means reloading the world does not restart the 24000-tick lifetime.
        tag.m_128405_("LifeTicks", lifeTicks);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // The key check lets an entity saved without the tag keep counting from 0.
        if (tag.m_128441_("LifeTicks")) lifeTicks = tag.m_128451_("LifeTicks");
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().f_46443_) {
            // Sunucu: yalnızca ömür sayacı
            lifeTicks++;
            // 24000 ticks is 20 minutes at 20 ticks per second; while m_35306_() is true the
            // counter keeps rising, so removal happens on the first tick after it turns false.
            if (lifeTicks >= 24000 && !this.m_35306_()) {
                this.m_146870_();
            }
        } else {
            // ── İstemci tarafı: dönen parçacık halkası ───────────────────────
            double cx = this.m_20185_();
            double cy = this.m_20186_() + 0.8;
            double cz = this.m_20189_();
            // t advances 0.12 radians per tick, so one full turn of the ring takes about 52 ticks
            // (2π / 0.12 ≈ 52.4).
            double t  = this.f_19797_ * 0.12;
            double r  = 1.1;

            // Dört parçacık, halka üzerinde 90° aralıklarla
            double ax = cx + Math.cos(t) * r;
            double az = cz + Math.sin(t) * r;
            // Each particle also bobs up to 0.2 blocks above and below cy at twice the orbit rate,
            // phase-shifted by its angle on the ring.
            this.m_9236_().m_7106_(ParticleTypes.f_123744_, ax, cy + Math.sin(t * 2) * 0.2, az, 0, 0, 0);

            double bx = cx + Math.cos(t + Math.PI / 2) * r;
            double bz = cz + Math.sin(t + Math.PI / 2) * r;
            this.m_9236_().m_7106_(ParticleTypes.f_123803_, bx, cy + Math.sin(t * 2 + Math.PI / 2) * 0.2, bz, 0, 0, 0);

            double hx = cx + Math.cos(t + Math.PI) * r;
            double hz = cz + Math.sin(t + Math.PI) * r;
            this.m_9236_().m_7106_(ParticleTypes.f_123748_, hx, cy + Math.sin(t * 2 + Math.PI) * 0.2, hz, 0, 0, 0);

            double nx = cx + Math.cos(t + 3 * Math.PI / 2) * r;
            double nz = cz + Math.sin(t + 3 * Math.PI / 2) * r;
            this.m_9236_().m_7106_(ParticleTypes.f_123796_, nx, cy + Math.sin(t * 2 + 3 * Math.PI / 2) * 0.2, nz, 0, 0, 0);
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob mate) {
        return null;
    }

    @Override
    protected void m_8058_(MerchantOffer offer) {
        // The orb is worth 3 plus m_188503_(4) from f_19796_, and is spawned only when the level
        // is a ServerLevel.
        int xpAmt = 3 + this.f_19796_.m_188503_(4);
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            ExperienceOrb.m_147082_(serverLevel, this.m_20182_(), xpAmt);
        }
    }

    // ── Özellikler ───────────────────────────────────────────────────────────
    public static AttributeSupplier.Builder createAttributes() {
        // Sets 100.0 for f_22276_ and 0.25 for f_22279_ on the builder returned by Mob.m_21552_().
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22279_, 0.25D);
    }
}
