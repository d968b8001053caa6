/*
 * Runs a server-wide show started by the chat triggers "!cennet" and "!heaven" or the /cennet and
 * /heaven commands; all share static state, so only one show runs at a time. A start sets
 * starPlayer and a 200-tick waitingTimer, which onServerTick counts down. startHeavenIntro then
 * builds a disk of blocks at a random spot, snapshots and moves every player in starPlayer's
 * level, and sets introTimer to 600. Later ticks freeze the onlookers, lower starPlayer with
 * particle wings, push nearby entities away one tick before the end, and endIntro restores
 * everyone from their PlayerSnapshot.
 */
package com.alverex.bossmod;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bossmod")
public class HeavenIntroHandler {

    /**
     * A value of -1 or 0 means no countdown. A second start is refused while this or introTimer is
     * above 0.
     */
    private static int waitingTimer = -1;
    private static int introTimer = -1;
    /**
     * Null means idle, and onServerTick returns at once while it is null.
     */
    private static ServerPlayer starPlayer = null;
    /**
     * Filled when the intro starts and cleared only at the next start, not in endIntro.
     */
    private static final Map<UUID, PlayerSnapshot> playerBackups = new HashMap<>();
    /**
     * Set only in startHeavenIntro, which always runs before the intro branch of the tick reads
     * it.
     */
    private static BlockPos heavenCenter = null;

    @SubscribeEvent
    public static void onCennetCommand(ServerChatEvent event) {
        // The reply language follows whether the text contains "cennet".
        String msg = event.getRawText().toLowerCase();
        ServerPlayer player = event.getPlayer();
        if (msg.equalsIgnoreCase("!cennet") || msg.equalsIgnoreCase("!heaven")) {
            // The busy check returns before setCanceled, so a trigger sent during a show still
            // goes out as normal chat alongside the error.
            if (introTimer > 0 || waitingTimer > 0) {
                String errorMsg = msg.contains("cennet") ? "§cŞu an devam eden bir gösteri var!" : "§cA show is already in progress!";
                player.m_213846_(Component.m_237113_(errorMsg));
                return;
            }
            starPlayer = player;
            waitingTimer = 200; 
            String announcement = msg.contains("cennet") ? 
                "§f§l" + starPlayer.m_7755_().getString() + " §e§oilahi güçleri topluyor... Hazırlanın!" : 
                "§f§l" + starPlayer.m_7755_().getString() + " §e§ois gathering divine powers... Get ready!";

            // Reaches only players in the sender's level.
            player.m_284548_().m_6907_().forEach(p -> p.m_213846_(Component.m_237113_(announcement)));
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        dispatcher.register(Commands.m_82127_("cennet")
            .executes(context -> {
                ServerPlayer player = context.getSource().m_81375_();
                // Same start logic as the chat trigger, but each command has a fixed language.
                // Returning 1 or 0 reports success or failure to Brigadier.
                if (introTimer <= 0 && waitingTimer <= 0) {
                    starPlayer = player;
                    waitingTimer = 200; 
                    String announcement = "§f§l" + starPlayer.m_7755_().getString() + " §e§oilahi güçleri topluyor... Hazırlanın!";
                    player.m_284548_().m_6907_().forEach(p -> p.m_213846_(Component.m_237113_(announcement)));
                    return 1;
                }
                context.getSource().m_81352_(Component.m_237113_("§cŞu an devam eden bir gösteri var!"));
                return 0;
            }));
        dispatcher.register(Commands.m_82127_("heaven")
            .executes(context -> {
                ServerPlayer player = context.getSource().m_81375_();
                if (introTimer <= 0 && waitingTimer <= 0) {
                    starPlayer = player;
                    waitingTimer = 200; 
                    String announcement = "§f§l" + starPlayer.m_7755_().getString() + " §e§ois gathering divine powers... Get ready!";
                    player.m_284548_().m_6907_().forEach(p -> p.m_213846_(Component.m_237113_(announcement)));
                    return 1;
                }
                context.getSource().m_81352_(Component.m_237113_("§cA show is already in progress!"));
                return 0;
            }));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase counts, so each timer moves by one per server tick.
        if (event.phase != TickEvent.Phase.END || starPlayer == null) return;

        if (waitingTimer > 0) {
            // Returning right after the start leaves introTimer at 600 for this tick. The intro
            // begins on the 200th tick after the trigger and starts counting on the next one.
            if (--waitingTimer == 0) startHeavenIntro(starPlayer.m_284548_());
            return;
        }

        if (introTimer > 0) {
            ServerLevel sl = starPlayer.m_284548_();
            // Decrements before comparing. Values 599 down to 561 hold starPlayer still for 39
            // ticks; values 560 down to 0 lower it by 0.04 per tick and draw the wings.
            if (--introTimer > 560) {
                starPlayer.m_20334_(0, 0, 0);
            } else {
                starPlayer.m_20334_(0, -0.04, 0);
                drawDivineWings(sl, starPlayer);
            }
            
            // Fires at 1, one tick before the restore at 0.
            if (introTimer == 1) createLandingShockwave(sl, starPlayer);

            starPlayer.f_19789_ = 0f;
            starPlayer.f_19864_ = true;

            // Fires on every tenth value, such as 590 and 580, five blocks above heavenCenter.
            if (introTimer % 10 == 0) {
                sl.m_8767_(ParticleTypes.f_123815_, heavenCenter.m_123341_(), heavenCenter.m_123342_() + 5, heavenCenter.m_123343_(), 10, 0.5, 0.5, 0.5, 0.1);
            }

            // Other players are stopped every tick. After the first 39 ticks they are also turned
            // toward the point m_146892_ gives for starPlayer.
            for (ServerPlayer p : sl.m_6907_()) {
                p.f_19789_ = 0f;
                if (p == starPlayer) continue;
                
                p.m_20334_(0, 0, 0);
                p.f_19864_ = true;
                if (introTimer > 560) continue; 
                p.m_7618_(EntityAnchorArgument.Anchor.EYES, starPlayer.m_146892_());
            }
            // The final tick still runs the loop above before restoring.
            if (introTimer == 0) endIntro(sl);
        }
    }

    private static void startHeavenIntro(ServerLevel sl) {
        introTimer = 600; 
        playerBackups.clear();
        // x and z fall between -1000 and 999 and y is fixed at 250. The arena is built before
        // anyone is moved.
        heavenCenter = new BlockPos(sl.f_46441_.m_188503_(2000) - 1000, 250, sl.f_46441_.m_188503_(2000) - 1000);
        buildHeavenArena(sl, heavenCenter);

        String title = "§6§lGÖKLERİN HAKİMİ";
        String subtitle = "§f" + starPlayer.m_7755_().getString() + " §7İniş Yapıyor...";

        // Everything for every server player sits in one try block, so one exception stops the
        // remaining players too, and the error text goes only to starPlayer.
        try {
            for (ServerPlayer p : sl.m_7654_().m_6846_().m_11314_()) {
                p.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(Component.m_237113_(title)));
                p.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(Component.m_237113_(subtitle)));
                p.m_6330_(ModSounds.HEAVEN_HYMN.get(), SoundSource.AMBIENT, 2.0f, 1.0f);
            }
        } catch (Exception e) {
            starPlayer.m_213846_(Component.m_237113_("§c§lSES HATASI: §fMüzik çalınamadı!"));
        }

        // Only players in this level are handled. The snapshot is stored before m_6211_ runs on
        // the inventory, so it holds the earlier items.
        for (ServerPlayer p : sl.m_6907_()) {
            playerBackups.put(p.m_20148_(), new PlayerSnapshot(p));
            p.m_150109_().m_6211_();
            if (p == starPlayer) {
                // starPlayer starts 25 blocks above the centre block's middle, with a 40-tick
                // effect that shows no particles.
                p.m_6021_(heavenCenter.m_123341_() + 0.5, heavenCenter.m_123342_() + 25, heavenCenter.m_123343_() + 0.5);
                p.m_20334_(0, 0, 0);
                p.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 40, 0, false, false));
            } else {
                // Slot angle is 360 / max(1, m_7416_() - 1) times the snapshot count, less one if
                // starPlayer is already stored. The max guards a count of 1. With m_7416_() at 4
                // and starPlayer first, the others get 120, 240 and 360 degrees on a radius-8
                // circle, one block above the floor.
                double angle = Math.toRadians((360.0 / Math.max(1, sl.m_7654_().m_7416_() - 1)) * (playerBackups.size() - (playerBackups.containsKey(starPlayer.m_20148_()) ? 1 : 0)));
                double x = heavenCenter.m_123341_() + Math.cos(angle) * 8.0;
                double z = heavenCenter.m_123343_() + Math.sin(angle) * 8.0;
                p.m_6021_(x, heavenCenter.m_123342_() + 1, z);
            }
        }
    }

    private static void drawDivineWings(ServerLevel sl, ServerPlayer player) {
        // left is the look turned a quarter around the vertical axis with y dropped, so the wings
        // stay level whatever the pitch.
        Vec3 look = player.m_20154_().m_82541_();
        Vec3 left = new Vec3(-look.f_82481_, 0, look.f_82479_).m_82541_();
        // i takes eight values from 0 to about 1.4. Each draws a mirrored pair of particles,
        // rising 0.4 per block outward from 1.2 above the feet.
        for (double i = 0; i < 1.5; i += 0.2) {
            sl.m_8767_(ParticleTypes.f_123810_, player.m_20185_() + (left.f_82479_ * i), player.m_20186_() + 1.2 + (i * 0.4), player.m_20189_() + (left.f_82481_ * i), 1, 0, 0, 0, 0);
            sl.m_8767_(ParticleTypes.f_123810_, player.m_20185_() - (left.f_82479_ * i), player.m_20186_() + 1.2 + (i * 0.4), player.m_20189_() - (left.f_82481_ * i), 1, 0, 0, 0, 0);
        }
    }

    private static void createLandingShockwave(ServerLevel sl, ServerPlayer player) {
        sl.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 2.0f, 1.0f);
        sl.m_8767_(ParticleTypes.f_123812_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 1, 0, 0, 0, 0);
        List<Entity> entities = sl.m_45933_(player, new AABB(player.m_20183_()).m_82400_(10.0));
        for (Entity e : entities) {
            // Normalizing in 3D weakens the horizontal push when the height differs: dir (0.6, 0,
            // 0.8) gives (1.2, 0.6, 1.6).
            Vec3 dir = e.m_20182_().m_82546_(player.m_20182_()).m_82541_();
            e.m_20334_(dir.f_82479_ * 2.0, 0.6, dir.f_82481_ * 2.0); 
        }
    }

    private static void endIntro(ServerLevel sl) {
        // Players without a snapshot, such as those who joined during the show, are left as they
        // are.
        for (ServerPlayer p : sl.m_7654_().m_6846_().m_11314_()) {
            PlayerSnapshot snap = playerBackups.get(p.m_20148_());
            if (snap == null) continue;
            snap.restore(p);
        }
        // Resets the tick handler to idle.
        introTimer = waitingTimer = -1;
        starPlayer = null;
    }

    /**
     * A player who leaves during the intro gets the place, items and effects of its start back
     * before being saved, and the end of the intro passes over them.
     */
    @SubscribeEvent
    public static void onPlayerLeave(PlayerEvent.PlayerLoggedOutEvent event) {
        // Nothing is snapshotted during the wait, so a leave before the intro needs no handling.
        if (introTimer <= 0 || !(event.getEntity() instanceof ServerPlayer p)) return;
        PlayerSnapshot snap = playerBackups.remove(p.m_20148_());
        if (snap != null) snap.restore(p);
    }

    private static void buildHeavenArena(ServerLevel sl, BlockPos center) {
        int r = 12;
        // Floor covers cells with x*x + z*z <= 144. The 3-high wall is added where the value is at
        // least 121: x=11, z=0 gets a wall, while x=10, z=4 (116) gets only floor.
        for (int x = -r; x <= r; x++) for (int z = -r; z <= r; z++) {
            if (x * x + z * z <= r * r) {
                BlockPos p = center.m_7918_(x, 0, z);
                sl.m_46597_(p, Blocks.f_50333_.m_49966_());
                if (x * x + z * z >= (r - 1) * (r - 1)) {
                    for (int y = 1; y <= 3; y++) sl.m_46597_(p.m_6630_(y), Blocks.f_50303_.m_49966_());
                }
            }
        }
    }

    private static class PlayerSnapshot {
        Vec3 pos; List<ItemStack> inventory = new ArrayList<>(); List<ItemStack> armor = new ArrayList<>(); List<ItemStack> offhand = new ArrayList<>(); List<MobEffectInstance> effects = new ArrayList<>();
        /**
         * Item stacks are copied with m_41777_ and effects through the copy constructor, so later
         * changes to the live player leave the snapshot unchanged.
         */
        public PlayerSnapshot(ServerPlayer p) {
            this.pos = p.m_20182_();
            for (ItemStack i : p.m_150109_().f_35974_) inventory.add(i.m_41777_());
            for (ItemStack i : p.m_150109_().f_35975_) armor.add(i.m_41777_());
            for (ItemStack i : p.m_150109_().f_35976_) offhand.add(i.m_41777_());
            for (MobEffectInstance e : p.m_21220_()) effects.add(new MobEffectInstance(e));
        }

        void restore(ServerPlayer p) {
            p.f_19789_ = 0f;
            p.m_6021_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
            // Slots are written back by index up to each saved list's size.
            for (int i = 0; i < inventory.size(); i++) p.m_150109_().f_35974_.set(i, inventory.get(i));
            for (int i = 0; i < armor.size(); i++) p.m_150109_().f_35975_.set(i, armor.get(i));
            for (int i = 0; i < offhand.size(); i++) p.m_150109_().f_35976_.set(i, offhand.get(i));
            // The saved effects are added after m_21219_, so that call cannot touch them.
            p.m_21219_();
            effects.forEach(p::m_7292_);
        }
    }
}
