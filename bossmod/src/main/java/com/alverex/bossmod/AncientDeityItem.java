/*
 * Lets a player summon one MiniGuardianEntity at a time when the item is used on the server. The
 * UUID of the last guardian is kept in the player's persistent data under
 * "bossmod_active_mini_guardian". Each use looks that UUID up in the current ServerLevel and
 * refuses with a chat message if the entity is a MiniGuardianEntity that passes m_6084_. Otherwise
 * it creates a new guardian and gives it the player's UUID and game profile. It places the
 * guardian half a block above the player, adds it to the level and stores its UUID over the old
 * one.
 */
package com.alverex.bossmod;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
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

public class AncientDeityItem extends Item {

    public AncientDeityItem() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // The ServerLevel cast below relies on this check; on the other branch nothing is spawned
        // and the method falls through to the final return.
        if (!level.m_5776_() && player instanceof ServerPlayer serverPlayer) {
            ServerLevel serverLevel = (ServerLevel) level;

            // Check if player already has an active guardian in this world
            UUID activeGuardianUUID = null;
            if (player.getPersistentData().m_128403_("bossmod_active_mini_guardian")) {
                activeGuardianUUID = player.getPersistentData().m_128342_("bossmod_active_mini_guardian");
            }

            boolean exists = false;
            // The lookup goes through serverLevel alone, so a guardian whose UUID was stored while
            // the player was in a different level is not found here.
            if (activeGuardianUUID != null) {
                Entity entity = serverLevel.m_8791_(activeGuardianUUID);
                if (entity instanceof MiniGuardianEntity && entity.m_6084_()) {
                    exists = true;
                }
            }

            if (exists) {
                player.m_213846_(Component.m_237113_("§c[Muhafız] Kadim Muhafızınız zaten hayatta!"));
                return InteractionResultHolder.m_19100_(stack);
            }

            // Spawn Mini Guardian dynamically
            MiniGuardianEntity mini = ModEntities.MINI_GUARDIAN.get().m_20615_(serverLevel);
            // If m_20615_ yields null, nothing is stored and the method ends at the final return
            // rather than m_19090_.
            if (mini != null) {
                mini.m_21816_(player.m_20148_());
                mini.setClonedProfile(serverPlayer.m_36316_());
                mini.m_7678_(player.m_20185_(), player.m_20186_() + 0.5D, player.m_20189_(), player.m_146908_(), player.m_146909_());
                mini.m_6593_(Component.m_237113_("§d§lMinyatür Muhafız"));
                mini.m_20340_(true);
                serverLevel.m_7967_(mini);

                // Save it
                player.getPersistentData().m_128362_("bossmod_active_mini_guardian", mini.m_20148_());

                serverLevel.m_5594_(null, player.m_20183_(), SoundEvents.f_11868_, SoundSource.PLAYERS, 1.5F, 1.2F);
                player.m_213846_(Component.m_237113_("§d§l[Muhafız] Göklerden süzülen Kadim Muhafızınız çağrıldı!"));

                return InteractionResultHolder.m_19090_(stack);
            }
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
