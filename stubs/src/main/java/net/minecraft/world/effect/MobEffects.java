// Stand-in for net.minecraft.world.effect.MobEffects: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla effects the mod applies. */
public final class MobEffects {
    private MobEffects() {}

    private static MobEffect effect(String id, boolean beneficial) {
        MobEffect effect = new MobEffect(new ResourceLocation(id), beneficial);
        ForgeRegistries.MOB_EFFECTS.register(effect.getId(), effect);
        return effect;
    }

    /** SLOW_FALLING */
    public static final MobEffect f_19591_ = effect("minecraft:slow_falling", true);
    /** MOVEMENT_SPEED */
    public static final MobEffect f_19596_ = effect("minecraft:speed", true);
    /** MOVEMENT_SLOWDOWN */
    public static final MobEffect f_19597_ = effect("minecraft:slowness", false);
    /** DAMAGE_BOOST */
    public static final MobEffect f_19600_ = effect("minecraft:strength", true);
    /** JUMP */
    public static final MobEffect f_19603_ = effect("minecraft:jump_boost", true);
    /** CONFUSION */
    public static final MobEffect f_19604_ = effect("minecraft:nausea", false);
    /** REGENERATION */
    public static final MobEffect f_19605_ = effect("minecraft:regeneration", true);
    /** DAMAGE_RESISTANCE */
    public static final MobEffect f_19606_ = effect("minecraft:resistance", true);
    /** INVISIBILITY */
    public static final MobEffect f_19609_ = effect("minecraft:invisibility", true);
    /** BLINDNESS */
    public static final MobEffect f_19610_ = effect("minecraft:blindness", false);
    /** NIGHT_VISION */
    public static final MobEffect f_19611_ = effect("minecraft:night_vision", true);
    /** WITHER */
    public static final MobEffect f_19615_ = effect("minecraft:wither", false);
    /** GLOWING */
    public static final MobEffect f_19619_ = effect("minecraft:glowing", false);
    /** LEVITATION */
    public static final MobEffect f_19620_ = effect("minecraft:levitation", false);
    /** DARKNESS */
    public static final MobEffect f_216964_ = effect("minecraft:darkness", false);
}
