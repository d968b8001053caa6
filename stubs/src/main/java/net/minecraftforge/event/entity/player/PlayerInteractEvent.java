// Stand-in for net.minecraftforge.event.entity.player.PlayerInteractEvent: only what the bossmod mod and the stand-in host call.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {
    private final InteractionHand hand;

    protected PlayerInteractEvent(Player player, InteractionHand hand) { super(player); this.hand = hand; }

    public ItemStack getItemStack() { return getEntity().m_21120_(hand); }

    /** A right-click with an item, before the item's use; cancelled, the item is not used. */
    @Cancelable
    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(Player player, InteractionHand hand) { super(player, hand); }
    }
}
