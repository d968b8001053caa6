// Stand-in for net.minecraft.world.item.Tiers: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.item;

/** The vanilla tool materials. */
public enum Tiers implements Tier {
    WOOD(0, 59, 2.0f, 0.0f),
    STONE(1, 131, 4.0f, 1.0f),
    IRON(2, 250, 6.0f, 2.0f),
    DIAMOND(3, 1561, 8.0f, 3.0f),
    GOLD(0, 32, 12.0f, 0.0f),
    NETHERITE(4, 2031, 9.0f, 4.0f);

    private final int level;
    private final int uses;
    private final float speed;
    private final float damageBonus;

    Tiers(int level, int uses, float speed, float damageBonus) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.damageBonus = damageBonus;
    }

    @Override
    public float getAttackDamageBonus() { return damageBonus; }

    @Override
    public int getUses() { return uses; }

    @Override
    public float getSpeed() { return speed; }

    @Override
    public int getLevel() { return level; }
}
