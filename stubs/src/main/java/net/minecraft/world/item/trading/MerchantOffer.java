// Stand-in for net.minecraft.world.item.trading.MerchantOffer: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack costA, result;
    private final int maxUses;
    private int uses;

    public MerchantOffer(ItemStack costA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.costA = costA; this.result = result; this.maxUses = maxUses;
    }

    public ItemStack getCostA() { return costA.m_41777_(); }
    public ItemStack getResult() { return result.m_41777_(); }
    public void increaseUses() { uses++; }
    public boolean isOutOfStock() { return uses >= maxUses; }

    @Override public String toString() { return costA + " -> " + result; }
}
