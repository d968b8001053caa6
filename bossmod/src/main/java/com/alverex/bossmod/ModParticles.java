/*
 * Registers one simple particle type, kamehameha_core, on a Forge DeferredRegister that register
 * attaches to the mod event bus.
 */
package com.alverex.bossmod;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {

    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "bossmod");

    /**
     * The true argument is SimpleParticleType's overrideLimiter flag, which lets these particles
     * skip the usual distance and particle-setting limits when spawned.
     */
    public static final RegistryObject<SimpleParticleType> KAMEHAMEHA_CORE =
            PARTICLE_TYPES.register("kamehameha_core",
                    () -> new SimpleParticleType(true));

    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
