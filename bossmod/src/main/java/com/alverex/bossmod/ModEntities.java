/*
 * Declares the mod's entity types on a Forge DeferredRegister in the bossmod namespace, so each
 * type is built from its supplier only when the entity-type registry fires. Each entry pairs a
 * constructor or factory with a MobCategory, and the registry name is repeated in the builder's
 * final call. The four guardian types reuse one class and differ only by the variant string that
 * their factory sets on each new instance. Other code reaches the types through the RegistryObject
 * fields, which hold a value only after register has attached ENTITIES to the mod event bus and
 * registration has run.
 */
package com.alverex.bossmod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    /**
     * Every RegistryObject below is queued on this register, and the supplier lambdas do not run
     * at class load, so no EntityType is built before the registry is open.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "bossmod");

    // ================================================================
    // BOSS VE BİNEK
    // ================================================================

    public static final RegistryObject<EntityType<IsmailBossEntity>> ISMAIL_BOSS =
            ENTITIES.register("ismail_boss", () ->
                    EntityType.Builder.<IsmailBossEntity>m_20704_(IsmailBossEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.6F, 1.8F)
                            .m_20712_("ismail_boss"));

    /**
     * Unlike the boss above, the mount is placed in MobCategory.CREATURE; otherwise the builder
     * chain has the same three steps, ending with a name that matches the registry name.
     */
    public static final RegistryObject<EntityType<CosmicMountEntity>> COSMIC_MOUNT =
            ENTITIES.register("cosmic_mount", () ->
                    EntityType.Builder.<CosmicMountEntity>m_20704_(CosmicMountEntity::new, MobCategory.CREATURE)
                            .m_20699_(1.3964844F, 1.6F)
                            .m_20712_("cosmic_mount"));

    // ================================================================
    // ELEMENTAL GUARDIAN'LAR
    // Her biri kendi element varyantıyla oluşturulur
    // ================================================================

    public static final RegistryObject<EntityType<ElementalGuardianEntity>> FIRE_GUARDIAN =
            ENTITIES.register("fire_guardian", () ->
                    EntityType.Builder.<ElementalGuardianEntity>m_20704_(
                                    (type, level) -> {
                                        // This factory runs for every instance this type creates,
                                        // so each fire_guardian starts with the same variant; the
                                        // constructor itself is shared by all four guardian types.
                                        var e = new ElementalGuardianEntity(type, level);
                                        // Each type fixes its variant string: fire gives "ateş",
                                        // water "su", earth "toprak" and air "hava". Changing one
                                        // changes what every entity of that type is created with.
                                        e.setVariant("ateş");
                                        return e;
                                    },
                                    MobCategory.MONSTER)
                            .m_20699_(1.4F, 2.7F)
                            .m_20712_("fire_guardian"));

    /**
     * Same shape as FIRE_GUARDIAN, differing only in registry name, builder name and variant
     * string; another element would copy this block and change those three values.
     */
    public static final RegistryObject<EntityType<ElementalGuardianEntity>> WATER_GUARDIAN =
            ENTITIES.register("water_guardian", () ->
                    EntityType.Builder.<ElementalGuardianEntity>m_20704_(
                                    (type, level) -> {
                                        var e = new ElementalGuardianEntity(type, level);
                                        e.setVariant("su");
                                        return e;
                                    },
                                    MobCategory.MONSTER)
                            .m_20699_(1.4F, 2.7F)
                            .m_20712_("water_guardian"));

    public static final RegistryObject<EntityType<ElementalGuardianEntity>> EARTH_GUARDIAN =
            ENTITIES.register("earth_guardian", () ->
                    EntityType.Builder.<ElementalGuardianEntity>m_20704_(
                                    (type, level) -> {
                                        var e = new ElementalGuardianEntity(type, level);
                                        e.setVariant("toprak");
                                        return e;
                                    },
                                    MobCategory.MONSTER)
                            .m_20699_(1.4F, 2.7F)
                            .m_20712_("earth_guardian"));

    /**
     * All four guardian types pass identical float arguments to the builder, so in this file they
     * differ only by name and variant.
     */
    public static final RegistryObject<EntityType<ElementalGuardianEntity>> AIR_GUARDIAN =
            ENTITIES.register("air_guardian", () ->
                    EntityType.Builder.<ElementalGuardianEntity>m_20704_(
                                    (type, level) -> {
                                        var e = new ElementalGuardianEntity(type, level);
                                        e.setVariant("hava");
                                        return e;
                                    },
                                    MobCategory.MONSTER)
                            .m_20699_(1.4F, 2.7F)
                            .m_20712_("air_guardian"));

    // ================================================================
    // ELEMENT MASTER
    // ================================================================

    public static final RegistryObject<EntityType<ElementMasterEntity>> ELEMENT_MASTER =
            ENTITIES.register("element_master", () ->
                    EntityType.Builder.<ElementMasterEntity>m_20704_(ElementMasterEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.6F, 1.95F)
                            .m_20712_("element_master"));

    // ================================================================
    // MINI GUARDIAN
    // ================================================================

    public static final RegistryObject<EntityType<MiniGuardianEntity>> MINI_GUARDIAN =
            ENTITIES.register("mini_guardian", () ->
                    EntityType.Builder.<MiniGuardianEntity>m_20704_(MiniGuardianEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.3F, 0.9F)
                            .m_20712_("mini_guardian"));

    /**
     * Must receive the mod event bus during mod setup; until then none of the types above are
     * added and their RegistryObject fields stay empty.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
