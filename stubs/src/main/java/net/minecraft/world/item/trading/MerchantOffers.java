// Stand-in for net.minecraft.world.item.trading.MerchantOffers: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.item.trading;

import java.util.ArrayList;

public class MerchantOffers extends ArrayList<MerchantOffer> {}
