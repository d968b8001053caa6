/*
 * Queues the mod's items on a Forge DeferredRegister in the bossmod namespace. The entries are
 * items built by their own classes, four bending scrolls sharing one class with different element
 * names, spawn eggs for six entity types and one plain material item. Suppliers run only when the
 * item registry fires after register attaches ITEMS to the mod event bus. The spawn eggs depend on
 * ModEntities only through its RegistryObject fields.
 */
package com.alverex.bossmod;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "bossmod");

    /**
     * The Properties chain is built inside the supplier, so it is created only when registration
     * runs. ShadowBladeItem is the only class here that receives Properties from this file.
     */
    public static final RegistryObject<Item> SHADOW_BLADE =
            ITEMS.register("shadow_blade", () ->
                    new ShadowBladeItem(new Item.Properties()
                            .m_41487_(1)
                            .m_41503_(3500)
                            .m_41497_(Rarity.EPIC)
                            .m_41486_()
                    ));
    /**
     * These entries use no-argument constructor references, so any item settings come from inside
     * each class.
     */
    public static final RegistryObject<Item> COSMIC_WISH_ORB =
            ITEMS.register("cosmic_wish_orb", CosmicWishOrbItem::new);
    public static final RegistryObject<Item> DIVINE_TRIAL_SCROLL =
            ITEMS.register("divine_trial_scroll", DivineTrialScrollItem::new);
    public static final RegistryObject<Item> MINI_DIVINE_BLADE =
            ITEMS.register("mini_divine_blade", MiniDivineBladeItem::new);
    public static final RegistryObject<Item> DIVINE_FRAGMENT =
            ITEMS.register("divine_fragment", DivineFragmentItem::new);
    public static final RegistryObject<Item> CREATOR_WILL_BLADE =
            ITEMS.register("creator_will_blade", CreatorWillBladeItem::new);
    public static final RegistryObject<Item> COSMIC_SUMMONER =
            ITEMS.register("cosmic_summoner", CosmicSummonerItem::new);
    public static final RegistryObject<Item> ANCIENT_DEITY =
            ITEMS.register("ancient_deity", AncientDeityItem::new);

    /**
     * All four scrolls share BendingScrollItem and differ only by the capitalised element name
     * passed in; each registry name gets its own instance.
     */
    public static final RegistryObject<Item> BENDING_SCROLL_FIRE =
            ITEMS.register("bending_scroll_fire", () -> new BendingScrollItem("Ateş"));
    public static final RegistryObject<Item> BENDING_SCROLL_WATER =
            ITEMS.register("bending_scroll_water", () -> new BendingScrollItem("Su"));
    public static final RegistryObject<Item> BENDING_SCROLL_EARTH =
            ITEMS.register("bending_scroll_earth", () -> new BendingScrollItem("Toprak"));
    public static final RegistryObject<Item> BENDING_SCROLL_AIR =
            ITEMS.register("bending_scroll_air", () -> new BendingScrollItem("Hava"));

    /**
     * The RegistryObject is passed as a supplier rather than through get(), so the entity type is
     * resolved later. The ints are the egg's background and highlight colours, here 16724736 =
     * 0xFF3300 and 2039583 = 0x1F1F1F.
     */
    public static final RegistryObject<Item> FIRE_GUARDIAN_SPAWN_EGG =
            ITEMS.register("fire_guardian_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntities.FIRE_GUARDIAN, 16724736, 2039583, new Item.Properties()));
    public static final RegistryObject<Item> WATER_GUARDIAN_SPAWN_EGG =
            ITEMS.register("water_guardian_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntities.WATER_GUARDIAN, 3394815, 2039583, new Item.Properties()));
    public static final RegistryObject<Item> EARTH_GUARDIAN_SPAWN_EGG =
            ITEMS.register("earth_guardian_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntities.EARTH_GUARDIAN, 16755200, 2039583, new Item.Properties()));
    public static final RegistryObject<Item> AIR_GUARDIAN_SPAWN_EGG =
            ITEMS.register("air_guardian_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntities.AIR_GUARDIAN, 16777215, 2039583, new Item.Properties()));
    /**
     * Every egg shares the 0x1F1F1F highlight; only the background varies, for example 52326 =
     * 0x00CC66 here.
     */
    public static final RegistryObject<Item> ELEMENT_MASTER_SPAWN_EGG =
            ITEMS.register("element_master_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntities.ELEMENT_MASTER, 52326, 2039583, new Item.Properties()));
    public static final RegistryObject<Item> MINI_GUARDIAN_SPAWN_EGG =
            ITEMS.register("mini_guardian_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntities.MINI_GUARDIAN, 16751103, 2039583, new Item.Properties()));

    /**
     * A plain Item with default properties and no custom class.
     */
    public static final RegistryObject<Item> SHADOW_ESSENCE =
            ITEMS.register("shadow_essence", () -> new Item(new Item.Properties()));

    /**
     * Must run with the mod event bus during setup, or none of these items, spawn eggs included,
     * are registered.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
