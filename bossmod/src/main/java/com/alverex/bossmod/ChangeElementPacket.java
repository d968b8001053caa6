/*
 * Server-side handler for a packet with no payload that cycles the sending player's element.
 * handle queues its work with enqueueWork and reads the player's persistent data. It refuses
 * unless bossmod_avatar_mode is set or all four bossmod_level_ keys are at least 5. On success it
 * sets that flag, moves bossmod_element one step along the cycle and stores 5 under bossmod_level.
 * It then plays a sound and sends a SyncBendingDataPacket back through ModMessages.sendToPlayer so
 * the client matches the stored values.
 */
package com.alverex.bossmod;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkEvent;

public class ChangeElementPacket {
    /**
     * Neither constructor nor toBytes touches the buffer, so the encoded body is empty and
     * decoding reads nothing; any added field must be written in toBytes and read in the buffer
     * constructor in the same order.
     */
    public ChangeElementPacket() {}
    public ChangeElementPacket(net.minecraft.network.FriendlyByteBuf buf) {}
    public void toBytes(net.minecraft.network.FriendlyByteBuf buf) {}

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The lambda runs later on the main server thread, so the persistent data is read and
        // written there rather than on the network thread.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // getSender is null for packets that did not come from a client, and then nothing is
            // changed.
            if (player != null) {
                CompoundTag pData = player.getPersistentData();
                
                boolean avatarMode = pData.m_128471_("bossmod_avatar_mode");
                
                // Check if all elements are level 5
                boolean hasAllLevel5 = pData.m_128451_("bossmod_level_Ateş") >= 5 &&
                                       pData.m_128451_("bossmod_level_Su") >= 5 &&
                                       pData.m_128451_("bossmod_level_Toprak") >= 5 &&
                                       pData.m_128451_("bossmod_level_Hava") >= 5;
                                       
                // Example: with no avatar flag and levels 5, 5, 4, 5 the Toprak check fails, so
                // the refusal text is sent and the handler returns without changing anything.
                if (!avatarMode && !hasAllLevel5) {
                    player.m_213846_(Component.m_237113_("§c[Avatar] Tüm elementleriniz Seviye 5 olmadan element değiştiremezsiniz!"));
                    return;
                }
                
                // Activate Avatar mode if not active
                if (!avatarMode) {
                    // The flag is only ever set here, never cleared, so after the first successful
                    // press the level check is skipped on every later press.
                    pData.m_128379_("bossmod_avatar_mode", true);
                }
                
                String current = pData.m_128461_("bossmod_element");
                // Ateş is the fallback, so any value other than the five names starts the cycle
                // there. Matching ignores case, but next always holds the capitalised name. From
                // Hava the cycle goes to Dilek only when bossmod_level_Dilek is at least 5;
                // otherwise, as from Dilek, it wraps to Ateş.
                String next = "Ateş";
                if (current.equalsIgnoreCase("Ateş")) next = "Su";
                else if (current.equalsIgnoreCase("Su")) next = "Toprak";
                else if (current.equalsIgnoreCase("Toprak")) next = "Hava";
                else if (current.equalsIgnoreCase("Hava")) {
                    if (pData.m_128451_("bossmod_level_Dilek") >= 5) {
                        next = "Dilek";
                    } else {
                        next = "Ateş";
                    }
                } else if (current.equalsIgnoreCase("Dilek")) {
                    next = "Ateş";
                }
                
                // The shared bossmod_level key, not the per-element bossmod_level_ keys, receives
                // 5, the same value sent in the sync packet below.
                pData.m_128359_("bossmod_element", next);
                // Also set level to 5 upon changing via Avatar mode
                pData.m_128405_("bossmod_level", 5);
                
                player.m_213846_(Component.m_237113_("§b§l[Avatar] §aElement §e" + next + " §aolarak değiştirildi!"));
                player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0F, 1.5F);
                
                // Sync with client
                int charge = pData.m_128451_("bossmod_bending_charge");
                // Charge, energy and mode are read back unchanged so the sync packet carries the
                // whole state alongside the new element and level.
                int currentEnergy = pData.m_128451_("bossmod_bending_energy");
                boolean mode = pData.m_128471_("bossmod_bending_mode");
                ModMessages.sendToPlayer(new SyncBendingDataPacket(next, 5, charge, currentEnergy, mode), player);
            }
        });
        // The packet is marked handled right away, before the queued work has run.
        context.setPacketHandled(true);
    }
}
