/*
 * Sets the mod up at load time. The constructor binds each deferred register to the mod event bus
 * and subscribes handler classes on the Forge bus. A nested class answers two mod-bus events: it
 * gives each custom entity type its attributes and sets spawn rules for the four elemental
 * guardians. The creative tab is a static registry entry whose icon and contents are suppliers, so
 * the items it names are looked up only once registries are filled.
 */
package com.alverex.bossmod;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod("bossmod")
public class IsmailBossMod {

    /**
     * Deferred register for creative tabs under the bossmod namespace; its entries come into being
     * only after the constructor binds it to the mod bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "bossmod");

    /**
     * Icon and contents are lambdas so each ModItems entry is read through get() when the tab is
     * built, not while this class initialises, when those registry objects hold no value yet.
     */
    public static final RegistryObject<CreativeModeTab> BOSSMOD_TAB = CREATIVE_MODE_TABS.register("bossmod_tab", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(ModItems.SHADOW_BLADE.get()))
            .m_257941_(Component.m_237115_("creativeTab.bossmod"))
            .m_257501_((parameters, output) -> {
                // Items appear in the tab in the order of these calls, so reordering the lines
                // reorders the tab.
                output.m_246326_(ModItems.SHADOW_BLADE.get());
                output.m_246326_(ModItems.COSMIC_WISH_ORB.get());
                output.m_246326_(ModItems.DIVINE_TRIAL_SCROLL.get());
                output.m_246326_(ModItems.MINI_DIVINE_BLADE.get());
                output.m_246326_(ModItems.CREATOR_WILL_BLADE.get());
                output.m_246326_(ModItems.DIVINE_FRAGMENT.get());
                output.m_246326_(ModItems.COSMIC_SUMMONER.get());

                // Bending Scrolls
                output.m_246326_(ModItems.BENDING_SCROLL_FIRE.get());
                output.m_246326_(ModItems.BENDING_SCROLL_WATER.get());
                output.m_246326_(ModItems.BENDING_SCROLL_EARTH.get());
                output.m_246326_(ModItems.BENDING_SCROLL_AIR.get());

                // Spawn Eggs
                output.m_246326_(ModItems.FIRE_GUARDIAN_SPAWN_EGG.get());
                output.m_246326_(ModItems.WATER_GUARDIAN_SPAWN_EGG.get());
                output.m_246326_(ModItems.EARTH_GUARDIAN_SPAWN_EGG.get());
                output.m_246326_(ModItems.AIR_GUARDIAN_SPAWN_EGG.get());
                output.m_246326_(ModItems.ELEMENT_MASTER_SPAWN_EGG.get());
                output.m_246326_(ModItems.MINI_GUARDIAN_SPAWN_EGG.get());

                output.m_246326_(ModItems.ANCIENT_DEITY.get());
                output.m_246326_(ModItems.SHADOW_ESSENCE.get());
            }).m_257652_());

    public IsmailBossMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Each deferred register must be bound to the mod bus here, during construction; otherwise
        // its entries, including the tab and items referenced above, are never created.
        CREATIVE_MODE_TABS.register(modEventBus);
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        ModParticles.register(modEventBus);
        ModSounds.register(modEventBus);
        ModMessages.register();

        // The same instance is subscribed on both buses, which picks up any non-static
        // @SubscribeEvent methods it has.
        modEventBus.register(this);
        
        // EventBus Kayıtları
        MinecraftForge.EVENT_BUS.register(this);
        // Passing a Class rather than an instance subscribes that class's static @SubscribeEvent
        // methods on the game-wide bus.
        MinecraftForge.EVENT_BUS.register(BossHandler.class);
        MinecraftForge.EVENT_BUS.register(ShadowFlightHandler.class);
        MinecraftForge.EVENT_BUS.register(PvPManagerHandler.class);
        MinecraftForge.EVENT_BUS.register(HeavenIntroHandler.class);
        MinecraftForge.EVENT_BUS.register(DivineHandler.class);
    }

    /**
     * The annotation has the mod loader subscribe this class's static methods to the mod bus, so
     * the constructor needs no register call for it.
     */
    @Mod.EventBusSubscriber(modid = "bossmod", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEventEvents {
        @SubscribeEvent
        public static void entityAttributes(EntityAttributeCreationEvent event) {
            // Each put pairs an entity type with its built attribute set; a type left out here
            // would lack the attributes it needs when spawned.
            event.put(ModEntities.ISMAIL_BOSS.get(), IsmailBossEntity.createAttributes().m_22265_());
            event.put(ModEntities.COSMIC_MOUNT.get(), CosmicMountEntity.createAttributes().m_22265_());

            // All four elemental guardians share one builder from ElementalGuardianEntity, so they
            // start with identical stats.
            event.put(ModEntities.FIRE_GUARDIAN.get(), ElementalGuardianEntity.m_28883_().m_22265_());
            event.put(ModEntities.WATER_GUARDIAN.get(), ElementalGuardianEntity.m_28883_().m_22265_());
            event.put(ModEntities.EARTH_GUARDIAN.get(), ElementalGuardianEntity.m_28883_().m_22265_());
            event.put(ModEntities.AIR_GUARDIAN.get(), ElementalGuardianEntity.m_28883_().m_22265_());
            event.put(ModEntities.ELEMENT_MASTER.get(), ElementMasterEntity.createAttributes().m_22265_());
            event.put(ModEntities.MINI_GUARDIAN.get(), MiniGuardianEntity.createAttributes().m_22265_());
        }

        @SubscribeEvent
        public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
            // With Operation.AND the always-true predicate is combined with any predicate already
            // set for the type, so it adds no restriction; only placement type and heightmap
            // change. Element master and mini guardian get no entry.
            event.register(ModEntities.FIRE_GUARDIAN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, serverLevel, mobSpawnType, pos, rand) -> true, SpawnPlacementRegisterEvent.Operation.AND);
            event.register(ModEntities.WATER_GUARDIAN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, serverLevel, mobSpawnType, pos, rand) -> true, SpawnPlacementRegisterEvent.Operation.AND);
            event.register(ModEntities.EARTH_GUARDIAN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, serverLevel, mobSpawnType, pos, rand) -> true, SpawnPlacementRegisterEvent.Operation.AND);
            event.register(ModEntities.AIR_GUARDIAN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, serverLevel, mobSpawnType, pos, rand) -> true, SpawnPlacementRegisterEvent.Operation.AND);
        }
    }
}
