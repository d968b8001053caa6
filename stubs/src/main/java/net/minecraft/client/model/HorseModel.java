// Stand-in for net.minecraft.client.model.HorseModel: only what the bossmod mod and the stand-in host call.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

public class HorseModel<T extends AbstractHorse> extends EntityModel<T> {
    public HorseModel(ModelPart root) { super(root); }
}
