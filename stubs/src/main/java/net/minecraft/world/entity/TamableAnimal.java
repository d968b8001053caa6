// Stand-in for net.minecraft.world.entity.TamableAnimal: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    private boolean tame;
    private UUID owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    public boolean isTame() { return tame; }
    public void m_7105_(boolean tame) { this.tame = tame; }
    public void m_21816_(@Nullable UUID owner) { this.owner = owner; }
    @Override @Nullable public UUID m_21805_() { return owner; }
    public void m_21828_(Player player) { m_7105_(true); m_21816_(player.m_20148_()); }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (owner != null) tag.m_128362_("Owner", owner);
        tag.m_128379_("Tame", tame);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        owner = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
        tame = tag.m_128471_("Tame");
    }
}
