package com.alverex.bossmod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's network channel. Key presses go client to server, the bending state comes back
 * server to client; each packet is written by its toBytes and read back by its buffer constructor.
 */
public class ModMessages {
    private static SimpleChannel INSTANCE;

    public static void register() {
        int id = 0;
        INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("bossmod", "messages"), () -> "1.0", s -> true, s -> true);

        INSTANCE.messageBuilder(ToggleBendingModePacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .decoder(ToggleBendingModePacket::new)
                .encoder(ToggleBendingModePacket::toBytes)
                .consumerMainThread(ToggleBendingModePacket::handle)
                .add();
        INSTANCE.messageBuilder(ChangeElementPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .decoder(ChangeElementPacket::new)
                .encoder(ChangeElementPacket::toBytes)
                .consumerMainThread(ChangeElementPacket::handle)
                .add();
        INSTANCE.messageBuilder(SyncBendingDataPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(SyncBendingDataPacket::new)
                .encoder(SyncBendingDataPacket::toBytes)
                .consumerMainThread(SyncBendingDataPacket::handle)
                .add();
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
