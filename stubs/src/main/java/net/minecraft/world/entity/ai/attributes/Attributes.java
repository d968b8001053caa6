// Stand-in for net.minecraft.world.entity.ai.attributes.Attributes: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;

/** The vanilla attributes the mod uses. */
public final class Attributes {
    private Attributes() {}

    private static Attribute attribute(String id, double defaultValue) {
        return new Attribute(new ResourceLocation(id), defaultValue);
    }

    /** MAX_HEALTH */
    public static final Attribute f_22276_ = attribute("minecraft:generic.max_health", 20.0);
    /** FOLLOW_RANGE */
    public static final Attribute f_22277_ = attribute("minecraft:generic.follow_range", 32.0);
    /** KNOCKBACK_RESISTANCE */
    public static final Attribute f_22278_ = attribute("minecraft:generic.knockback_resistance", 0.0);
    /** MOVEMENT_SPEED */
    public static final Attribute f_22279_ = attribute("minecraft:generic.movement_speed", 0.7);
    /** ATTACK_DAMAGE */
    public static final Attribute f_22281_ = attribute("minecraft:generic.attack_damage", 2.0);
    /** ARMOR */
    public static final Attribute f_22284_ = attribute("minecraft:generic.armor", 0.0);
}
