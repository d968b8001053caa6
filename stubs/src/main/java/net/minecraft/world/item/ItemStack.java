// Stand-in for net.minecraft.world.item.ItemStack: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;
import org.jetbrains.annotations.Nullable;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;
    private Component hoverName;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.AIR || count <= 0; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int n) { count += n; }
    public void m_41774_(int n) { count -= n; }
    public int getMaxStackSize() { return m_41720_().getMaxStackSize(); }

    /** Wears a damageable item; at its durability it breaks (the stack is used up). */
    public void hurt(int amount) {
        if (m_41619_() || item.getMaxDamage() <= 0) return;
        damage += amount;
        if (damage >= item.getMaxDamage()) { m_41774_(1); damage = 0; }
    }

    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }

    public void m_41663_(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
    public int getEnchantmentLevel(Enchantment enchantment) { return enchantments.getOrDefault(enchantment, 0); }

    public ItemStack m_41714_(@Nullable Component name) { this.hoverName = name; return this; }
    public Component m_41786_() { return hoverName != null ? hoverName : Component.m_237115_(m_41720_().getDescriptionId()); }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.copy();
        copy.hoverName = hoverName;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag) && a.enchantments.equals(b.enchantments)
                && Objects.equals(a.hoverName, b.hoverName) && a.damage == b.damage;
    }

    public CompoundTag save(CompoundTag out) {
        out.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        out.m_128405_("Count", m_41613_());
        out.m_128405_("Damage", damage);
        if (tag != null) out.put("tag", tag.copy());
        if (hoverName != null) out.m_128359_("Name", hoverName.getString());
        CompoundTag ench = new CompoundTag();
        enchantments.forEach((e, lvl) -> ench.m_128405_(e.getId().toString(), lvl));
        out.put("Enchantments", ench);
        return out;
    }

    public static ItemStack of(CompoundTag in) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
        stack.damage = in.m_128451_("Damage");
        if (in.m_128441_("tag")) stack.tag = in.getCompound("tag").copy();
        if (in.m_128441_("Name")) stack.hoverName = Component.m_237113_(in.m_128461_("Name"));
        CompoundTag ench = in.getCompound("Enchantments");
        for (String key : ench.getAllKeys()) {
            Enchantment e = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(key));
            if (e != null) stack.enchantments.put(e, ench.m_128451_(key));
        }
        return stack;
    }

    @Override
    public String toString() {
        if (m_41619_()) return "empty";
        StringBuilder s = new StringBuilder().append(count).append(' ').append(m_41720_());
        if (hoverName != null) s.append(" \"").append(hoverName.getString()).append('"');
        if (!enchantments.isEmpty()) s.append(' ').append(enchantments);
        return s.toString();
    }
}
