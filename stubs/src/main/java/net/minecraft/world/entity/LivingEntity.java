// Stand-in for net.minecraft.world.entity.LivingEntity: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import org.jetbrains.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private float health;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    protected final Map<EquipmentSlot, ItemStack> equipment = new LinkedHashMap<>();
    protected boolean dead;
    private float lastHurt;
    private LivingEntity lastHurtByMob, lastHurtMob;
    private int lastHurtByMobTimestamp, lastHurtMobTimestamp;
    public float f_20883_;
    public float f_20885_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        this.attributes = new AttributeMap(supplier != null ? supplier : m_21183_().m_22265_());
        for (EquipmentSlot slot : EquipmentSlot.values()) equipment.put(slot, ItemStack.f_41583_);
        this.health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().add(Attributes.f_22276_).add(Attributes.f_22278_).add(Attributes.f_22279_).add(Attributes.f_22284_);
    }

    // ---- attributes and health ----
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.getInstance(attribute); }
    public double m_21133_(Attribute attribute) { return attributes.getValue(attribute); }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0f, Math.min(health, m_21233_())); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }
    public boolean m_21224_() { return health <= 0f; }
    @Override public boolean m_6084_() { return !isRemoved() && health > 0f; }
    public RandomSource m_217043_() { return f_19796_; }

    // ---- effects ----
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = activeEffects.get(effect.getEffect());
        if (old == null || effect.getAmplifier() > old.getAmplifier()
                || (effect.getAmplifier() == old.getAmplifier() && effect.getDuration() > old.getDuration())) {
            activeEffects.put(effect.getEffect(), new MobEffectInstance(effect));
            return true;
        }
        return false;
    }
    public boolean m_21219_() { boolean any = !activeEffects.isEmpty(); activeEffects.clear(); return any; }
    @Nullable public MobEffectInstance getEffect(MobEffect effect) { return activeEffects.get(effect); }
    public boolean hasEffect(MobEffect effect) { return activeEffects.containsKey(effect); }
    public Collection<MobEffectInstance> m_21220_() { return List.copyOf(activeEffects.values()); }

    // ---- equipment ----
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.get(slot); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }

    // ---- combat memory ----
    @Nullable public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
    @Nullable public LivingEntity getLastHurtMob() { return lastHurtMob; }
    public int getLastHurtMobTimestamp() { return lastHurtMobTimestamp; }
    public void setLastHurtMob(Entity target) {
        if (target instanceof LivingEntity living) { lastHurtMob = living; lastHurtMobTimestamp = f_19797_ + 1; }
    }

    /** Refuses an invulnerable entity; within 10 ticks of a hit only a bigger hit counts, by the difference. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (isInvulnerable() && !source.bypassesInvulnerability()) return false;
        if (m_9236_().m_5776_() || m_21224_() || isRemoved()) return false;
        float damage = amount;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            damage = amount - lastHurt;
            lastHurt = amount;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
        }
        if (source.m_7639_() instanceof LivingEntity attacker && attacker != this) {
            lastHurtByMob = attacker;
            lastHurtByMobTimestamp = f_19797_ + 1;
            attacker.setLastHurtMob(this);
        }
        m_21153_(health - damage);
        if (m_21224_()) m_6667_(source);
        return true;
    }

    /** Death: Forge's LivingDeathEvent first (cancelled: it lives on), then the drops, then it leaves the level. */
    public void m_6667_(DamageSource source) {
        if (isRemoved() || dead) return;
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        dead = true;
        if (!m_9236_().m_5776_()) m_7472_(source, 0, source.m_7639_() instanceof net.minecraft.world.entity.player.Player);
        onDeathRemoval();
    }

    protected void onDeathRemoval() { m_142687_(RemovalReason.KILLED); }
    public boolean isDead() { return dead; }

    @Override
    public void m_6074_() { m_6469_(m_269291_().genericKill(), Float.MAX_VALUE); }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {}

    // ---- ticking ----
    @Override
    public void m_8119_() {
        baseTick();
        if (f_19802_ > 0) f_19802_--;
        activeEffects.values().removeIf(e -> !e.tick());
        if (!isRemoved()) m_8107_();
    }

    public void m_8107_() {
        if (m_9236_().m_5776_()) return;
        serverAiStep();
        if (m_20202_() == null) m_7023_(Vec3.f_82478_);
    }

    protected void serverAiStep() {}

    /** Moves by the motion; then gravity unless no-gravity (levitation lifts) and air or ground drag, for the next tick. */
    public void m_7023_(Vec3 travelVector) {
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 after = m_20184_();
        MobEffectInstance levitation = getEffect(MobEffects.f_19620_);
        double my = after.f_82480_;
        if (levitation != null) my += (0.05 * (levitation.getAmplifier() + 1) - my) * 0.2;
        else if (!isNoGravity() && !flyingWithAbilities()) my -= 0.08;
        double drag = m_20096_() ? 0.546 : 0.91;
        double newY = m_20096_() && my <= 0 ? 0 : my * 0.98;
        m_20256_(new Vec3(after.f_82479_ * drag, newY, after.f_82481_ * drag));
        for (Entity passenger : m_20197_()) passenger.positionOnVehicle();
    }

    protected boolean flyingWithAbilities() { return false; }

    // ---- saving ----
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.putFloat("Health", health);
        CompoundTag attrs = new CompoundTag();
        attributes.instances().forEach(i -> attrs.m_128347_(i.getAttribute().getId().toString(), i.getBaseValue()));
        tag.put("Attributes", attrs);
        List<CompoundTag> effects = new ArrayList<>();
        for (MobEffectInstance e : activeEffects.values()) {
            CompoundTag t = new CompoundTag();
            t.m_128359_("Id", e.getEffect().getId().toString());
            t.m_128405_("Amplifier", e.getAmplifier());
            t.m_128405_("Duration", e.getDuration());
            t.m_128379_("Ambient", e.isAmbient());
            t.m_128379_("ShowParticles", e.isVisible());
            effects.add(t);
        }
        tag.putList("ActiveEffects", effects);
        CompoundTag gear = new CompoundTag();
        equipment.forEach((slot, stack) -> { if (!stack.m_41619_()) gear.put(slot.name(), stack.save(new CompoundTag())); });
        tag.put("Equipment", gear);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        CompoundTag attrs = tag.getCompound("Attributes");
        attributes.instances().forEach(i -> {
            String key = i.getAttribute().getId().toString();
            if (attrs.m_128441_(key)) i.m_22100_(attrs.m_128459_(key));
        });
        if (tag.m_128441_("Health")) m_21153_(tag.getFloat("Health"));
        activeEffects.clear();
        for (CompoundTag t : tag.getList("ActiveEffects")) {
            MobEffect effect = net.minecraftforge.registries.ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(t.m_128461_("Id")));
            if (effect != null) activeEffects.put(effect, new MobEffectInstance(effect, t.m_128451_("Duration"), t.m_128451_("Amplifier"), t.m_128471_("Ambient"), t.m_128471_("ShowParticles")));
        }
        CompoundTag gear = tag.getCompound("Equipment");
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (gear.m_128441_(slot.name())) m_8061_(slot, ItemStack.of(gear.getCompound(slot.name())));
        }
    }
}
