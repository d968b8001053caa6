// Stand-in for net.minecraft.commands.arguments.EntityAnchorArgument: only what the bossmod mod and the stand-in host call.
package net.minecraft.commands.arguments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntityAnchorArgument {
    public enum Anchor {
        FEET, EYES;

        public Vec3 apply(Entity entity) { return this == EYES ? entity.m_146892_() : entity.m_20182_(); }
    }
}
