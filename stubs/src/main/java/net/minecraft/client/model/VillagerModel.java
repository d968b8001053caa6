// Stand-in for net.minecraft.client.model.VillagerModel: only what the bossmod mod and the stand-in host call.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public class VillagerModel<T extends Entity> extends EntityModel<T> {
    public VillagerModel(ModelPart root) { super(root); }
}
