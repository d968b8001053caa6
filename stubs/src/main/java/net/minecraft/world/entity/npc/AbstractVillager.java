// Stand-in for net.minecraft.world.entity.npc.AbstractVillager: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractVillager extends AgeableMob implements Merchant {
    private Player tradingPlayer;
    protected MerchantOffers offers;

    protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) { super(type, level); }

    @Override
    public MerchantOffers m_6616_() {
        if (offers == null) { offers = new MerchantOffers(); m_7604_(); }
        return offers;
    }

    protected abstract void m_7604_();
    protected abstract void m_8058_(MerchantOffer offer);

    public void m_7189_(@Nullable Player player) { this.tradingPlayer = player; }
    public boolean m_35306_() { return tradingPlayer != null; }

    /** A finished trade: the offer counts one use and the trader rewards its XP. */
    @Override
    public void notifyTrade(MerchantOffer offer) {
        offer.increaseUses();
        m_8058_(offer);
    }

    /** The trade screen closes when its player is gone or walks more than 8 blocks away. */
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (tradingPlayer != null && (!tradingPlayer.m_6084_() || tradingPlayer.m_9236_() != m_9236_() || tradingPlayer.m_20280_(this) > 64.0)) {
            tradingPlayer.closeMerchant();
            tradingPlayer = null;
        }
    }

}
