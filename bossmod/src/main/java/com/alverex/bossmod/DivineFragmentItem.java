package com.alverex.bossmod;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Stacks to 64 at rare rarity; its item entity survives fire and lava.
 */
public class DivineFragmentItem extends Item {
    public DivineFragmentItem() {
        super(new Item.Properties()
                .m_41497_(Rarity.RARE)
                .m_41487_(64)
                .m_41486_());
    }
}
