// Stand-in for net.minecraft.world.item.trading.Merchant: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.item.trading;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public interface Merchant {
    MerchantOffers m_6616_();
    void notifyTrade(MerchantOffer offer);

    /** Opens the trade screen: the player keeps this merchant as the one it trades with. */
    default void m_45301_(Player player, Component displayName, int level) {
        player.openMerchant(this, displayName);
    }
}
