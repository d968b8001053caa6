package com.alverex.bossmod;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ShadowBladeItem extends SwordItem {

    // Efsanevi bir kılıç hasarı ve hızı
    public ShadowBladeItem(Item.Properties properties) {
        super(Tiers.NETHERITE, 8, -2.4f, properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (!level.f_46443_) {
            ServerLevel sl = (ServerLevel) level;

            // 1. ÖZEL YETENEK: GÖLGE ÇÖKÜŞÜ (HAVADA SHIFT + SAĞ TIK)
            if (player.m_6047_() && !player.m_20096_()) {
                player.m_5661_(Component.m_237113_("§0§l>>> GÖLGE ÇÖKÜŞÜ!"), true);
                player.m_20334_(0, -3.8, 0);
                player.f_19864_ = true;
                player.m_36335_().m_41524_(this, 600); // 30 saniye bekleme
                return InteractionResultHolder.m_19090_(stack);
            }

            // 2. ÖZEL YETENEK: YERÇEKİMİ DALGASI (YERDE SHIFT + SAĞ TIK)
            if (player.m_6047_() && player.m_20096_()) {
                executeGravityPulse(sl, player);
                player.m_36335_().m_41524_(this, 100); // 5 saniye bekleme
                return InteractionResultHolder.m_19090_(stack);
            }

            // 3. ÖZEL YETENEK: IŞINLANMA (SAĞ TIK)
            executeInstantTransmission(sl, player);
            player.m_36335_().m_41524_(this, 60);
        }

        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // İsabet edilen düşmanı kör eder ve yavaşlatır
        target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0)); // Körlük
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 2)); // Yavaşlık 3
        return super.m_7579_(stack, target, attacker);
    }

    private void executeInstantTransmission(ServerLevel sl, Player player) {
        Vec3 look = player.m_20154_();
        double dist = 7.0;
        double x = player.m_20185_() + look.f_82479_ * dist;
        double y = player.m_20186_() + look.f_82480_ * dist;
        double z = player.m_20189_() + look.f_82481_ * dist;

        sl.m_8767_(ParticleTypes.f_123760_, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 15, 0.2, 0.5, 0.2, 0.1);
        sl.m_5594_(null, player.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.2f);

        player.m_6021_(x, y, z);
        sl.m_8767_(ParticleTypes.f_123789_, x, y + 1, z, 15, 0.2, 0.5, 0.2, 0.1);
    }

    private void executeGravityPulse(ServerLevel sl, Player player) {
        sl.m_5594_(null, player.m_20183_(), SoundEvents.f_11738_, SoundSource.PLAYERS, 1.5f, 0.5f);
        sl.m_45976_(LivingEntity.class, player.m_20191_().m_82400_(6)).forEach(target -> {
            if (target != player) {
                target.m_20334_(0, 1.3, 0);
                target.m_6469_(player.m_269291_().m_269425_(), 8.0f);
                sl.m_8767_(ParticleTypes.f_123746_, target.m_20185_(), target.m_20186_() + 1, target.m_20189_(), 5, 0.1, 0.1, 0.1, 0.1);
            }
        });

        for (int i = 0; i < 360; i += 15) {
            double r = Math.toRadians(i);
            sl.m_8767_(ParticleTypes.f_123765_, player.m_20185_() + Math.cos(r) * 4, player.m_20186_(), player.m_20189_() + Math.sin(r) * 4, 1, 0, 0, 0, 0);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("§7§oKaranlığın kalbinden dövüldü..."));
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("§6Özel Yetenekler:"));
        tooltip.add(Component.m_237113_("§e- Sağ Tık: §fIşınlanma (7 Blok)"));
        tooltip.add(Component.m_237113_("§e- Yerde Shift+Sağ Tık: §fYerçekimi Dalgası"));
        tooltip.add(Component.m_237113_("§e- Havada Shift+Sağ Tık: §cMETEOR DÜŞÜŞÜ"));
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("§d§k!!! §cDENİZ BOSS YADİGARI §d§k!!!"));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
