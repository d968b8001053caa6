// Stand-in for net.minecraft.client.model.PlayerModel: only what the bossmod mod and the stand-in host call.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends EntityModel<T> {
    public PlayerModel(ModelPart root, boolean slim) { super(root); }
}
