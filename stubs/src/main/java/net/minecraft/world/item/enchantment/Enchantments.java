// Stand-in for net.minecraft.world.item.enchantment.Enchantments: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

/** The vanilla enchantments the mod puts on items. */
public final class Enchantments {
    private Enchantments() {}

    /** ALL_DAMAGE_PROTECTION */
    public static final Enchantment f_44965_ = new Enchantment(new ResourceLocation("minecraft:protection"));
    /** SHARPNESS */
    public static final Enchantment f_44977_ = new Enchantment(new ResourceLocation("minecraft:sharpness"));
    /** FIRE_ASPECT */
    public static final Enchantment f_44981_ = new Enchantment(new ResourceLocation("minecraft:fire_aspect"));
    /** UNBREAKING */
    public static final Enchantment f_44986_ = new Enchantment(new ResourceLocation("minecraft:unbreaking"));
}
