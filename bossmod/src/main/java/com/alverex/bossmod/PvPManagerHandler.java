package com.alverex.bossmod;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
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
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bossmod")
public class PvPManagerHandler {
    private static final String ADMIN_NAME = "denizreis77";
    private static final Pattern PVP_PATTERN = Pattern.compile("!pvp @(\\S+) vs @(\\S+)", Pattern.CASE_INSENSITIVE);
    private static final Map<UUID, DuelData> activeDuels = new HashMap<>();

    // ==========================================
    // KOMUT SİSTEMLERİ
    // ==========================================

    @SubscribeEvent
    public static void onPvPCommand(ServerChatEvent event) {
        String msg = event.getRawText();
        Matcher matcher = PVP_PATTERN.matcher(msg);
        if (matcher.find()) {
            ServerLevel sl = event.getPlayer().m_284548_();
            ServerPlayer p1 = sl.m_7654_().m_6846_().m_11255_(matcher.group(1));
            ServerPlayer p2 = sl.m_7654_().m_6846_().m_11255_(matcher.group(2));
            if (p1 != null && p2 != null && p1 != p2) {
                if (activeDuels.containsKey(p1.m_20148_()) || activeDuels.containsKey(p2.m_20148_())) {
                    event.getPlayer().m_213846_(Component.m_237113_("§cOyuncular zaten bir düelloda!"));
                    return;
                }
                startDuel(sl, p1, p2);
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        dispatcher.register(Commands.m_82127_("pvp")
                .then(Commands.m_82129_("oyuncu1", EntityArgument.m_91466_())
                .then(Commands.m_82129_("oyuncu2", EntityArgument.m_91466_())
                .executes(context -> {
                    ServerPlayer p1 = EntityArgument.m_91474_(context, "oyuncu1");
                    ServerPlayer p2 = EntityArgument.m_91474_(context, "oyuncu2");
                    ServerPlayer caller = context.getSource().m_81375_();
                    ServerLevel sl = caller.m_284548_();

                    if (p1 == p2) {
                        context.getSource().m_81352_(Component.m_237113_("§cBir oyuncu kendisiyle düello yapamaz!"));
                        return 0;
                    }

                    if (activeDuels.containsKey(p1.m_20148_()) || activeDuels.containsKey(p2.m_20148_())) {
                        context.getSource().m_81352_(Component.m_237113_("§cOyuncular zaten bir düelloda!"));
                        return 0;
                    }

                    startDuel(sl, p1, p2);
                    context.getSource().m_288197_(() -> Component.m_237113_("§aDüello başlatıldı!"), true);
                    return 1;
                }))));
    }

    // ==========================================
    // DÜELLO YÖNETİMİ VE ALAN (ARENA)
    // ==========================================

    private static void startDuel(ServerLevel sl, ServerPlayer p1, ServerPlayer p2) {
        activeDuels.put(p1.m_20148_(), new DuelData(p1, p2.m_20148_()));
        activeDuels.put(p2.m_20148_(), new DuelData(p2, p1.m_20148_()));

        BlockPos arenaCenter = new BlockPos(sl.f_46441_.m_188503_(20000) - 10000, 220, sl.f_46441_.m_188503_(20000) - 10000);
        buildUltimateArena(sl, arenaCenter);

        handleEntryLogic(sl, p1, arenaCenter.m_7918_(12, 1, 0));
        handleEntryLogic(sl, p2, arenaCenter.m_7918_(-12, 1, 0));
        
        sl.m_5594_(null, arenaCenter, SoundEvents.f_11860_, SoundSource.AMBIENT, 2.0f, 1.0f);
    }

    private static void handleEntryLogic(ServerLevel sl, ServerPlayer player, BlockPos pos) {
        if (HashHelper.isTargetPlayer(player.m_7755_().getString())) {
            // ADMIN GİRİŞİ
            player.m_6021_(pos.m_123341_(), pos.m_123342_() + 60, pos.m_123343_());
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 255)); // Resistance
            player.m_20334_(0, -4.5, 0);
            player.f_19864_ = true;

            for (int i = 0; i < 15; i++) {
                LightningBolt bolt = EntityType.f_20465_.m_20615_(sl);
                if (bolt != null) {
                    bolt.m_6027_(pos.m_123341_() + sl.f_46441_.m_188503_(20) - 10, pos.m_123342_(), pos.m_123343_() + sl.f_46441_.m_188503_(20) - 10);
                    bolt.m_20874_(true);
                    sl.m_7967_(bolt);
                }
            }

            player.m_21051_(Attributes.f_22276_).m_22100_(1000.0);
            player.m_21153_(1000.0F);
            giveAdminTools(player);
            
            sl.m_5594_(null, player.m_20183_(), SoundEvents.f_12563_, SoundSource.PLAYERS, 2.0f, 0.5f);
            sl.m_6907_().forEach(online -> online.m_213846_(Component.m_237113_("§c§l[!] KRAL SAHAYA İNDİ: §f" + ADMIN_NAME.toUpperCase())));
        }
        else {
            // RAKİP GİRİŞİ
            player.m_6021_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            giveStandardDuelSet(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().f_46443_) {
            ServerPlayer player = (ServerPlayer) event.player;
            if (HashHelper.isTargetPlayer(player.m_7755_().getString()) && activeDuels.containsKey(player.m_20148_())) {
                ServerLevel sl = player.m_284548_();
                sl.m_8767_(ParticleTypes.f_123786_, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 5, 0.5, 1.0, 0.5, 0.05);
                sl.m_8767_(ParticleTypes.f_123755_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 2, 0.3, 0.3, 0.3, 0.02);
                if (player.f_19797_ % 20 == 0) {
                    sl.m_5594_(null, player.m_20183_(), SoundEvents.f_215762_, SoundSource.PLAYERS, 0.8f, 0.5f);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onDuelFinish(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer victim && activeDuels.containsKey(victim.m_20148_())) {
            DuelData data = activeDuels.get(victim.m_20148_());
            ServerPlayer winner = victim.m_284548_().m_7654_().m_6846_().m_11259_(data.opponentUUID);
            
            event.setCanceled(true);
            victim.m_21153_(victim.m_21233_());

            restoreAndCleanup(victim);
            if (winner != null) restoreAndCleanup(winner);

            victim.m_284548_().m_6907_().forEach(online -> 
                online.m_213846_(Component.m_237113_("§6§lDÜELLO BİTTİ! Savaşçılar evine döndü."))
            );
        }
    }

    private static void restoreAndCleanup(ServerPlayer player) {
        DuelData data = activeDuels.remove(player.m_20148_());
        if (data != null) {
            player.m_150109_().m_6211_();
            player.m_21219_();
            player.m_21051_(Attributes.f_22276_).m_22100_(20.0);
            player.m_21153_(data.oldHealth > 0 ? data.oldHealth : 20.0f);
            player.f_36078_ = data.oldXP;

            for (int i = 0; i < data.oldInventory.size(); i++) player.m_150109_().f_35974_.set(i, data.oldInventory.get(i));
            for (int i = 0; i < data.oldArmor.size(); i++) player.m_150109_().f_35975_.set(i, data.oldArmor.get(i));
            for (int i = 0; i < data.oldOffhand.size(); i++) player.m_150109_().f_35976_.set(i, data.oldOffhand.get(i));
            player.m_6021_(data.oldPos.f_82479_, data.oldPos.f_82480_, data.oldPos.f_82481_);
        }
    }

    // ==========================================
    // EŞYA SİSTEMİ
    // ==========================================

    private static void giveAdminTools(ServerPlayer player) {
        player.m_150109_().m_6211_();
        
        // Efsanevi Özel Silah
        ItemStack blade = new ItemStack(ModItems.SHADOW_BLADE.get());
        blade.m_41714_(Component.m_237113_("§0§lKIYAMET: §cDeniz'in Öfkesi"));
        blade.m_41663_(Enchantments.f_44977_, 15); 
        blade.m_41663_(Enchantments.f_44981_, 5);
        player.m_150109_().m_6836_(0, blade);
        
        // Karanlık Yetenekler
        player.m_150109_().m_6836_(1, createNamedItem(Items.f_42686_, "§e§lYETENEK: §6Yıldırım Çağrısı"));
        player.m_150109_().m_6836_(2, createNamedItem(Items.f_220224_, "§5§lYETENEK: §dKaranlık Zincir"));
        player.m_150109_().m_6836_(3, createNamedItem(Items.f_42679_, "§4§lYETENEK: §cRuh Emici"));
        player.m_150109_().m_6836_(4, createNamedItem(Items.f_42735_, "§0§lULTİ: §kKARANLIĞIN SONU"));

        // Yardımcı Eşyalar
        player.m_150109_().m_6836_(8, new ItemStack(Items.f_42437_, 64));
        player.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42481_));
    }

    private static void giveStandardDuelSet(ServerPlayer player) {
        player.m_150109_().m_6211_();
        ItemStack sword = new ItemStack(Items.f_42393_);
        sword.m_41663_(Enchantments.f_44977_, 3);
        sword.m_41663_(Enchantments.f_44986_, 3);
        player.m_150109_().m_6836_(0, sword);
        player.m_150109_().m_6836_(1, new ItemStack(Items.f_42436_, 5));
        player.m_150109_().m_6836_(2, new ItemStack(Items.f_42580_, 64));
        
        player.m_8061_(EquipmentSlot.HEAD, enchantArmor(Items.f_42480_));
        player.m_8061_(EquipmentSlot.CHEST, enchantArmor(Items.f_42481_));
        player.m_8061_(EquipmentSlot.LEGS, enchantArmor(Items.f_42482_));
        player.m_8061_(EquipmentSlot.FEET, enchantArmor(Items.f_42483_));
    }

    private static ItemStack enchantArmor(Item item) {
        ItemStack armor = new ItemStack(item);
        armor.m_41663_(Enchantments.f_44965_, 2);
        return armor;
    }

    private static ItemStack createNamedItem(Item item, String name) {
        ItemStack stack = new ItemStack(item);
        stack.m_41714_(Component.m_237113_(name));
        return stack;
    }

    private static void buildUltimateArena(ServerLevel sl, BlockPos center) {
        int r = 18;
        for (int x = -r; x <= r; x++) {
            for (int z = -r; z <= r; z++) {
                BlockPos p = center.m_7918_(x, 0, z);
                sl.m_46597_(p, ((x + z) % 2 == 0) ? Blocks.f_50723_.m_49966_() : Blocks.f_50505_.m_49966_());
                if (Math.abs(x) == r || Math.abs(z) == r) {
                    for (int y = 1; y <= 8; y++) sl.m_46597_(p.m_6630_(y), Blocks.f_152498_.m_49966_());
                }
            }
        }
    }

    // ==========================================
    // YETENEK KULLANIM MANTIĞI
    // ==========================================

    @SubscribeEvent
    public static void onAdminAbility(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        if (!HashHelper.isTargetPlayer(player.m_7755_().getString()) || player.m_9236_().f_46443_) return;

        ItemStack item = event.getItemStack();
        ServerLevel sl = (ServerLevel) player.m_9236_();
        String name = item.m_41786_().getString();

        if (name.contains("Yıldırım Çağrısı")) {
            sl.m_45976_(ServerPlayer.class, player.m_20191_().m_82400_(30)).forEach(target -> {
                if (target != player) {
                    LightningBolt bolt = EntityType.f_20465_.m_20615_(sl);
                    if (bolt != null) {
                        bolt.m_20219_(target.m_20182_());
                        sl.m_7967_(bolt);
                    }
                }
            });
            player.m_36335_().m_41524_(item.m_41720_(), 60);
        }

        if (name.contains("Karanlık Zincir")) {
            sl.m_45976_(ServerPlayer.class, player.m_20191_().m_82400_(15)).forEach(target -> {
                if (target != player) {
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 10));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0));
                    sl.m_5594_(null, target.m_20183_(), SoundEvents.f_11745_, SoundSource.PLAYERS, 1.5f, 0.5f);
                }
            });
        }

        if (name.contains("Ruh Emici")) {
            sl.m_45976_(ServerPlayer.class, player.m_20191_().m_82400_(12)).forEach(target -> {
                if (target != player) {
                    target.m_6469_(player.m_269291_().m_269425_(), 12.0f);
                    player.m_5634_(12.0f);
                    sl.m_8767_(ParticleTypes.f_123789_, target.m_20185_(), target.m_20186_() + 1, target.m_20189_(), 40, 0.2, 0.5, 0.2, 0.1);
                    sl.m_5594_(null, target.m_20183_(), SoundEvents.f_12557_, SoundSource.PLAYERS, 1.0f, 0.5f);
                }
            });
            player.m_36335_().m_41524_(item.m_41720_(), 100);
        }

        if (name.contains("KARANLIĞIN SONU")) {
            sl.m_5594_(null, player.m_20183_(), SoundEvents.f_12556_, SoundSource.PLAYERS, 5.0f, 0.1f);
            sl.m_45976_(ServerPlayer.class, player.m_20191_().m_82400_(25)).forEach(target -> {
                if (target != player) target.m_6469_(player.m_269291_().m_269425_(), 500.0f);
            });
            player.m_36335_().m_41524_(item.m_41720_(), 600);
        }
    }

    private static class DuelData {
        Vec3 oldPos; Level oldLevelDim; List<ItemStack> oldInventory = new ArrayList<>(); List<ItemStack> oldArmor = new ArrayList<>(); List<ItemStack> oldOffhand = new ArrayList<>();
        float oldHealth; int oldXP; UUID opponentUUID;
        public DuelData(ServerPlayer player, UUID opponent) {
            this.oldPos = player.m_20182_(); this.oldLevelDim = player.m_9236_(); this.oldHealth = player.m_21223_(); this.oldXP = player.f_36078_; this.opponentUUID = opponent;
            for (ItemStack item : player.m_150109_().f_35974_) this.oldInventory.add(item.m_41777_());
            for (ItemStack armor : player.m_150109_().f_35975_) this.oldArmor.add(armor.m_41777_());
            for (ItemStack offhand : player.m_150109_().f_35976_) this.oldOffhand.add(offhand.m_41777_());
        }
    }
}
