package com.alverex.bossmod;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only registrations on the mod bus: the two bending keys and each entity type's renderer.
 * The four guardian types share one renderer class, which picks the texture by variant.
 */
@Mod.EventBusSubscriber(modid = "bossmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {
    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(DivineClientHandler.BENDING_MODE_KEY);
        event.register(DivineClientHandler.CHANGE_ELEMENT_KEY);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.ISMAIL_BOSS.get(), IsmailBossRenderer::new);
        event.registerEntityRenderer(ModEntities.COSMIC_MOUNT.get(), CosmicMountRenderer::new);
        event.registerEntityRenderer(ModEntities.ELEMENT_MASTER.get(), ElementMasterRenderer::new);
        event.registerEntityRenderer(ModEntities.MINI_GUARDIAN.get(), MiniGuardianRenderer::new);
        event.registerEntityRenderer(ModEntities.FIRE_GUARDIAN.get(), ElementalGuardianRenderer::new);
        event.registerEntityRenderer(ModEntities.WATER_GUARDIAN.get(), ElementalGuardianRenderer::new);
        event.registerEntityRenderer(ModEntities.EARTH_GUARDIAN.get(), ElementalGuardianRenderer::new);
        event.registerEntityRenderer(ModEntities.AIR_GUARDIAN.get(), ElementalGuardianRenderer::new);
    }
}
