/*
 * Single-stack epic item that, when used on the server, spawns a 120-health clone of the
 * ISMAIL_BOSS entity at the user, gives it a fixed display name and game profile, and sets the
 * user as its target. Lightning, a sound, particles and a chat message then announce the trial.
 * The stack shrinks by one only when a clone was created and player.m_7500_() is false; on the
 * client, or when creation returns null, nothing changes.
 */
package com.alverex.bossmod;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class DivineTrialScrollItem extends Item {

    public DivineTrialScrollItem() {
        super(new Item.Properties()
                .m_41497_(Rarity.EPIC)
                .m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // Spawning happens only on the server side; on the client the call just returns the
        // holder.
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            // İlahi Muhafız klonunu oluştur
            IsmailBossEntity clone = ModEntities.ISMAIL_BOSS.get().m_20615_(serverLevel);
            
            if (clone != null) {
                clone.setClone(true);
                clone.m_6593_(Component.m_237113_("§6§lİlahi Muhafız (Sınav)"));
                clone.m_21153_(120.0F); // 120 HP Sınav canı
                clone.m_6027_(player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_());
                
                // Offline UUID ile skin yükle
                UUID cloneUUID = UUID.nameUUIDFromBytes("OfflinePlayer:demo_player".getBytes(StandardCharsets.UTF_8));
                // The UUID is the name-based UUID of "OfflinePlayer:demo_player", the scheme
                // offline-mode servers use for player ids, so every clone gets the same fixed
                // profile id.
                GameProfile profile = new GameProfile(cloneUUID, "demo_player");
                clone.setClonedProfile(profile);
                
                // Oyuncuyu hedef al
                clone.m_6710_(player);
                
                // Name, health, position, profile and target are all set before the entity is
                // added, so it enters the level fully configured.
                serverLevel.m_7967_(clone);
                
                // Görsel efekt: Gökten şimşek çak
                LightningBolt bolt = EntityType.f_20465_.m_20615_(serverLevel);
                if (bolt != null) {
                    bolt.m_20219_(player.m_20182_());
                    bolt.m_20874_(true);
                    serverLevel.m_7967_(bolt);
                }
                
                serverLevel.m_5594_(null, player.m_20183_(), SoundEvents.f_12563_, SoundSource.HOSTILE, 1.5F, 0.7F);
                serverLevel.m_8767_(ParticleTypes.f_123812_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 5, 0.5, 0.5, 0.5, 0.1);
                
                player.m_213846_(Component.m_237113_("§6§l[Sınav] §e§lİLAHİ SINAV BAŞLADI! §7Muhafızı yenerek özel ödülleri kazanın!"));
                
                if (!player.m_7500_()) {
                    itemstack.m_41774_(1);
                }
            }
        }

        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }
}
