// Stand-in for net.minecraft.world.entity.Mob: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import org.jetbrains.annotations.Nullable;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    protected int f_21364_;
    private LivingEntity target;
    private boolean persistenceRequired, noAi;
    private final Sensing sensing = new Sensing(this);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.m_5776_()) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0); }

    protected void m_8099_() {}

    @Nullable public LivingEntity m_5448_() { return target; }
    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }
    public Sensing m_21574_() { return sensing; }
    public boolean isPersistenceRequired() { return persistenceRequired; }
    public void m_21557_(boolean noAi) { this.noAi = noAi; }
    public boolean isNoAi() { return noAi; }

    /** Turns the mob to face the entity, each axis by at most the given step. */
    public void m_21391_(Entity entity, float maxYRotIncrease, float maxXRotIncrease) {
        double dx = entity.m_20185_() - m_20185_(), dz = entity.m_20189_() - m_20189_();
        double dy = entity.m_146892_().f_82480_ - m_146892_().f_82480_;
        double h = Math.sqrt(dx * dx + dz * dz);
        float wantY = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90f;
        float wantX = (float) -Math.toDegrees(Math.atan2(dy, h));
        m_146926_(step(m_146909_(), wantX, maxXRotIncrease));
        m_146922_(step(m_146908_(), wantY, maxYRotIncrease));
    }

    private static float step(float from, float to, float max) {
        float diff = ((to - from) % 360f + 540f) % 360f - 180f;
        return from + Math.max(-max, Math.min(max, diff));
    }

    public InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    /** A player's right-click on the mob. */
    public InteractionResult interact(Player player, InteractionHand hand) {
        if (!m_6084_()) return InteractionResult.PASS;
        return m_6071_(player, hand);
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        return spawnData;
    }

    @Override
    protected void serverAiStep() {
        if (noAi) return;
        if (target != null && (!target.m_6084_() || target.m_9236_() != m_9236_())) target = null;
        f_21346_.tick();
        f_21345_.tick();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("PersistenceRequired", persistenceRequired);
        tag.m_128379_("NoAI", noAi);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        persistenceRequired = tag.m_128471_("PersistenceRequired");
        noAi = tag.m_128471_("NoAI");
    }
}
