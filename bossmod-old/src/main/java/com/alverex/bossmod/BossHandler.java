/*
 * Drives a boss fight: a fixed chat phrase spawns an IsmailBossEntity that copies the speaker, and
 * the static execute methods are attack moves the boss can call on itself, most acting only on a
 * ServerLevel and on the boss's current target or on nearby players. The fear helpers share a
 * caller-owned UUID list that applyFearToNearbyMobs fills and releaseFrightenedMobs empties, while
 * a persistent data flag lets onMobJoin free mobs that were saved while frozen. executeKageBunshin
 * marks the boss as waiting on clones and registers each clone with it.
 */
package com.alverex.bossmod;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bossmod")
@SuppressWarnings("null")
public class BossHandler {

    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {
        String message = event.getRawText();
        // The whole raw message must equal the phrase, ignoring case; any extra text or
        // punctuation means no boss.
        if (message.equalsIgnoreCase("Kendi gölgemle yüzleşmek istiyorum!")) {
            ServerLevel level = event.getPlayer().m_284548_();
            // Creation can return null, and then nothing happens and no message is sent.
            IsmailBossEntity boss = ModEntities.ISMAIL_BOSS.get().m_20615_(level);
            if (boss != null) {
                // Profile and name are copied from the sender, so the boss looks like whoever
                // typed the phrase.
                boss.setClonedProfile(event.getPlayer().m_36316_());
                boss.m_6593_(event.getPlayer().m_7755_());
                boss.m_20340_(true);
                // Spawn high above the player for the intro sequence
                boss.m_7678_(event.getPlayer().m_20185_(), event.getPlayer().m_20186_() + 20, event.getPlayer().m_20189_(), 0, 0);
                // The sender is handed to the boss as its target and the intro flag is set before
                // the boss is added to the level.
                boss.m_6710_(event.getPlayer());
                boss.setIntroActive(true);
                level.m_7967_(boss);
                event.getPlayer().m_213846_(Component.m_237113_("§k!!! §cKaranlık uyanıyor... §k!!!"));
            }
        }
    }

    public static void executeShadowDebugger(IsmailBossEntity boss) {
        if (!(boss.m_9236_() instanceof ServerLevel sl)) return;
        // The search box is the boss's bounding box grown by 32 blocks on each side, so the reach
        // is a cube, not a sphere; with no player inside, the method does nothing at all.
        List<ServerPlayer> players = sl.m_45976_(ServerPlayer.class, boss.m_20191_().m_82400_(32.0));
        if (!players.isEmpty()) {
            // The index comes from the level's random in the range from 0 to size minus 1, so
            // every player in range is equally likely to be picked.
            ServerPlayer target = players.get(sl.f_46441_.m_188503_(players.size()));
            boss.setClonedProfile(target.m_36316_());
            boss.m_6593_(target.m_7755_());
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                // Each slot gets a copy of the target's item, so the boss's gear is not the same
                // object the player holds.
                boss.m_8061_(slot, target.m_6844_(slot).m_41777_());
            }
            // The notice goes to every player in the level, not just those in range.
            sl.m_6907_().forEach(p -> p.m_213846_(Component.m_237113_("§b[Shadow Debugger] §fHedef: §e" + target.m_7755_().getString() + "§f. Varlık verileri kopyalanıyor...")));
            sl.m_5594_(null, boss.m_20183_(), SoundEvents.f_11887_, SoundSource.HOSTILE, 2.0F, 1.0F);
            sl.m_8767_(ParticleTypes.f_123809_, boss.m_20185_(), boss.m_20186_() + 1.0, boss.m_20189_(), 100, 1.0, 1.0, 1.0, 0.2);
        }
    }

    public static void executeDeadlock(IsmailBossEntity boss) {
        LivingEntity target = boss.m_5448_();
        // Only a player target counts; a mob target or a client-side level ends the move silently.
        if (!(target instanceof Player player) || !(boss.m_9236_() instanceof ServerLevel sl)) return;
        sl.m_6907_().forEach(p -> p.m_213846_(Component.m_237113_("§d§lORA-00060: Deadlock detected while waiting for resource!")));
        // Both effects last 60 ticks, and the two false flags make them non-ambient and hide their
        // particles.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 10, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60, 200, false, false));
        sl.m_5594_(null, player.m_20183_(), SoundEvents.f_11668_, SoundSource.HOSTILE, 1.0F, 0.5F);
        // Forty separate calls each spawn one particle at the same point.
        for (int i = 0; i < 40; i++) {
            sl.m_8767_(ParticleTypes.f_123809_, player.m_20185_(), player.m_20186_() + 1.5, player.m_20189_(), 1, 0.5, 0.5, 0.5, 0.1);
        }
    }

    public static void executeCinematicAttackStep(IsmailBossEntity boss, ServerPlayer target) {
        // The cast is unchecked, so the caller must only use this on the server side or it throws.
        ServerLevel sl = (ServerLevel) boss.m_9236_();
        ThreadLocalRandom random = ThreadLocalRandom.current();
        // Each offset is (r - 0.5) times a span, giving -6 to 6 on x and z and -3 to 3 on y; for
        // example r = 0.75 gives 0.25 * 12 = 3 blocks.
        double ox = (random.nextDouble() - 0.5) * 12.0;
        double oy = (random.nextDouble() - 0.5) * 6.0;
        double oz = (random.nextDouble() - 0.5) * 12.0;
        Vec3 tPos = target.m_20182_().m_82520_(ox, oy, oz);
        boss.m_6021_(tPos.f_82479_, tPos.f_82480_, tPos.f_82481_);
        boss.m_21391_(target, 360.0F, 360.0F);
        sl.m_5594_(null, boss.m_20183_(), SoundEvents.f_11852_, SoundSource.HOSTILE, 1.0F, 1.2F);
        sl.m_8767_(ParticleTypes.f_123812_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 1, 0, 0, 0, 0);
        // A coin flip picks the hit: the lightning branch deals 12 damage from one source, the
        // other deals 8 from another.
        if (random.nextBoolean()) {
            LightningBolt lb = EntityType.f_20465_.m_20615_(sl);
            if (lb != null) {
                // The bolt is placed on the target's position, not the boss's.
                lb.m_20219_(target.m_20182_());
                lb.m_20874_(true);
                sl.m_7967_(lb);
            }
            target.m_6469_(boss.m_269291_().m_269548_(), 12.0F);
        } else {
            target.m_6469_(boss.m_269291_().m_269425_(), 8.0F);
        }
        sl.m_5594_(null, target.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 1.0F, 0.8F);
    }

    public static void executeDomainExpansion(IsmailBossEntity boss) {
        LivingEntity target = boss.m_5448_();
        if (target == null || !(boss.m_9236_() instanceof ServerLevel sl)) return;
        BlockPos center = target.m_20183_();
        int radius = 12;
        sl.m_6907_().forEach(p -> p.m_213846_(Component.m_237113_("§5§l§nALAN GENİŞLETMESİ: EBEDİ HİÇLİK!")));
        sl.m_5594_(null, center, SoundEvents.f_11894_, SoundSource.HOSTILE, 1.0F, 0.5F);
        // Twenty-five particle calls, one per y from -12 to 12, form a column through the target's
        // block.
        for (int y = -radius; y <= radius; y++) sl.m_8767_(ParticleTypes.f_123760_, center.m_123341_() + 0.5, center.m_123342_() + y, center.m_123343_() + 0.5, 12, 0.2, 0.4, 0.2, 0.1);
        // Fill the air blocks of a one-block-thick spherical shell around the target
        for (int x = -radius; x <= radius; x++) {
            // The loop visits 25 * 25 * 25 = 15625 positions and places blocks only on a few of
            // them.
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos p = center.m_7918_(x, y, z);
                    double dist = Math.sqrt(x * x + y * y + z * z);
                    // Only distances strictly between 11 and 12 qualify; (11, 3, 0) gives about
                    // 11.40 and is placed, while (12, 0, 0) gives exactly 12 and is skipped.
                    if (dist > radius - 1 && dist < radius) {
                        // Only air is replaced, so existing terrain and builds inside the shell
                        // stay.
                        if (sl.m_8055_(p).m_60795_()) {
                            // With n below 0.3 the first block is used, from 0.3 up to 0.6 the
                            // second, and otherwise the default.
                            double n = sl.f_46441_.m_188500_();
                            BlockState b = Blocks.f_50215_.m_49966_();
                            if (n < 0.3) b = Blocks.f_220855_.m_49966_();
                            else if (n < 0.6) b = Blocks.f_50080_.m_49966_();
                            // Where |y| is above 9.6, so 10 or more, a fourth block replaces the
                            // random choice, capping top and bottom.
                            if (Math.abs(y) > radius * 0.8) b = Blocks.f_50723_.m_49966_();
                            sl.m_46597_(p, b);
                        }
                    }
                }
            }
        }
        // The effects apply to the target even if no block was placed.
        target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 400, 2));
    }

    public static void executeSolarFlare(IsmailBossEntity boss) {
        if (!(boss.m_9236_() instanceof ServerLevel sl)) return;
        sl.m_5594_(null, boss.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 1.5F, 2.0F);
        sl.m_8767_(ParticleTypes.f_123747_, boss.m_20185_(), boss.m_20186_() + 2.0, boss.m_20189_(), 50, 1.5, 1.5, 1.5, 0.1);
        // The same box test as elsewhere, grown by 15 blocks.
        List<ServerPlayer> nearbyPlayers = sl.m_45976_(ServerPlayer.class, boss.m_20191_().m_82400_(15.0));
        for (ServerPlayer player : nearbyPlayers) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 20, 0, false, false));
            // A clone only applies the short 20-tick effect; the real boss adds a 35-tick effect
            // and 5 damage.
            if (!boss.isClone()) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 35, 0));
                player.m_6469_(boss.m_269291_().m_269425_(), 5.0F);
            }
        }
    }

    public static void executeGravityManipulation(IsmailBossEntity boss) {
        LivingEntity target = boss.m_5448_();
        if (target == null || !(boss.m_9236_() instanceof ServerLevel sl)) return;
        // A clone deals 2 damage and amplifier 0; the boss deals 10 and amplifier 2.
        float damage = boss.isClone() ? 2.0f : 10.0f;
        sl.m_5594_(null, target.m_20183_(), SoundEvents.f_11738_, SoundSource.HOSTILE, 1.2F, 0.5F);
        target.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 30, boss.isClone() ? 0 : 2));
        target.m_6469_(boss.m_269291_().m_269425_(), damage);
        // Steps of 20 degrees from 0 to 340 give 18 particles on a ring of radius 3 around the
        // target.
        for (int i = 0; i < 360; i += 20) {
            double r = Math.toRadians(i);
            sl.m_8767_(ParticleTypes.f_123789_, target.m_20185_() + Math.cos(r) * 3.0, target.m_20186_() + 1.0, target.m_20189_() + Math.sin(r) * 3.0, 1, 0, 0, 0, 0.1);
        }
    }

    public static void executeKamehameha(IsmailBossEntity boss) {
        LivingEntity target = boss.m_5448_();
        if (target == null || !(boss.m_9236_() instanceof ServerLevel sl)) return;
        float damage = boss.isClone() ? 5.0f : 30.0f;
        sl.m_5594_(null, boss.m_20183_(), SoundEvents.f_11736_, SoundSource.HOSTILE, 1.5F, 2.0F);
        Vec3 start = boss.m_20299_(1.0f);
        // The direction is the normalized vector from the boss's eye position to a point 1 block
        // above the target's feet.
        Vec3 dir = target.m_20182_().m_82520_(0, 1, 0).m_82546_(start).m_82541_();
        // March the beam step by step from the boss's eyes towards the target
        for (int d = 1; d < (boss.isClone() ? 15 : 35); d++) {
            Vec3 p = start.m_82549_(dir.m_82490_(d));
            sl.m_8767_(ParticleTypes.f_235902_, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0, 0, 0, 0);
            // Each step within 2.5 blocks of the aim point makes its own damage call; with the aim
            // point 10 blocks away along the beam, steps 8 to 12 all qualify, giving five calls.
            if (p.m_82554_(target.m_20182_().m_82520_(0, 1, 0)) < 2.5) {
                target.m_6469_(boss.m_269291_().m_269425_(), damage);
            }
        }
    }

    public static void applyFearToNearbyMobs(IsmailBossEntity boss, List<UUID> frightenedList) {
        if (!(boss.m_9236_() instanceof ServerLevel sl)) return;
        List<net.minecraft.world.entity.Mob> mobs = sl.m_45976_(net.minecraft.world.entity.Mob.class, boss.m_20191_().m_82400_(32.0));
        for (net.minecraft.world.entity.Mob mob : mobs) {
            // All IsmailBossEntity instances, clones included, are skipped, so clones are never
            // frozen.
            if (mob instanceof IsmailBossEntity || mob == boss) continue;
            // The UUID list keeps each mob in once, so a later release finds every affected mob;
            // its AI is turned off only on first contact. The mark in its own data goes with it
            // when it unloads.
            if (!frightenedList.contains(mob.m_20148_())) {
                frightenedList.add(mob.m_20148_());
                mob.m_21557_(true);
                mob.getPersistentData().m_128379_("bossmod_frightened", true);
            }
            // The facing call runs on every pass, not only the first, so frightened mobs keep
            // turning toward the boss.
            mob.m_21391_(boss, 360.0F, 360.0F);
        }
    }

    public static void releaseFrightenedMobs(ServerLevel sl, List<UUID> frightenedList) {
        for (UUID uuid : frightenedList) {
            // A UUID whose mob has unloaded or died returns nothing and is skipped, but the list
            // is still cleared, so that mob is not retried; an unloaded one keeps its mark and is
            // set free by onMobJoin when it loads again.
            Entity e = sl.m_8791_(uuid);
            if (e instanceof net.minecraft.world.entity.Mob mob) {
                mob.m_21557_(false);
                mob.getPersistentData().m_128379_("bossmod_frightened", false);
                sl.m_8767_(ParticleTypes.f_123748_, mob.m_20185_(), mob.m_20186_() + 1.0, mob.m_20189_(), 5, 0.2, 0.2, 0.2, 0.05);
            }
        }
        frightenedList.clear();
    }

    /**
     * A mob saved while frightened is loaded again with its AI off. With no boss within the fear
     * range of 32 blocks to hold it, it is set free.
     */
    @SubscribeEvent
    public static void onMobJoin(EntityJoinLevelEvent event) {
        // The boss search uses the same 32-block growth as applyFearToNearbyMobs, so a mob that
        // loads near a boss stays frozen until that boss releases it.
        if (event.getEntity() instanceof net.minecraft.world.entity.Mob mob && mob.getPersistentData().m_128471_("bossmod_frightened")
                && event.getLevel().m_45976_(IsmailBossEntity.class, mob.m_20191_().m_82400_(32.0)).isEmpty()) {
            mob.m_21557_(false);
            mob.getPersistentData().m_128379_("bossmod_frightened", false);
        }
    }

    public static void executeKageBunshin(IsmailBossEntity boss) {
        if (!(boss.m_9236_() instanceof ServerLevel sl)) return;
        // The waiting state starts before any clone exists, and trackClone is called after each
        // clone joins the level.
        boss.startWaitingForClones();
        sl.m_5594_(null, boss.m_20183_(), SoundEvents.f_12052_, SoundSource.HOSTILE, 1.5F, 1.0F);
        // Four tries are made; a null creation is skipped, so fewer than four clones may be
        // tracked.
        for (int i = 0; i < 4; i++) {
            IsmailBossEntity clone = ModEntities.ISMAIL_BOSS.get().m_20615_(sl);
            if (clone != null) {
                clone.setClone(true);
                clone.m_6593_(Component.m_237113_(boss.m_7770_().getString() + " (Klon)"));
                // Each clone is placed up to 8 blocks off on x and z using the boss's own random,
                // at the boss's height.
                clone.m_7678_(boss.m_20185_() + (boss.m_217043_().m_188500_() - 0.5) * 16.0, boss.m_20186_(), boss.m_20189_() + (boss.m_217043_().m_188500_() - 0.5) * 16.0, 0, 0);
                clone.setClonedProfile(boss.getClonedProfile());
                sl.m_7967_(clone);
                boss.trackClone(clone);
            }
        }
    }

    public static void executeInstantTransmission(IsmailBossEntity boss) {
        LivingEntity target = boss.m_5448_();
        // Unlike the other moves, this one has no server-side check and runs in whatever level the
        // boss is in.
        if (target == null) return;
        // Appear just behind the target, opposite to where it is looking
        Vec3 pos = target.m_20182_().m_82546_(target.m_20154_().m_82490_(2.5));
        // Height comes from the target's own y, not the shifted point, so a target looking up or
        // down does not move the boss vertically; a target at (0, 64, 0) facing (0, 0, 1) puts the
        // boss at (0, 64, -2.5).
        boss.m_6021_(pos.f_82479_, target.m_20186_(), pos.f_82481_);
        boss.m_21391_(target, 360.0F, 360.0F);
        // The sound plays at the boss's new position.
        boss.m_9236_().m_5594_(null, boss.m_20183_(), SoundEvents.f_11852_, SoundSource.HOSTILE, 1.0F, 1.0F);
    }
}
