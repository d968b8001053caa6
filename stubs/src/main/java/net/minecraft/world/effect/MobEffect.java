// Stand-in for net.minecraft.world.effect.MobEffect: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

/** A kind of status effect (speed, slowness, ...). */
public class MobEffect {
    private final ResourceLocation id;

    public MobEffect(ResourceLocation id, boolean beneficial) {
        this.id = id;
    }

    public ResourceLocation getId() { return id; }

    @Override
    public String toString() { return id.toString(); }
}
