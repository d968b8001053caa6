/*
 * Carries five bending values to the client and copies them into static fields of
 * DivineClientHandler. The buffer constructor must read in the order toBytes writes: string, three
 * ints, then boolean.
 */
package com.alverex.bossmod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncBendingDataPacket {
    private final String element;
    private final int level;
    private final int charge;
    private final int energy;
    private final boolean bendingMode;

    public SyncBendingDataPacket(String element, int level, int charge, int energy, boolean bendingMode) {
        this.element = element;
        this.level = level;
        this.charge = charge;
        this.energy = energy;
        this.bendingMode = bendingMode;
    }

    public SyncBendingDataPacket(FriendlyByteBuf buf) {
        this.element = buf.m_130136_(32767);
        // The three ints are read without any label. Swapping two reads would silently move values
        // among level, charge and energy.
        this.level = buf.readInt();
        this.charge = buf.readInt();
        this.energy = buf.readInt();
        this.bendingMode = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(this.element);
        buf.writeInt(this.level);
        buf.writeInt(this.charge);
        buf.writeInt(this.energy);
        buf.writeBoolean(this.bendingMode);
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // enqueueWork defers the assignments to the main thread rather than running them on the
        // network thread.
        context.enqueueWork(() -> {
            // İstemci tarafındaki Handler değişkenlerini güncelle
            DivineClientHandler.element = this.element;
            DivineClientHandler.level = this.level;
            DivineClientHandler.charge = this.charge;
            DivineClientHandler.energy = this.energy;
            DivineClientHandler.bendingMode = this.bendingMode;
        });
        // The packet is marked handled at once, before the queued work has run.
        context.setPacketHandled(true);
    }
}
