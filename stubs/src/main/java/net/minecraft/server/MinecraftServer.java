// Stand-in for net.minecraft.server.MinecraftServer: only what the bossmod mod and the stand-in host call.
package net.minecraft.server;

import java.util.function.Consumer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    /** Where the messages, action-bar texts and titles players receive are shown, one line each. */
    public Consumer<String> output = line -> {};

    public MinecraftServer() { this.overworld = new ServerLevel(this); }

    public ServerLevel m_129783_() { return overworld; }
    public PlayerList m_6846_() { return playerList; }
    public int m_7416_() { return playerList.m_11314_().size(); }
    public ServerAdvancementManager m_129889_() { return advancements; }
}
