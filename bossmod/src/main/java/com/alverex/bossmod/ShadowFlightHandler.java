/*
 * Event handlers that act while a player holds ModItems.SHADOW_BLADE: they set f_35936_ on
 * m_150110_(), draw particles, and run a downward dash on a cooldown that ends in an area hit. Two
 * static collections keyed by player UUID carry state between events. megaAttackCooldowns loses
 * one tick per END-phase player tick, and activeMeteorFalls marks players whose dash is under way.
 * onAerialRightClick starts a dash and sets a 600-tick cooldown. onPlayerTick then calls
 * handleMeteorDescent each tick until m_20096_() or f_19862_ is true, which runs
 * executeFinalImpact once.
 */
package com.alverex.bossmod;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bossmod")
public class ShadowFlightHandler {
    /**
     * Remaining cooldown in ticks per UUID. Entries are never removed, only counted down to zero,
     * so 600 lasts 30 seconds at 20 ticks per second.
     */
    private static final Map<UUID, Integer> megaAttackCooldowns = new HashMap<>();
    /**
     * UUIDs of players mid-dash. A successful right-click adds one; impact, or holding anything
     * but the blade, removes it.
     */
    private static final Set<UUID> activeMeteorFalls = new HashSet<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Ignoring the START phase makes the body run once per tick. The cast on the next line
        // assumes every player reaching it is a ServerPlayer.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;

        ServerPlayer player = (ServerPlayer) event.player;
        UUID uuid = player.m_20148_();
        ServerLevel sl = player.m_284548_();

        // The countdown happens before the item check, so it runs whatever the player holds. A
        // missing entry defaults to 0 and is left absent.
        if (megaAttackCooldowns.getOrDefault(uuid, 0) > 0) {
            megaAttackCooldowns.put(uuid, megaAttackCooldowns.get(uuid) - 1);
        }

        ItemStack mainHand = player.m_21205_();

        if (mainHand.m_41720_() == ModItems.SHADOW_BLADE.get()) {
            // The flag is set and m_6885_() called only when the value changes, not on every tick.
            if (!player.m_150110_().f_35936_) {
                player.m_150110_().f_35936_ = true;
                player.m_6885_();
            }

            if (player.m_150110_().f_35935_) {
                createEnhancedFlightAura(sl, player);
            }

            // The right-click handler marks the player, and this check then runs every tick until
            // handleMeteorDescent clears the mark.
            if (activeMeteorFalls.contains(uuid)) {
                handleMeteorDescent(sl, player);
            }
        } else {
            // Creative and spectator players keep flight; others lose it unless both the name
            // check and the global flight switch allow it.
            if (!player.m_7500_() && !player.m_5833_() && player.m_150110_().f_35936_) {
                if (!HashHelper.isTargetPlayer(player.m_7755_().getString()) || !DivineHandler.isFlightEnabled()) {
                    player.m_150110_().f_35936_ = false;
                    player.m_150110_().f_35935_ = false;
                    player.m_6885_();
                }
            }
            // Dropping the mark here cancels a dash without any impact, but the cooldown already
            // set stays.
            activeMeteorFalls.remove(uuid);
        }
    }

    private static void createEnhancedFlightAura(ServerLevel sl, ServerPlayer player) {
        // Two bursts of four particles 0.5 above m_20186_(); the second has a wider 0.3 spread and
        // a faster 0.05 speed.
        sl.m_8767_(ParticleTypes.f_123765_,
                player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(),
                4, 0.1, 0.1, 0.1, 0.02);
        sl.m_8767_(ParticleTypes.f_123799_,
                player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(),
                4, 0.3, 0.3, 0.3, 0.05);
    }

    @SubscribeEvent
    public static void onAerialRightClick(PlayerInteractEvent.RightClickItem event) {
        Player p = event.getEntity();
        if (p.m_9236_().f_46443_ || !(p instanceof ServerPlayer sPlayer)) return;
        ItemStack item = event.getItemStack();

        // Only the blade counts, and only while m_6144_() is true and m_20096_() is false; any
        // other right-click passes through untouched.
        if (item.m_41720_() == ModItems.SHADOW_BLADE.get() && sPlayer.m_6144_() && !sPlayer.m_20096_()) {
            UUID uuid = sPlayer.m_20148_();
            int cooldown = megaAttackCooldowns.getOrDefault(uuid, 0);
            // A cooldown of zero or less starts the dash: vector (0, -4.5, 0), f_19864_ set, UUID
            // marked, sound and message, then 600 ticks of cooldown.
            if (cooldown <= 0) {
                sPlayer.m_20334_(0, -4.5, 0);
                sPlayer.f_19864_ = true;
                activeMeteorFalls.add(uuid);
                sPlayer.m_284548_().m_5594_(null, sPlayer.m_20183_(), SoundEvents.f_11894_, SoundSource.PLAYERS, 1.5f, 0.8f);
                sPlayer.m_5661_(Component.m_237113_("§0§l>>> GÖLGE ÇÖKÜŞÜ!"), true);
                megaAttackCooldowns.put(uuid, 600);
            } else {
                // Seconds come from integer division, so 599 ticks shows 29s and 19 ticks shows
                // 0s.
                sPlayer.m_5661_(Component.m_237113_("§cGüç toplanıyor... (§f" + (cooldown / 20) + "s§c)"), true);
            }
        }
    }

    private static void handleMeteorDescent(ServerLevel sl, ServerPlayer player) {
        sl.m_8767_(ParticleTypes.f_123771_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 15, 0.5, 0.5, 0.5, 0.1);
        // Either flag ends the dash. The UUID is removed after the impact, so the impact cannot
        // repeat on the next tick.
        if (player.m_20096_() || player.f_19862_) {
            executeFinalImpact(sl, player);
            activeMeteorFalls.remove(player.m_20148_());
        }
    }

    private static void executeFinalImpact(ServerLevel sl, ServerPlayer player) {
        Vec3 pos = player.m_20182_();
        sl.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 2.5f, 0.5f);
        sl.m_5594_(null, player.m_20183_(), SoundEvents.f_215771_, SoundSource.PLAYERS, 2.0f, 0.2f);
        sl.m_8767_(ParticleTypes.f_123812_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 2, 0, 0, 0, 0);

        // Geniş Alan Hasarı
        List<LivingEntity> targets = sl.m_45976_(LivingEntity.class, player.m_20191_().m_82400_(10.0));
        // Targets are the LivingEntity instances returned for m_20191_().m_82400_(10.0). The
        // identity check below leaves out the player.
        for (LivingEntity target : targets) {
            if (target != player) {
                Vec3 push = target.m_20182_().m_82546_(pos).m_82541_().m_82490_(3.0).m_82520_(0, 1.5, 0);
                target.m_20256_(push);
                // Each target gets a velocity from m_20256_, 50.0 through m_6469_, and a 140-tick
                // effect at amplifier 3.
                target.m_6469_(player.m_269291_().m_269425_(), 50.0f);
                target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 140, 3));
            }
        }

        // 36 particles at 10-degree steps on a ring of radius 8 around pos, 0.5 higher. i runs 0,
        // 10, …, 350, so 360 does not repeat 0.
        for (int i = 0; i < 360; i += 10) {
            double ang = Math.toRadians(i);
            sl.m_8767_(ParticleTypes.f_235902_, pos.f_82479_ + Math.cos(ang)*8, pos.f_82480_+0.5, pos.f_82481_ + Math.sin(ang)*8, 1, 0,0,0,0);
        }
    }
}
