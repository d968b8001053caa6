/*
 * Empty client-to-server signal that flips the sender's bending mode in persistent data and sends
 * the new state back with SyncBendingDataPacket. With no payload, both constructors and toBytes do
 * nothing. A player without a bossmod_element key only gets a chat message, with no toggle and no
 * sync.
 */
package com.alverex.bossmod;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkEvent;

public class ToggleBendingModePacket {

    public ToggleBendingModePacket() {
        // Bu paket boş bir sinyaldir.
    }

    public ToggleBendingModePacket(FriendlyByteBuf buf) {
        // Okunacak veri yok
    }

    public void toBytes(FriendlyByteBuf buf) {
        // Veri yazmıyoruz
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            // The sender is the player on whose behalf the packet arrived; a null sender makes the
            // work do nothing.
            ServerPlayer player = context.getSender();
            if (player != null) {
                CompoundTag pData = player.getPersistentData();
                if (pData.m_128441_("bossmod_element")) {
                    // The new mode is the inverse of the stored value. It is written back before
                    // the messages and the sync, so later reads see it.
                    boolean mode = !pData.m_128471_("bossmod_bending_mode");
                    pData.m_128379_("bossmod_bending_mode", mode);

                    // The on and off cases differ in message, sound event and pitch (1.2 versus
                    // 0.8).
                    if (mode) {
                        player.m_213846_(Component.m_237113_("§b§l[Bükme] §aBükücü Modu Aktif!"));
                        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11674_, SoundSource.PLAYERS, 1.0f, 1.2f);
                    } else {
                        player.m_213846_(Component.m_237113_("§b§l[Bükme] §cBükücü Modu Devre Dışı!"));
                        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11678_, SoundSource.PLAYERS, 1.0f, 0.8f);
                    }

                    // Senkronizasyonu güncel pData'dan yapıyoruz
                    String element = pData.m_128461_("bossmod_element");
                    // The other values come straight from persistent data as stored. Only mode
                    // comes from the local variable just written.
                    int lvl = pData.m_128451_("bossmod_level");
                    int charge = pData.m_128451_("bossmod_bending_charge");
                    int currentEnergy = pData.m_128451_("bossmod_bending_energy");

                    // Sent only to the toggling player, so their DivineClientHandler fields match
                    // the new mode.
                    ModMessages.sendToPlayer(new SyncBendingDataPacket(element, lvl, charge, currentEnergy, mode), player);
                } else {
                    player.m_213846_(Component.m_237113_("§c[Bükme] Herhangi bir elementiniz yok!"));
                }
            }
        });
        context.setPacketHandled(true);
    }
}
