// Stand-in for net.minecraft.server.level.ServerPlayer: only what the bossmod mod and the stand-in host call.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final MinecraftServer f_8924_;
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
    private final PlayerAdvancements advancements;
    private GameType gameMode = GameType.SURVIVAL;
    public final List<String> messages = new ArrayList<>();
    public final List<String> actionBar = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    /** The boss bars this player is shown. */
    public final java.util.Set<ServerBossEvent> bossBars = new java.util.LinkedHashSet<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, new BlockPos(0, 64, 0), 0f, profile);
        this.f_8924_ = server;
        this.advancements = new PlayerAdvancements();
    }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
    public PlayerAdvancements m_8960_() { return advancements; }

    private void show(List<String> list, String text) {
        list.add(text);
        f_8924_.output.accept("[" + m_36316_().getName() + "] " + text);
    }

    @Override public void m_213846_(Component message) { show(messages, message.getString()); }
    @Override public void m_5661_(Component message, boolean onActionBar) { show(onActionBar ? actionBar : messages, message.getString()); }

    @Override
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_9236_().logSound(sound);
    }

    /** A packet reaching this player's client: titles and subtitles show as they arrive. */
    public void receive(Packet<?> packet) {
        if (packet instanceof ClientboundSetTitleTextPacket t) show(titles, t.getText().getString());
        if (packet instanceof ClientboundSetSubtitleTextPacket t) show(titles, t.getText().getString());
    }

    /** Creative and spectator may fly and take no harm; a spectator flies at once; the rest may not fly. */
    public void setGameMode(GameType mode) {
        gameMode = mode;
        boolean flies = mode == GameType.CREATIVE || mode == GameType.SPECTATOR;
        m_150110_().instabuild = mode == GameType.CREATIVE;
        m_150110_().invulnerable = flies;
        m_150110_().f_35936_ = flies;
        m_150110_().f_35935_ = mode == GameType.SPECTATOR || (mode == GameType.CREATIVE && m_150110_().f_35935_);
        m_6885_();
    }

    @Override public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }

    /** A player who really dies stays dead, told to all, until {@link #respawn}. */
    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        if (isDead()) f_8924_.m_6846_().m_11314_().forEach(p -> p.m_213846_(Component.m_237113_(m_36316_().getName() + " died")));
    }

    /** Respawns a dead player at the world spawn with full health and no effects; the inventory is kept. */
    public void respawn() {
        dead = false;
        m_21219_();
        m_21153_(m_21233_());
        m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
        m_6021_(0.5, 64, 0.5);
    }
}
