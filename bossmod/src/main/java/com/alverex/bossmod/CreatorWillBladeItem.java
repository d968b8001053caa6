/*
 * A sword with three server-only behaviours, each gated on world.f_46443_ being false. While this
 * exact stack is in the main hand or off hand, a per-tick hook keeps two short effects alive. On a
 * hit, a random roll below 0.4 adds 6 damage, a cosmetic lightning bolt, a sound and particles. On
 * use, it shoves every other living entity near the user outward and starts a 300-tick cooldown.
 */
package com.alverex.bossmod;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;

public class CreatorWillBladeItem extends SwordItem {
    public CreatorWillBladeItem() {
        super(Tiers.NETHERITE, 8, -2.4f, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_());
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, net.minecraft.world.entity.Entity entity, int slot, boolean selected) {
        if (!world.f_46443_) {
            if (entity instanceof Player player) {
                // The identity check (==) matches only this stack object in either hand, not an
                // equal copy of it.
                if (player.m_21205_() == stack || player.m_21206_() == stack) {
                    // Speed and slow falling while held, refreshed every tick
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 29, 0, true, false, true));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 29, 0, true, false, true));
                }
            }
        }
        super.m_6883_(stack, world, entity, slot, selected);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!attacker.m_9236_().f_46443_) {
            if (attacker.m_9236_() instanceof ServerLevel serverWorld) {
                if (serverWorld.f_46441_.m_188501_() < 0.4f) {
                    target.f_19802_ = 0;
                    // The bonus 6 damage is added on top of the sword's own hit, and super.m_7579_
                    // still runs afterwards whatever the roll.
                    target.m_6469_(attacker.m_269291_().m_269425_(), 6.0f);
                    // Visual-only lightning
                    LightningBolt bolt = EntityType.f_20465_.m_20615_(serverWorld);
                    if (bolt != null) {
                        bolt.m_20219_(target.m_20182_());
                        bolt.m_20874_(true);
                        serverWorld.m_7967_(bolt);
                    }
                    serverWorld.m_5594_(null, target.m_20183_(), SoundEvents.f_12090_, SoundSource.PLAYERS, 1.0f, 1.2f);
                    serverWorld.m_8767_(
                        net.minecraft.core.particles.ParticleTypes.f_123808_, 
                        target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 
                        12, 0.2, 0.2, 0.2, 0.15
                    );
                }
            }
        }
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack heldStack = player.m_21120_(hand);
        if (!world.f_46443_) {
            if (world instanceof ServerLevel serverWorld) {
                // Gravity Push Effect within 8 blocks
                serverWorld.m_45976_(LivingEntity.class, player.m_20191_().m_82400_(8.0)).forEach(p -> {
                    if (p != player) {
                        double dx = p.m_20185_() - player.m_20185_();
                        double dz = p.m_20189_() - player.m_20189_();
                        // Dividing by the horizontal distance l gives a unit direction away from
                        // the user. For example, dx = 3 and dz = 4 give l = 5 and a velocity of
                        // (1.32, 0.8, 1.76), so the push strength does not depend on distance.
                        double l = Math.sqrt(dx * dx + dz * dz);
                        // Entities within 0.1 blocks horizontally, such as one directly above the
                        // user, are skipped to avoid dividing by a near-zero length.
                        if (l > 0.1) {
                            dx /= l;
                            dz /= l;
                            p.m_20334_(dx * 2.2, 0.8, dz * 2.2);
                            p.f_19864_ = true;
                        }
                    }
                });
                serverWorld.m_5594_(null, player.m_20183_(), SoundEvents.f_11893_, SoundSource.PLAYERS, 2.0f, 0.6f);
                serverWorld.m_8767_(
                    net.minecraft.core.particles.ParticleTypes.f_123796_,
                    player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 
                    10, 1.0, 0.5, 1.0, 0.25
                );
                player.m_213846_(Component.m_237113_("§b§l[!] Kılıcın gücüyle yakındaki tüm varlıkları ittiniz!"));
                // The cooldown is set only on this server path, and nothing in this method checks
                // it before the push runs.
                player.m_36335_().m_41524_(this, 300); // 15s cooldown
            }
        }
        return InteractionResultHolder.m_19092_(heldStack, world.m_5776_());
    }
}
