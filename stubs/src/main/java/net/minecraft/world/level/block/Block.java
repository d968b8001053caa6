// Stand-in for net.minecraft.world.level.block.Block: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** A kind of block with its hardness and explosion resistance; it has one state. */
public class Block extends BlockBehaviour {
    private final ResourceLocation id;
    private final float destroySpeed;
    private final float explosionResistance;
    private final boolean air;
    private final boolean replaceable;
    private final BlockState defaultState;

    public Block(ResourceLocation id, float destroySpeed, float explosionResistance, boolean air, boolean replaceable) {
        this.id = id;
        this.destroySpeed = destroySpeed;
        this.explosionResistance = explosionResistance;
        this.air = air;
        this.replaceable = replaceable;
        this.defaultState = new BlockState(this);
    }

    /** defaultBlockState */
    public BlockState m_49966_() { return defaultState; }

    public ResourceLocation getId() { return id; }

    /** Hardness; -1 means unbreakable. */
    public float getDestroySpeed() { return destroySpeed; }

    public float getExplosionResistance() { return explosionResistance; }

    public boolean isAir() { return air; }

    public boolean isReplaceable() { return replaceable; }

    @Override
    public String toString() { return id.toString(); }
}
