// Stand-in for net.minecraft.world.damagesource.DamageSources: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import org.jetbrains.annotations.Nullable;

public class DamageSources {
    private static DamageType type(String id) { return new DamageType(id, Set.of()); }
    private static final DamageType MAGIC = type("magic"), MOB = type("mob"), PLAYER = type("player"), LIGHTNING = type("lightningBolt"),
            GENERIC = type("generic"), GENERIC_KILL = type("genericKill"), EXPLOSION = type("explosion"),
            IN_FIRE = new DamageType("inFire", Set.of(DamageTypeTags.f_268745_));

    public DamageSource m_269425_() { return new DamageSource(MAGIC, null, false); }
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(MOB, mob, false); }
    public DamageSource m_269548_() { return new DamageSource(LIGHTNING, null, false); }
    public DamageSource playerAttack(Player player) { return new DamageSource(PLAYER, player, false); }
    public DamageSource generic() { return new DamageSource(GENERIC, null, false); }
    public DamageSource genericKill() { return new DamageSource(GENERIC_KILL, null, true); }
    public DamageSource explosion(@Nullable Entity source) { return new DamageSource(EXPLOSION, source, false); }
    public DamageSource inFire() { return new DamageSource(IN_FIRE, null, false); }
}
