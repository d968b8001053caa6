/*
 * A server-side toggle for the element mount. When the player already rides a CosmicMountEntity,
 * m_7203_ dismounts the player, removes the mount and returns. Otherwise it reads bossmod_element
 * from persistent data and removes nearby unowned or player-owned mounts. It then spawns a new
 * mount with that element and the player's UUID as owner, and puts the player on it. On the client
 * it only returns the result for the held stack.
 */
package com.alverex.bossmod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Epic rarity, stack of one, and its item entity survives fire and lava. Using it summons or
 * dismisses an element mount.
 */
public class CosmicSummonerItem extends Item {
    public CosmicSummonerItem() {
        super(new Item.Properties().m_41497_(Rarity.EPIC).m_41487_(1).m_41486_());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        if (!level.f_46443_ && level instanceof ServerLevel sl) {
            
            // Eğer zaten bir elementel bineğe biniyorsa, onu kaldırsın
            if (player.m_20202_() instanceof CosmicMountEntity) {
                Entity mount = player.m_20202_();
                // m_8127_ runs before m_146870_ so the player is detached before the mount is
                // removed; the early return keeps a second mount from being spawned on the same
                // use.
                player.m_8127_();
                mount.m_146870_();
                
                sl.m_5594_(null, player.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0F, 0.8F);
                sl.m_8767_(ParticleTypes.f_123760_, player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), 10, 0.3, 0.3, 0.3, 0.1);
                player.m_213846_(Component.m_237113_("§e§l[Kutsama] §7Kozmik bineğiniz ruhlar alemine geri çağrıldı."));
                
                return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
            }

            // Aktif Avatar elementini kontrol et (veya varsayılan Kozmik)
            CompoundTag pData = player.getPersistentData();
            // With no bossmod_element key the name is "Kozmik", which matches none of the four
            // elements and so gets the fallback stats, particles and texture.
            String element = pData.m_128441_("bossmod_element") ? pData.m_128461_("bossmod_element") : "Kozmik";

            // Yakınlardaki sahipsiz ya da oyuncuya ait eski binekleri silsin
            sl.m_45976_(CosmicMountEntity.class, player.m_20191_().m_82400_(40.0)).forEach(oldMount -> {
                // Within 40 of the player's box, mounts whose m_21805_ is null or equals this
                // player's UUID are removed, while mounts owned by others stay. This runs before
                // the spawn, so the new mount is never caught.
                if (oldMount.m_21805_() == null || oldMount.m_21805_().equals(player.m_20148_())) {
                    oldMount.m_146870_();
                }
            });

            // Yeni Kozmik Binek varlığını oluştur
            CosmicMountEntity mount = ModEntities.COSMIC_MOUNT.get().m_20615_(sl);
            // If m_20615_ yields null, nothing is spawned and no text is sent, but the method
            // still returns below.
            if (mount != null) {
                // setElement runs before m_7967_, so the attributes are already adjusted when the
                // mount enters the world.
                mount.setElement(element);
                // The UUID set here is the one the cleanup above matches on a later use.
                mount.m_30586_(player.m_20148_());
                
                // Oyuncunun konumuna yerleştir
                mount.m_7678_(player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), player.m_146908_(), player.m_146909_());
                
                sl.m_7967_(mount);
                player.m_20329_(mount);
                
                sl.m_5594_(null, player.m_20183_(), SoundEvents.f_11973_, SoundSource.PLAYERS, 1.2F, 1.1F);
                sl.m_8767_(ParticleTypes.f_123760_, player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), 15, 0.4, 0.4, 0.4, 0.1);
                player.m_213846_(Component.m_237113_("§e§l[Kutsama] §b" + element + " Ruhu §7binek olarak çağrıldı! (WASD ve Boşluk tuşu ile yönlendirebilirsiniz.)"));
            }
        }

        // Reached on the client, and on the server after a new mount is created, with the same
        // unchanged stack.
        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }
}
