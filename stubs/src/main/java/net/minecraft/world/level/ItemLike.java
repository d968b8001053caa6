// Stand-in for net.minecraft.world.level.ItemLike: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.level;

/** Something that stands for an item. */
public interface ItemLike {
    /** asItem */
    net.minecraft.world.item.Item m_5456_();
}
