// Stand-in for net.minecraft.world.level.Level: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import org.jetbrains.annotations.Nullable;

/** A flat world: stone at y 63 and below (bedrock at -64), air above, unless a block was set; its entities; weather; a log. */
public abstract class Level implements BlockGetter {
    public final RandomSource f_46441_ = RandomSource.create();
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<UUID, Entity> entities = new LinkedHashMap<>();
    protected boolean raining, thundering;
    /** Sounds played, particles sent, explosions and weather changes, in order. */
    public final List<Logged> log = new ArrayList<>();

    public record Logged(String kind, String id, int count) {
        @Override public String toString() { return kind + " " + id + (count > 1 ? " x" + count : ""); }
    }

    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; }
    @Nullable public MinecraftServer m_7654_() { return null; }

    // ---- blocks ----
    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState set = blocks.get(pos);
        if (set != null) return set;
        if (pos.m_123342_() <= -64) return Blocks.f_50752_.m_49966_();
        return pos.m_123342_() <= 63 ? Blocks.f_50069_.m_49966_() : Blocks.f_50016_.m_49966_();
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); return true; }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        if (m_8055_(pos).m_60795_()) return false;
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public boolean isSolid(BlockPos pos) { BlockState s = m_8055_(pos); return !s.m_60795_() && !s.m_247087_(); }

    /** Whether a solid block stands on the straight line between the two points. */
    public boolean isBlocked(Vec3 from, Vec3 to) {
        double dist = from.m_82554_(to);
        int steps = Math.max(1, (int) Math.ceil(dist * 4));
        for (int i = 1; i < steps; i++) {
            Vec3 p = from.m_82549_(to.m_82546_(from).m_82490_((double) i / steps));
            if (isSolid(BlockPos.containing(p.f_82479_, p.f_82480_, p.f_82481_))) return true;
        }
        return false;
    }

    // ---- entities ----
    public boolean m_7967_(Entity entity) {
        if (entities.containsKey(entity.m_20148_()) || entity.isRemoved()) return false;
        entity.setLevel(this);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        entities.put(entity.m_20148_(), entity);
        onAdded(entity);
        return true;
    }

    protected void onAdded(Entity entity) {}

    public List<Entity> getAllEntities() { return List.copyOf(entities.values()); }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities.values()) {
            if (type.isInstance(e) && !e.isRemoved() && e.m_20191_().intersects(area)) found.add(type.cast(e));
        }
        return found;
    }

    public List<Entity> m_45933_(@Nullable Entity except, AABB area) {
        List<Entity> found = new ArrayList<>(m_45976_(Entity.class, area));
        found.remove(except);
        return found;
    }

    public List<? extends Player> m_6907_() {
        return entities.values().stream().filter(e -> e instanceof Player && !e.isRemoved()).map(e -> (Player) e).toList();
    }

    @Nullable
    public Player m_45930_(Entity entity, double distance) {
        return m_6907_().stream().filter(p -> p != entity)
                .filter(p -> distance < 0 || p.m_20280_(entity) < distance * distance)
                .min(Comparator.comparingDouble(p -> p.m_20280_(entity))).orElse(null);
    }

    @Nullable
    public Player getPlayerByUUID(UUID uuid) {
        return m_6907_().stream().filter(p -> p.m_20148_().equals(uuid)).findFirst().orElse(null);
    }

    // ---- weather ----
    public boolean isRaining() { return raining; }
    public boolean m_46470_() { return raining && thundering; }

    // ---- sounds, particles, explosions ----
    public void logSound(SoundEvent sound) { log.add(new Logged("sound", sound.getLocation().toString(), 1)); }

    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        logSound(sound);
    }

    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        logSound(sound);
    }

    /** A particle drawn by this client only; the server's level draws nothing. */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        if (f_46443_) log.add(new Logged("particle", particle.getType().getId().toString(), 1));
    }

    /** Hurts living things within twice the radius (its source left out), and with BLOCK, TNT or MOB breaks blocks in the radius that are not explosion-proof. */
    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion();
        log.add(new Logged("explosion", String.valueOf(radius), 1));
        if (interaction != ExplosionInteraction.NONE) {
            int r = (int) Math.ceil(radius);
            BlockPos center = BlockPos.containing(x, y, z);
            for (int dx = -r; dx <= r; dx++) for (int dy = -r; dy <= r; dy++) for (int dz = -r; dz <= r; dz++) {
                if (dx * dx + dy * dy + dz * dz > radius * radius) continue;
                BlockPos pos = center.m_7918_(dx, dy, dz);
                BlockState state = m_8055_(pos);
                if (!state.m_60795_() && state.m_60800_(this, pos) >= 0 && state.getExplosionResistance(this, pos, explosion) < 1200f) {
                    m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                }
            }
        }
        double reach = radius * 2.0;
        Vec3 center = new Vec3(x, y, z);
        for (LivingEntity e : m_45976_(LivingEntity.class, new AABB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach))) {
            double dist = e.m_20182_().m_82554_(center) / reach;
            if (dist > 1.0 || e == source) continue;
            double impact = 1.0 - dist;
            float damage = (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0);
            e.m_6469_(e.m_269291_().explosion(source), damage);
        }
        return explosion;
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
}
