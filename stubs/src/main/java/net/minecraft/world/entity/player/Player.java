// Stand-in for net.minecraft.world.entity.player.Player: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private boolean shiftKeyDown;
    private Merchant tradingWith;
    public int f_36078_;

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = profile;
        setUUID(profile.getId());
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0f);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1);
    }

    public GameProfile m_36316_() { return gameProfile; }
    @Override public Component m_7755_() { return Component.m_237113_(gameProfile.getName()); }
    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public FoodData m_36324_() { return foodData; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public boolean m_7500_() { return abilities.instabuild; }
    public void m_6885_() {}
    public void m_5661_(Component message, boolean actionBar) {}
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {}

    // ---- sneaking ----
    @Override public boolean m_6144_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; m_20124_(down ? Pose.CROUCHING : Pose.STANDING); }
    public boolean m_36341_() { return shiftKeyDown; }

    // ---- hands and armour live in the inventory ----
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.armorIndex());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.armorIndex(), stack);
        }
    }

    // ---- trading ----
    public void openMerchant(Merchant merchant, Component title) { this.tradingWith = merchant; }
    @Nullable public Merchant getTradingWith() { return tradingWith; }
    public void closeMerchant() { this.tradingWith = null; }

    /** A creative player takes no damage. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (abilities.invulnerable && !source.bypassesInvulnerability()) return false;
        return super.m_6469_(source, amount);
    }

    @Override protected boolean flyingWithAbilities() { return abilities.f_35935_; }

    /** Attack damage: the player's own 1 plus the held sword's. */
    public float attackDamage() {
        float damage = (float) m_21133_(Attributes.f_22281_);
        if (m_21205_().m_41720_() instanceof SwordItem sword) damage += sword.getDamage();
        return damage;
    }

    /** A melee hit with the held item; a hit that counts runs the item's hurtEnemy. */
    public boolean attack(Entity target) {
        ItemStack held = m_21205_();
        boolean hurt = target.m_6469_(m_269291_().playerAttack(this), attackDamage());
        if (hurt) {
            setLastHurtMob(target);
            if (target instanceof LivingEntity living && !held.m_41619_()) held.m_41720_().m_7579_(held, living, this);
        }
        return hurt;
    }

    @Override protected void onDeathRemoval() {}
}
