// Stand-in for net.minecraft.client.model.geom.ModelLayers: only what the bossmod mod and the stand-in host call.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171162_ = main("player");
    public static final ModelLayerLocation f_171186_ = main("horse");
    public static final ModelLayerLocation f_171192_ = main("iron_golem");
    public static final ModelLayerLocation f_171212_ = main("wandering_trader");

    private static ModelLayerLocation main(String model) { return new ModelLayerLocation(new ResourceLocation("minecraft", model), "main"); }
}
