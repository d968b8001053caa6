// Stand-in for net.minecraft.world.damagesource.DamageSource: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

public class DamageSource {
    private final DamageType type;
    private final Entity causingEntity;
    private final boolean bypassesInvulnerability;

    public DamageSource(DamageType type, @Nullable Entity causingEntity, boolean bypassesInvulnerability) {
        this.type = type; this.causingEntity = causingEntity; this.bypassesInvulnerability = bypassesInvulnerability;
    }

    public DamageType type() { return type; }
    public boolean m_269533_(TagKey<DamageType> tag) { return type.tags().contains(tag); }
    @Nullable public Entity m_7639_() { return causingEntity; }
    public boolean bypassesInvulnerability() { return bypassesInvulnerability; }

    @Override public String toString() { return "DamageSource(" + type.msgId() + ")"; }
}
