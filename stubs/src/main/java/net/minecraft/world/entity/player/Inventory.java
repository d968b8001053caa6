// Stand-in for net.minecraft.world.entity.player.Inventory: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/** 36 main slots (the hotbar is 0-8), then 4 armour slots, then the off hand: 41 slots in all. */
public class Inventory {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public int f_35977_;
    public final Player player;
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);

    public Inventory(Player player) { this.player = player; }

    public ItemStack getSelected() { return f_35974_.get(f_35977_); }

    public int m_6643_() { return f_35974_.size() + f_35975_.size() + f_35976_.size(); }

    public ItemStack m_8020_(int slot) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) return list.get(slot);
            slot -= list.size();
        }
        return ItemStack.f_41583_;
    }

    public void m_6836_(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) { list.set(slot, stack); return; }
            slot -= list.size();
        }
    }

    public void m_6211_() { for (NonNullList<ItemStack> list : compartments) for (int i = 0; i < list.size(); i++) list.set(i, ItemStack.f_41583_); }

    /** Removes that very stack (not an equal one). */
    public void m_36057_(ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); i++) if (list.get(i) == stack) { list.set(i, ItemStack.f_41583_); return; }
        }
    }

    /** Puts the stack into the main slots, first onto equal stacks, then into empty slots; what is left stays in the stack. */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            ItemStack here = f_35974_.get(i);
            if (!here.m_41619_() && ItemStack.isSameItemSameTags(here, stack)) {
                int move = Math.min(stack.m_41613_(), here.getMaxStackSize() - here.m_41613_());
                if (move > 0) { here.grow(move); stack.m_41774_(move); }
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                int move = Math.min(stack.m_41613_(), stack.getMaxStackSize());
                ItemStack put = stack.m_41777_();
                put.setCount(move);
                f_35974_.set(i, put);
                stack.m_41774_(move);
            }
        }
        return stack.m_41619_();
    }

    /** How many of the item the main slots and the off hand hold. */
    public int countItem(net.minecraft.world.item.Item item) {
        int n = 0;
        for (int i = 0; i < m_6643_(); i++) if (m_8020_(i).m_150930_(item)) n += m_8020_(i).m_41613_();
        return n;
    }
}
