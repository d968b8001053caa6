// Stand-in for net.minecraftforge.registries.ForgeRegistries: only what the bossmod mod and the stand-in host call.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;

/**
 * The game's registries. Only empty registries are made here; the vanilla catalogues (Items, Blocks, ...)
 * put their own entries in from their static init.
 */
public class ForgeRegistries {
    // Must come before the fields below: they are created through registry(...).
    private static final Map<ResourceLocation, IForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    public static final IForgeRegistry<Block> BLOCKS = registry(key("block"));
    public static final IForgeRegistry<Item> ITEMS = registry(key("item"));
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = registry(key("entity_type"));
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = registry(key("particle_type"));
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = registry(key("sound_event"));
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = registry(key("mob_effect"));
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = registry(key("enchantment"));

    private ForgeRegistries() {
    }

    private static <T> ResourceKey<Registry<T>> key(String path) {
        return ResourceKey.createRegistryKey(new ResourceLocation("minecraft", path));
    }

    /** Plain: the registry for a key, made (empty) on first request for keys not listed above. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> IForgeRegistry<T> registry(ResourceKey<? extends Registry<T>> key) {
        return (IForgeRegistry<T>) REGISTRIES.computeIfAbsent(key.location(),
                loc -> new ForgeRegistry<>((ResourceKey<Registry<T>>) key));
    }

    /** Plain: every registry, in creation order. */
    public static synchronized Collection<IForgeRegistry<?>> all() {
        return Collections.unmodifiableList(new ArrayList<>(REGISTRIES.values()));
    }
}
