/*
 * Registers seven sound events on a Forge DeferredRegister in the bossmod namespace: one hymn and
 * six element effects covering fire launch and explosion, water splash, ice freeze, earth rumble
 * and air gust. Each supplier builds its event from a ResourceLocation whose namespace and path
 * repeat the register's namespace and the entry's registry name, so the event's own id matches its
 * registry key. Nothing is created until register attaches SOUND_EVENTS to the mod event bus and
 * the sound registry fires.
 */
package com.alverex.bossmod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "bossmod");

    /**
     * When adding a sound, keep the path string identical to the registry name, as every entry
     * here does; a mismatch gives the event an id that differs from its registry key.
     */
    public static final RegistryObject<SoundEvent> HEAVEN_HYMN =
            SOUND_EVENTS.register("heaven_hymn",
                    () -> SoundEvent.m_262824_(
                            new ResourceLocation("bossmod", "heaven_hymn")));

    public static final RegistryObject<SoundEvent> FIRE_LAUNCH =
            SOUND_EVENTS.register("fire_launch",
                    () -> SoundEvent.m_262824_(
                            new ResourceLocation("bossmod", "fire_launch")));

    public static final RegistryObject<SoundEvent> FIRE_EXPLODE =
            SOUND_EVENTS.register("fire_explode",
                    () -> SoundEvent.m_262824_(
                            new ResourceLocation("bossmod", "fire_explode")));

    public static final RegistryObject<SoundEvent> WATER_SPLASH =
            SOUND_EVENTS.register("water_splash",
                    () -> SoundEvent.m_262824_(
                            new ResourceLocation("bossmod", "water_splash")));

    public static final RegistryObject<SoundEvent> ICE_FREEZE =
            SOUND_EVENTS.register("ice_freeze",
                    () -> SoundEvent.m_262824_(
                            new ResourceLocation("bossmod", "ice_freeze")));

    public static final RegistryObject<SoundEvent> EARTH_RUMBLE =
            SOUND_EVENTS.register("earth_rumble",
                    () -> SoundEvent.m_262824_(
                            new ResourceLocation("bossmod", "earth_rumble")));

    public static final RegistryObject<SoundEvent> AIR_GUST =
            SOUND_EVENTS.register("air_gust",
                    () -> SoundEvent.m_262824_(
                            new ResourceLocation("bossmod", "air_gust")));

    /**
     * Call once with the mod event bus; the RegistryObject fields above stay empty until
     * registration has run.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
