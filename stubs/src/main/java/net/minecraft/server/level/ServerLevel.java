// Stand-in for net.minecraft.server.level.ServerLevel: only what the bossmod mod and the stand-in host call.
package net.minecraft.server.level;

import java.util.List;
import java.util.UUID;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private int clearWeatherTime, rainTime, thunderTime;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override public MinecraftServer m_7654_() { return server; }
    @Override public ServerLevel m_6018_() { return this; }

    @Nullable public Entity m_8791_(UUID uuid) { return entities.get(uuid); }

    @Override
    @SuppressWarnings("unchecked")
    public List<ServerPlayer> m_6907_() { return (List<ServerPlayer>) super.m_6907_(); }

    /** Logs the particles and returns how many players are near enough (32 blocks) to be sent them. */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
        Vec3 at = new Vec3(x, y, z);
        log.add(new Logged("particle", type.getType().getId().toString(), count));
        return (int) m_6907_().stream().filter(p -> p.m_20182_().distanceToSqr(at) < 32 * 32).count();
    }

    /** The players that see an added entity start seeing it; a joining player sees what is there. */
    @Override
    protected void onAdded(Entity entity) {
        if (entity instanceof ServerPlayer joined) {
            for (Entity e : getAllEntities()) if (e != joined && !e.isRemoved()) e.m_6457_(joined);
        } else {
            for (var p : m_6907_()) entity.m_6457_((ServerPlayer) p);
        }
    }

    /** Removed entities leave the level; its players stop seeing them. */
    public void removeRemoved() {
        for (Entity e : getAllEntities()) {
            if (!e.isRemoved()) continue;
            entities.remove(e.m_20148_());
            if (!(e instanceof ServerPlayer)) for (var p : m_6907_()) e.m_6452_((ServerPlayer) p);
        }
    }

    /** Takes an entity out at once (a player leaving, or an entity reloaded in its place). */
    public void takeOut(Entity entity) {
        entities.remove(entity.m_20148_());
        for (var p : m_6907_()) if (p != entity) entity.m_6452_((ServerPlayer) p);
    }

    public void m_8606_(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        String before = weather();
        this.clearWeatherTime = clearTime;
        this.rainTime = weatherTime;
        this.thunderTime = weatherTime;
        this.raining = raining;
        this.thundering = thundering;
        logWeather(before);
    }

    /** Weather runs down its times: clear time keeps the sky clear; when rain or thunder time runs out it turns. */
    public void tickWeather() {
        String before = weather();
        if (clearWeatherTime > 0) {
            clearWeatherTime--;
            raining = thundering = false;
        } else {
            if (thunderTime > 0) { if (--thunderTime == 0) thundering = !thundering; }
            else thunderTime = thundering ? 3600 + f_46441_.m_188503_(12000) : 12000 + f_46441_.m_188503_(168000);
            if (rainTime > 0) { if (--rainTime == 0) raining = !raining; }
            else rainTime = raining ? 12000 + f_46441_.m_188503_(12000) : 12000 + f_46441_.m_188503_(168000);
        }
        logWeather(before);
    }

    /** The sky players see: clear, rain or thunder. */
    private String weather() { return m_46470_() ? "thunder" : isRaining() ? "rain" : "clear"; }

    /** A change of the sky goes into the log. */
    private void logWeather(String before) { if (!weather().equals(before)) log.add(new Logged("weather", weather(), 1)); }
}
