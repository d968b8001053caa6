// Stand-in for net.minecraft.world.item.SwordItem: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class SwordItem extends Item {
    private final float attackDamage;

    public SwordItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(properties.maxDamage > 0 ? properties : properties.m_41503_(tier.getUses()));
        this.attackDamage = attackDamageModifier + tier.getAttackDamageBonus();
    }

    /** The damage the sword adds to its wielder's own. */
    public float getDamage() { return attackDamage; }

    /** A hit wears the sword by one. */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.hurt(1);
        return true;
    }
}
