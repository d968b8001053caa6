// Stand-in for net.minecraft.core.particles.ParticleTypes: only what the bossmod mod and the stand-in host call.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

/** The vanilla particle types the mod shows, each named by its id. */
public final class ParticleTypes {
    private ParticleTypes() {}

    private static <T extends ParticleType<?>> T named(String id, T type) {
        type.setId(new ResourceLocation(id));
        return type;
    }

    /** FLAME */
    public static final SimpleParticleType f_123744_ = named("minecraft:flame", new SimpleParticleType(false));
    /** SOUL_FIRE_FLAME */
    public static final SimpleParticleType f_123745_ = named("minecraft:soul_fire_flame", new SimpleParticleType(false));
    /** SOUL */
    public static final SimpleParticleType f_123746_ = named("minecraft:soul", new SimpleParticleType(false));
    /** FLASH */
    public static final SimpleParticleType f_123747_ = named("minecraft:flash", new SimpleParticleType(false));
    /** HAPPY_VILLAGER */
    public static final SimpleParticleType f_123748_ = named("minecraft:happy_villager", new SimpleParticleType(false));
    /** HEART */
    public static final SimpleParticleType f_123750_ = named("minecraft:heart", new SimpleParticleType(false));
    /** LARGE_SMOKE */
    public static final SimpleParticleType f_123755_ = named("minecraft:large_smoke", new SimpleParticleType(false));
    /** PORTAL */
    public static final SimpleParticleType f_123760_ = named("minecraft:portal", new SimpleParticleType(false));
    /** SQUID_INK */
    public static final SimpleParticleType f_123765_ = named("minecraft:squid_ink", new SimpleParticleType(false));
    /** TOTEM_OF_UNDYING */
    public static final SimpleParticleType f_123767_ = named("minecraft:totem_of_undying", new SimpleParticleType(false));
    /** SPLASH */
    public static final SimpleParticleType f_123769_ = named("minecraft:splash", new SimpleParticleType(false));
    /** WITCH */
    public static final SimpleParticleType f_123771_ = named("minecraft:witch", new SimpleParticleType(false));
    /** CAMPFIRE_COSY_SMOKE */
    public static final SimpleParticleType f_123777_ = named("minecraft:campfire_cosy_smoke", new SimpleParticleType(false));
    /** DRIPPING_OBSIDIAN_TEAR */
    public static final SimpleParticleType f_123786_ = named("minecraft:dripping_obsidian_tear", new SimpleParticleType(false));
    /** REVERSE_PORTAL */
    public static final SimpleParticleType f_123789_ = named("minecraft:reverse_portal", new SimpleParticleType(false));
    /** BLOCK */
    public static final ParticleType<BlockParticleOption> f_123794_ = named("minecraft:block", new ParticleType<BlockParticleOption>(false));
    /** BUBBLE */
    public static final SimpleParticleType f_123795_ = named("minecraft:bubble", new SimpleParticleType(false));
    /** CLOUD */
    public static final SimpleParticleType f_123796_ = named("minecraft:cloud", new SimpleParticleType(false));
    /** CRIT */
    public static final SimpleParticleType f_123797_ = named("minecraft:crit", new SimpleParticleType(false));
    /** DRAGON_BREATH */
    public static final SimpleParticleType f_123799_ = named("minecraft:dragon_breath", new SimpleParticleType(false));
    /** DRIPPING_WATER */
    public static final SimpleParticleType f_123803_ = named("minecraft:dripping_water", new SimpleParticleType(false));
    /** ENCHANTED_HIT */
    public static final SimpleParticleType f_123808_ = named("minecraft:enchanted_hit", new SimpleParticleType(false));
    /** ENCHANT */
    public static final SimpleParticleType f_123809_ = named("minecraft:enchant", new SimpleParticleType(false));
    /** END_ROD */
    public static final SimpleParticleType f_123810_ = named("minecraft:end_rod", new SimpleParticleType(false));
    /** EXPLOSION_EMITTER */
    public static final SimpleParticleType f_123812_ = named("minecraft:explosion_emitter", new SimpleParticleType(false));
    /** EXPLOSION */
    public static final SimpleParticleType f_123813_ = named("minecraft:explosion", new SimpleParticleType(false));
    /** FIREWORK */
    public static final SimpleParticleType f_123815_ = named("minecraft:firework", new SimpleParticleType(false));
    /** SNOWFLAKE */
    public static final SimpleParticleType f_175821_ = named("minecraft:snowflake", new SimpleParticleType(false));
    /** ELECTRIC_SPARK */
    public static final SimpleParticleType f_175830_ = named("minecraft:electric_spark", new SimpleParticleType(false));
    /** SONIC_BOOM */
    public static final SimpleParticleType f_235902_ = named("minecraft:sonic_boom", new SimpleParticleType(false));
}
