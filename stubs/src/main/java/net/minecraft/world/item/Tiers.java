// Stand-in for net.minecraft.world.item.Tiers: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.item;

/** The vanilla tool materials. */
public enum Tiers implements Tier {
    DIAMOND(1561, 3.0f),
    NETHERITE(2031, 4.0f);

    private final int uses;
    private final float damageBonus;

    Tiers(int uses, float damageBonus) {
        this.uses = uses;
        this.damageBonus = damageBonus;
    }

    @Override
    public float getAttackDamageBonus() { return damageBonus; }

    @Override
    public int getUses() { return uses; }
}
