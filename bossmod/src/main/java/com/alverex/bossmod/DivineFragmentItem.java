package com.alverex.bossmod;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Stacks to 64 at rare rarity; the last property call applies a further flag whose meaning the
 * item does not state.
 */
public class DivineFragmentItem extends Item {
    public DivineFragmentItem() {
        super(new Item.Properties()
                .m_41497_(Rarity.RARE)
                .m_41487_(64)
                .m_41486_());
    }
}
