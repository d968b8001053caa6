// Stand-in for net.minecraft.server.level.ServerBossEvent: only what the bossmod mod and the stand-in host call.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

/** A boss bar and the players it is shown to. */
public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { super(name, color, overlay); }

    public void m_6543_(ServerPlayer player) { players.add(player); player.bossBars.add(this); }
    public void m_6539_(ServerPlayer player) { players.remove(player); player.bossBars.remove(this); }
}
