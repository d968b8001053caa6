// Stand-in for net.minecraft.client.model.geom.ModelPart: only what the bossmod mod and the stand-in host call.
package net.minecraft.client.model.geom;

/** A baked model: here, the layer it was baked from. */
public record ModelPart(ModelLayerLocation layer) {}
