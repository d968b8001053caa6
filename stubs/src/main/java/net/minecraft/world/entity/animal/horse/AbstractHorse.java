// Stand-in for net.minecraft.world.entity.animal.horse.AbstractHorse: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.animal.horse;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractHorse extends Animal implements OwnableEntity {
    private boolean tamed;
    private UUID owner;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_30627_() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 53.0).m_22268_(Attributes.f_22279_, 0.225);
    }

    public void m_30651_(boolean tamed) { this.tamed = tamed; }
    public void m_30586_(@Nullable UUID owner) { this.owner = owner; }
    @Override @Nullable public UUID m_21805_() { return owner; }
    public boolean m_6254_() { return false; }

    /** A saddled horse is steered by its first passenger when that is a player. */
    @Override
    @Nullable
    public LivingEntity m_6688_() {
        if (m_6254_() && !m_20197_().isEmpty() && m_20197_().get(0) instanceof Player p) return p;
        return null;
    }

    /** A tamed horse takes the player on its back. */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (tamed && !m_20160_() && !player.m_36341_()) {
            player.m_20329_(this);
            return InteractionResult.m_19078_(m_9236_().m_5776_());
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Tame", tamed);
        if (owner != null) tag.m_128362_("Owner", owner);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        tamed = tag.m_128471_("Tame");
        owner = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
    }
}
