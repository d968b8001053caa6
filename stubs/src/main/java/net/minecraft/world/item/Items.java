// Stand-in for net.minecraft.world.item.Items: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item f_220224_ = register("echo_shard", new Item(new Item.Properties()));
    public static final Item f_42110_ = register("emerald_block", new Item(new Item.Properties()));
    public static final Item f_42388_ = register("diamond_sword", new SwordItem(Tiers.DIAMOND, 3, -2.4f, new Item.Properties()));
    public static final Item f_42393_ = register("netherite_sword", new SwordItem(Tiers.NETHERITE, 3, -2.4f, new Item.Properties().m_41486_()));
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    public static final Item f_42416_ = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item f_42417_ = register("gold_ingot", new Item(new Item.Properties()));
    public static final Item f_42419_ = register("netherite_scrap", new Item(new Item.Properties().m_41486_()));
    public static final Item f_42436_ = register("golden_apple", new Item(new Item.Properties().m_41497_(Rarity.RARE)));
    public static final Item f_42437_ = register("enchanted_golden_apple", new Item(new Item.Properties().m_41497_(Rarity.EPIC)));
    public static final Item f_42480_ = register("netherite_helmet", new Item(new Item.Properties().m_41503_(407).m_41486_()));
    public static final Item f_42481_ = register("netherite_chestplate", new Item(new Item.Properties().m_41503_(592).m_41486_()));
    public static final Item f_42482_ = register("netherite_leggings", new Item(new Item.Properties().m_41503_(555).m_41486_()));
    public static final Item f_42483_ = register("netherite_boots", new Item(new Item.Properties().m_41503_(481).m_41486_()));
    public static final Item f_42580_ = register("cooked_beef", new Item(new Item.Properties()));
    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
    public static final Item f_42679_ = register("wither_skeleton_skull", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    public static final Item f_42686_ = register("nether_star", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    public static final Item f_42735_ = register("dragon_breath", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item);
        return item;
    }
}
