// Stand-in for net.minecraft.world.entity.item.ItemEntity: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        m_6034_(x, y, z);
        this.item = stack;
    }

    public ItemStack getItem() { return item; }

    /** Falls and lies on the ground; gone after 6000 ticks. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!isNoGravity()) m_20256_(m_20184_().m_82520_(0, -0.04, 0));
        m_6478_(MoverType.SELF, m_20184_());
        m_20256_(m_20096_() ? Vec3.f_82478_ : m_20184_().m_82490_(0.98));
        if (f_19797_ >= 6000) m_146870_();
    }

    @Override public void m_7380_(CompoundTag tag) { tag.put("Item", item.save(new CompoundTag())); }
    @Override public void m_7378_(CompoundTag tag) { item = ItemStack.of(tag.getCompound("Item")); }
    @Override public String toString() { return "ItemEntity[" + item + "]"; }
}
