/*
 * Server-side handler for a summonable shadow boss and the attack routines that the boss entity
 * calls. Chat phrases and the "golge" and "shadow" commands both go to spawnShadowBoss, and the
 * English flag picks the language of the announcement. A server-tick countdown in static state
 * broadcasts paired Turkish and English taunts at random intervals; summoning a boss also restarts
 * that countdown. The static execute* and effect methods hold no state of their own: each works on
 * the boss and target it is given, or on the boss's current target, and returns early when the
 * boss's level is not a ServerLevel.
 */
package com.alverex.bossmod;

import com.mojang.brigadier.CommandDispatcher;

import java.util.Random;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bossmod")
public class BossHandler {

    /**
     * Shared random source for taunt intervals and taunt picks. It is declared above nextTauntTime
     * on purpose: static fields initialise in source order, so getRandomInterval() would find
     * RANDOM still null if the two were swapped.
     */
    private static final Random RANDOM = new Random();
    /**
     * Counts END-phase server ticks that had a non-empty collection from m_6846_().m_11314_(). It
     * goes back to zero through resetTauntTimer.
     */
    private static int idleTimer = 0;
    private static int nextTauntTime = getRandomInterval();

    private static final String[] TAUNTS_TR = {
        "§4§lLevent: §fKaranlık sabırsızlanıyor... Neredesiniz?",
        "§4§lLevent: §fGölge kılıcının keskinliğini özlemiş gibisiniz.",
        "§4§lLevent: §fKorku kokusunu buradan alabiliyorum...",
        "§4§lLevent: §fSessizlik... Sadece fırtınadan önceki sessizlik bu."
    };

    private static final String[] TAUNTS_EN = {
        "§4§lBoss: §fDarkness is getting impatient... Where are you?",
        "§4§lBoss: §fYou seem to miss the sharpness of the shadow blade.",
        "§4§lBoss: §fI can smell your fear even from here...",
        "§4§lBoss: §fSilence... It is only the calm before the storm."
    };

    /**
     * Builds the boss from the player: its name and cloned profile are derived from the player,
     * and its second coordinate is the player's m_20186_() plus 20. The boss is added to the level
     * only after the intro flag and the target are set. Then every player returned by m_6907_()
     * gets the announcement in the chosen language. If the entity factory returns null, nothing
     * happens and the taunt timer is left as it was.
     */
    public static void spawnShadowBoss(ServerPlayer player, boolean english) {
        ServerLevel level = player.m_284548_();
        IsmailBossEntity boss = ModEntities.ISMAIL_BOSS.get().m_20615_(level);
        
        if (boss != null) {
            String playerName = player.m_7755_().getString();
            boss.m_6593_(Component.m_237113_("§0§lKaranlık " + playerName));
            boss.setClonedProfile(player.m_36316_());

            boss.m_7678_(player.m_20185_(), player.m_20186_() + 20, player.m_20189_(), 0, 0);
            boss.m_6710_(player);
            boss.setIntroActive(true);
            level.m_7967_(boss);

            String summonMsg = english ? "§4§l[!] §cShadows are merging for " + playerName + "..." : "§4§l[!] §c" + playerName + " için gölgeler birleşiyor...";
            level.m_6907_().forEach(p -> p.m_213846_(Component.m_237113_(summonMsg)));
            level.m_5594_(null, boss.m_20183_(), SoundEvents.f_12563_, SoundSource.HOSTILE, 1.2F, 1.0F);
            
            // Restarting the countdown here gives at least a full fresh interval before the next
            // taunt after any summon.
            resetTauntTimer();
        }
    }

    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {
        // Case-insensitive matching decides which messages trigger a spawn. A matched message is
        // cancelled, so the trigger text is consumed and does not go on as ordinary chat.
        String message = event.getRawText();
        String lowerMsg = message.toLowerCase();
        ServerPlayer player = event.getPlayer();

        if (message.equalsIgnoreCase("Kendi gölgemle yüzleşmek istiyorum!") || 
            lowerMsg.equalsIgnoreCase("!gölge") || 
            lowerMsg.equalsIgnoreCase("!shadow")) {
            // Of the three accepted triggers only "!shadow" contains "shadow", so the Turkish
            // phrase and "!gölge" give Turkish output.
            spawnShadowBoss(player, lowerMsg.contains("shadow"));
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // Each literal command spawns the boss for the player who ran it, with a fixed language:
        // "golge" gives Turkish and "shadow" gives English. Returning 1 reports one success to
        // Brigadier.
        dispatcher.register(Commands.m_82127_("golge").executes(context -> {
            ServerPlayer player = context.getSource().m_81375_();
            spawnShadowBoss(player, false);
            return 1;
        }));
        dispatcher.register(Commands.m_82127_("shadow").executes(context -> {
            ServerPlayer player = context.getSource().m_81375_();
            spawnShadowBoss(player, true);
            return 1;
        }));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Counts only in the END phase. Ticks where the checked collection is empty are skipped
        // entirely, so the countdown pauses rather than running down.
        if (event.phase != TickEvent.Phase.END || event.getServer().m_6846_().m_11314_().isEmpty()) return;

        idleTimer++;
        // Each interval is 18000 to 54000 ticks. At the standard 20 ticks per second that is 15 to
        // 45 minutes between taunts.
        if (idleTimer >= nextTauntTime) {
            ServerLevel sl = event.getServer().m_129783_();
            // The Turkish and English lines are drawn with separate random picks, so the two
            // halves of one broadcast need not be translations of each other.
            String trMsg = TAUNTS_TR[RANDOM.nextInt(TAUNTS_TR.length)];
            String enMsg = TAUNTS_EN[RANDOM.nextInt(TAUNTS_EN.length)];
            sl.m_6907_().forEach(p -> {
                p.m_213846_(Component.m_237113_(trMsg + " §7/ " + enMsg));
                p.m_6330_(SoundEvents.f_11851_, SoundSource.AMBIENT, 0.5F, 0.1F);
            });
            resetTauntTimer();
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // No phase filter is applied, so this body runs for every phase Forge posts for the
        // player, not once per tick.
        Player player = event.player;
        if (player.m_9236_() instanceof ServerLevel sl) {
            // Particles appear only while the main-hand item is SHADOW_BLADE and the f_35935_ flag
            // is true. One particle is emitted on every call, and the second type only when
            // f_19797_ is a multiple of 12.
            if (player.m_21205_().m_41720_() == ModItems.SHADOW_BLADE.get() && player.m_150110_().f_35935_) {
                sl.m_8767_(ParticleTypes.f_123799_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 1, 0.02, 0.02, 0.02, 0.6);
                if (player.f_19797_ % 12 == 0) {
                    sl.m_8767_(ParticleTypes.f_123765_, player.m_20185_(), player.m_20186_() + 0.3, player.m_20189_(), 1, 0.0, 0.0, 0.0, 0.01);
                }
            }
        }
    }

    /**
     * nextInt(36001) yields 0..36000 inclusive, so the result runs from 18000 to 54000 inclusive.
     */
    private static int getRandomInterval() { return 18000 + RANDOM.nextInt(36001); }
    private static void resetTauntTimer() { idleTimer = 0; nextTauntTime = getRandomInterval(); }

    public static void executeIntroLightning(ServerLevel sl, Vec3 pos) {
        // If the factory returns null, the bolt is skipped silently. Otherwise it is placed at
        // pos, then m_20874_(true) is applied, and only after that is it added to the level.
        LightningBolt bolt = EntityType.f_20465_.m_20615_(sl);
        if (bolt != null) { bolt.m_6027_(pos.f_82479_, pos.f_82480_, pos.f_82481_); bolt.m_20874_(true); sl.m_7967_(bolt); }
    }

    public static void executeStuckExplosion(IsmailBossEntity boss) {
        if (boss.m_9236_() instanceof ServerLevel sl) {
            sl.m_5594_(null, boss.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 1.5F, 0.5F);
            // The blast is centred one unit above the boss with strength 4.5. The boss is passed
            // as the source, and Level.ExplosionInteraction.BLOCK is the interaction mode.
            sl.m_254849_(boss, boss.m_20185_(), boss.m_20186_() + 1.0, boss.m_20189_(), 4.5F, Level.ExplosionInteraction.BLOCK);
            sl.m_8767_(ParticleTypes.f_123812_, boss.m_20185_(), boss.m_20186_() + 1.0, boss.m_20189_(), 1, 0, 0, 0, 0);
        }
    }

    public static void pullPlayerToBoss(IsmailBossEntity boss, ServerPlayer player) {
        if (boss.m_9236_() instanceof ServerLevel sl) {
            player.m_213846_(Component.m_237113_("§c§l" + boss.m_5446_().getString() + ": §kBENDEN KAÇAMAZSIN!"));
            sl.m_5594_(null, player.m_20183_(), SoundEvents.f_215769_, SoundSource.HOSTILE, 2.0F, 0.5F);
            // The destination is 2.5 times the boss's m_20154_() vector, offset from m_20182_().
            // Two effects follow: f_19597_ at amplifier 4 for 60 ticks, and f_216964_ at amplifier
            // 0 for 80 ticks.
            Vec3 pullPos = boss.m_20182_().m_82549_(boss.m_20154_().m_82490_(2.5));
            player.m_6021_(pullPos.f_82479_, pullPos.f_82480_, pullPos.f_82481_);
            sl.m_8767_(ParticleTypes.f_123789_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 40, 0.5, 1.0, 0.5, 0.1);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 4));
            player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 80, 0));
        }
    }

    public static void executeFinalFlash(IsmailBossEntity boss, Vec3 targetPos) {
        if (boss.m_9236_() instanceof ServerLevel sl) {
            sl.m_6907_().forEach(p -> p.m_213846_(Component.m_237113_("§e§l" + boss.m_5446_().getString() + ": FINAL FLASH!!!")));
            sl.m_5594_(null, boss.m_20183_(), SoundEvents.f_215771_, SoundSource.HOSTILE, 5.0F, 0.5F);
            Vec3 start = boss.m_20299_(1.0F);
            // The beam starts at m_20299_(1.0F) and is aimed at targetPos along a normalised
            // direction. It is traced in 59 unit steps (1..59).
            Vec3 dir = targetPos.m_82546_(start).m_82541_();
            for (int step = 1; step < 60; step++) {
                Vec3 point = start.m_82549_(dir.m_82490_(step));
                sl.m_8767_(ParticleTypes.f_123767_, point.f_82479_, point.f_82480_, point.f_82481_, 20, 0.5, 0.5, 0.5, 0.05);
                for (int x = -1; x <= 1; x++) for (int y = -1; y <= 1; y++) for (int z = -1; z <= 1; z++) {
                    // Math.floor is applied before the int cast so that negative coordinates land
                    // in the right block. For example, -0.4 floors to -1, whereas a plain cast
                    // would truncate it to 0.
                    BlockPos bp = new BlockPos((int)Math.floor(point.f_82479_) + x, (int)Math.floor(point.f_82480_) + y, (int)Math.floor(point.f_82481_) + z);
                    // Each of the 27 blocks around every beam point is passed to m_46961_ only
                    // when its explosion resistance is below 1200.
                    if (sl.m_8055_(bp).getExplosionResistance(sl, bp, null) < 1200.0F) sl.m_46961_(bp, false);
                }
                // The search box is the boss's own bounding box moved step units along dir and
                // grown by 5. Neighbouring steps are one unit apart, so their boxes overlap
                // heavily and one entity can be matched at many steps of a single cast. The boss
                // itself is excluded.
                sl.m_45976_(LivingEntity.class, boss.m_20191_().m_82383_(dir.m_82490_(step)).m_82400_(5.0)).forEach(e -> {
                    if (e != boss) { e.m_6469_(boss.m_269291_().m_269425_(), 60.0F); e.m_20256_(dir.m_82490_(3.5).m_82520_(0, 0.8, 0)); }
                });
            }
        }
    }

    public static void executeDomainExpansion(IsmailBossEntity boss) {
        LivingEntity target = boss.m_5448_();
        if (target == null || !(boss.m_9236_() instanceof ServerLevel)) return;
        ServerLevel sl = (ServerLevel) boss.m_9236_();
        sl.m_6907_().forEach(p -> p.m_213846_(Component.m_237113_("§5§l§nALAN GENİŞLETMESİ: EBEDİ HİÇLİK!")));
        BlockPos cp = target.m_20183_(); int radius = 9;
        // Only offsets whose distance is strictly between radius-1 and radius form the shell.
        // (8,1,0) at about 8.06 is kept, while (8,0,0) at exactly 8 and (9,0,0) at exactly 9 are
        // both excluded.
        for (int x = -radius; x <= radius; x++) for (int y = -radius; y <= radius; y++) for (int z = -radius; z <= radius; z++) {
            double dist = Math.sqrt(x*x + y*y + z*z);
            if (dist > radius - 1 && dist < radius) {
                BlockPos blockPos = cp.m_7918_(x,y,z);
                // Only positions passing m_60795_ or m_247087_ are replaced, so other blocks
                // survive. About 30% of the replacements use f_50723_ and the rest use f_50215_.
                if (sl.m_8055_(blockPos).m_60795_() || sl.m_8055_(blockPos).m_247087_()) {
                    sl.m_46597_(blockPos, sl.f_46441_.m_188500_() < 0.3 ? Blocks.f_50723_.m_49966_() : Blocks.f_50215_.m_49966_());
                }
            }
        }
        target.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 400, 0));
    }

    public static void executeKageBunshin(IsmailBossEntity boss) {
        if (boss.m_9236_() instanceof ServerLevel sl) {
            sl.m_6907_().forEach(p -> p.m_213846_(Component.m_237113_("§d§lYETENEK: Gölge Ordusu Çağrılıyor!")));
            sl.m_5594_(null, boss.m_20183_(), SoundEvents.f_12052_, SoundSource.HOSTILE, 1.5F, 1.0F);
            // startWaitingForClones runs before any clone exists, so each later trackClone call
            // registers against a state that has already been started.
            boss.startWaitingForClones();
            for(int i=0; i<3; i++) {
                IsmailBossEntity clone = ModEntities.ISMAIL_BOSS.get().m_20615_(sl);
                if(clone != null) {
                    clone.setClone(true); clone.m_21153_(20.0F); clone.setClonedProfile(boss.getClonedProfile());
                    // nextInt(8)-4 gives offsets from -4 to 3 on each horizontal axis, so clones
                    // land in an 8 by 8 spread around the boss at its height.
                    clone.m_7678_(boss.m_20185_() + sl.f_46441_.m_188503_(8) - 4, boss.m_20186_(), boss.m_20189_() + sl.f_46441_.m_188503_(8) - 4, 0,0);
                    sl.m_7967_(clone);
                    boss.trackClone(clone);
                }
            }
        }
    }

    public static void executeKamehameha(IsmailBossEntity boss) {
        if (boss.m_5448_() == null || !(boss.m_9236_() instanceof ServerLevel)) return;
        ServerLevel sl = (ServerLevel) boss.m_9236_(); sl.m_6907_().forEach(p -> p.m_213846_(Component.m_237113_("§b§lYETENEK: KAMEHAMEHA!")));
        // The beam starts at m_20299_, but its direction runs between the two entities' m_20182_
        // positions. The beam is 34 unit steps long.
        Vec3 start = boss.m_20299_(1.0F); Vec3 dir = boss.m_5448_().m_20182_().m_82546_(boss.m_20182_()).m_82541_();
        sl.m_5594_(null, boss.m_20183_(), SoundEvents.f_11736_, SoundSource.HOSTILE, 2.5F, 2.0F);
        for (int step = 1; step < 35; step++) {
            Vec3 point = start.m_82549_(dir.m_82490_(step));
            sl.m_8767_(ModParticles.KAMEHAMEHA_CORE.get(), point.f_82479_, point.f_82480_, point.f_82481_, 4, 0.1, 0.1, 0.1, 0.02);
            // The distance is checked at every step, so a target on the beam is hit once for each
            // point within 3 of it. A target 10 units out lies inside that range at steps 8
            // through 12, which is five 22-point hits in one cast.
            if (point.m_82554_(boss.m_5448_().m_20182_()) < 3.0) boss.m_5448_().m_6469_(boss.m_269291_().m_269425_(), 22.0F);
        }
    }

    public static void executeShadowBarrage(IsmailBossEntity boss) {
        if (boss.m_5448_() == null || !(boss.m_9236_() instanceof ServerLevel)) return;
        ServerLevel sl = (ServerLevel) boss.m_9236_(); sl.m_5594_(null, boss.m_20183_(), SoundEvents.f_12558_, SoundSource.HOSTILE, 1.3F, 1.5F);
        for (int i = 0; i < 4; i++) {
            // The direction is recomputed on each of the four iterations from the same two
            // positions. Only the spawn point differs: the random double minus 0.5 is added on x
            // and z, and each fireball starts 1.8 above the boss.
            Vec3 dir = boss.m_5448_().m_20182_().m_82546_(boss.m_20182_()).m_82541_();
            SmallFireball bullet = new SmallFireball(sl, boss, dir.f_82479_, dir.f_82480_, dir.f_82481_);
            bullet.m_6034_(boss.m_20185_() + (boss.m_217043_().m_188500_() - 0.5), boss.m_20186_() + 1.8, boss.m_20189_() + (boss.m_217043_().m_188500_() - 0.5));
            sl.m_7967_(bullet);
        }
    }

    public static void executeFinalFlashChargeEffects(IsmailBossEntity boss, int ticks) {
        if (boss.m_9236_() instanceof ServerLevel sl) {
            // The sound plays every 10 ticks, and both pitch and ring radius grow with ticks. At
            // ticks=50 the pitch is 1.5 and the radius is 3.2.
            if (ticks % 10 == 0) sl.m_5594_(null, boss.m_20183_(), SoundEvents.f_215772_, SoundSource.HOSTILE, 2.5F, 0.5F + ticks/50.0F);
            double radius = 1.2 + (ticks / 25.0);
            for(int i=0; i<4; i++) {
                double angle = sl.f_46441_.m_188500_() * Math.PI * 2;
                sl.m_8767_(ParticleTypes.f_123789_, boss.m_20185_() + Math.cos(angle) * radius, boss.m_20186_() + 1.2, boss.m_20189_() + Math.sin(angle) * radius, 1, 0, 0, 0, 0.1);
            }
        }
    }

    public static void executeShadowNova(IsmailBossEntity boss) {
        if (boss.m_9236_() instanceof ServerLevel sl) {
            sl.m_5594_(null, boss.m_20183_(), SoundEvents.f_215771_, SoundSource.HOSTILE, 1.5F, 0.5F);
            // Eighteen points, at 0 to 340 degrees in 20-degree steps, form a ring one unit out
            // from the boss.
            for(int i=0; i<360; i+=20) {
                double rad = Math.toRadians(i);
                sl.m_8767_(ParticleTypes.f_123765_, boss.m_20185_() + Math.cos(rad), boss.m_20186_() + 1.0, boss.m_20189_() + Math.sin(rad), 2, 0, 0, 0, 0.1);
            }
            // Each ServerPlayer in the boss box grown by 6 gets three things. It gets a velocity
            // along the normalised vector from the boss to the player, scaled by 1.5 with 0.5
            // added upward. It gets f_19610_ for 60 ticks. It takes 8 damage.
            sl.m_45976_(ServerPlayer.class, boss.m_20191_().m_82400_(6.0)).forEach(p -> {
                p.m_20256_(p.m_20182_().m_82546_(boss.m_20182_()).m_82541_().m_82490_(1.5).m_82520_(0, 0.5, 0));
                p.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
                p.m_6469_(boss.m_269291_().m_269425_(), 8.0F);
            });
        }
    }

    public static void executeCinematicAttackStep(IsmailBossEntity boss, ServerPlayer target) {
        if (boss.m_9236_() instanceof ServerLevel sl) {
            // nextInt(6)-3 gives horizontal offsets from -3 to 2. The boss is moved 2 above the
            // target before it turns to face it and deals 10 damage.
            boss.m_6021_(target.m_20185_() + sl.f_46441_.m_188503_(6) - 3, target.m_20186_() + 2, target.m_20189_() + sl.f_46441_.m_188503_(6) - 3);
            boss.m_21391_(target, 360, 360);
            target.m_6469_(boss.m_269291_().m_269425_(), 10.0F);
            sl.m_8767_(ParticleTypes.f_123797_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 10, 0.5, 0.5, 0.5, 0.2);
            sl.m_5594_(null, target.m_20183_(), SoundEvents.f_12313_, SoundSource.HOSTILE, 1.2F, 0.5F);
        }
    }

    public static void executeInstantTransmission(IsmailBossEntity boss) {
        if (boss.m_5448_() != null) {
            // The position is the target's m_20182_() minus three times the target's m_20154_()
            // vector. The second coordinate is then replaced by the target's own m_20186_(), so
            // any vertical part of that offset is dropped.
            Vec3 pos = boss.m_5448_().m_20182_().m_82546_(boss.m_5448_().m_20154_().m_82490_(3.0));
            boss.m_6021_(pos.f_82479_, boss.m_5448_().m_20186_(), pos.f_82481_);
            boss.m_21391_(boss.m_5448_(), 360, 360);
        }
    }

    public static void executeSolarFlare(IsmailBossEntity boss) {
        if (boss.m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_123747_, boss.m_20185_(), boss.m_20186_() + 2.0, boss.m_20189_(), 40, 2.0, 2.0, 2.0, 0.1);
            // f_19610_ is applied for 80 ticks to every ServerPlayer in the boss bounding box
            // grown by 15.
            sl.m_45976_(ServerPlayer.class, boss.m_20191_().m_82400_(15.0)).forEach(p -> p.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 80, 0)));
        }
    }

    public static void executeFinalDespairVisuals(IsmailBossEntity boss) {
        // Particles are emitted only on calls where f_19797_ is a multiple of 20. The inner sound
        // check is nested inside that, so it fires only on multiples of 60.
        if (boss.m_9236_() instanceof ServerLevel sl && boss.f_19797_ % 20 == 0) {
            sl.m_8767_(ParticleTypes.f_123786_, boss.m_20185_(), boss.m_20186_() + 12.0, boss.m_20189_(), 8, 5.0, 2.0, 5.0, 0);
            if (boss.f_19797_ % 60 == 0) sl.m_5594_(null, boss.m_20183_(), SoundEvents.f_215762_, SoundSource.HOSTILE, 1.3F, 0.5F);
        }
    }

    public static void spawnDespairCinematicEntities(IsmailBossEntity boss) {
        if (boss.m_9236_() instanceof ServerLevel sl) {
            sl.m_5594_(null, boss.m_20183_(), SoundEvents.f_215769_, SoundSource.HOSTILE, 3.0F, 0.5F);
            // Only a sound and twelve particles are produced: one every 30 degrees, four units
            // from the boss.
            for(int i=0; i<360; i+=30) {
                double rad = Math.toRadians(i);
                sl.m_8767_(ParticleTypes.f_235902_, boss.m_20185_() + Math.cos(rad) * 4.0, boss.m_20186_() + 1.0, boss.m_20189_() + Math.sin(rad) * 4.0, 1, 0, 0, 0, 0);
            }
        }
    }

    public static void executeSsj2Aura(IsmailBossEntity boss, int ticks) {
        if (boss.m_9236_() instanceof ServerLevel sl) {
            // The angle advances 0.45 radians per tick, so the single particle point completes a
            // lap around the boss at radius 1.7 about every 14 ticks.
            double angle = ticks * 0.45;
            double r = 1.7;
            sl.m_8767_(ParticleTypes.f_123744_, boss.m_20185_()+Math.cos(angle)*r, boss.m_20186_()+1.2, boss.m_20189_()+Math.sin(angle)*r, 2, 0.1,0.1,0.1, 0.04);
        }
    }

    // Geçersiz Kimlik Bilgileri Saldırısı
    public static void executeInvalidCredentials(IsmailBossEntity boss) {
        // Only a target that is a ServerPlayer is affected. It receives the chat message and
        // f_19604_ for 100 ticks, and any other target type is ignored.
        if (boss.m_5448_() instanceof ServerPlayer player) {
            player.m_213846_(Component.m_237113_("§c§lSİSTEM HATASI: Yetkisiz Erişim!"));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 0));
        }
    }
}
