// Stand-in for net.minecraft.world.level.block.Blocks: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla blocks the mod and the host name, each registered under its id. */
public final class Blocks {
    private Blocks() {}

    private static Block register(Block block) {
        ForgeRegistries.BLOCKS.register(block.getId(), block);
        return block;
    }

    private static Block solid(String id, float destroySpeed, float explosionResistance) {
        return register(new Block(new ResourceLocation(id), destroySpeed, explosionResistance, false, false));
    }

    /** AIR */
    public static final Block f_50016_ = register(new Block(new ResourceLocation("minecraft:air"), 0.0f, 0.0f, true, true));
    /** STONE */
    public static final Block f_50069_ = solid("minecraft:stone", 1.5f, 6.0f);
    /** OBSIDIAN */
    public static final Block f_50080_ = solid("minecraft:obsidian", 50.0f, 1200.0f);
    /** CRYING_OBSIDIAN */
    public static final Block f_50723_ = solid("minecraft:crying_obsidian", 50.0f, 1200.0f);
    /** BLACK_STAINED_GLASS */
    public static final Block f_50215_ = solid("minecraft:black_stained_glass", 0.3f, 0.3f);
    /** WHITE_STAINED_GLASS_PANE */
    public static final Block f_50303_ = solid("minecraft:white_stained_glass_pane", 0.3f, 0.3f);
    /** TINTED_GLASS */
    public static final Block f_152498_ = solid("minecraft:tinted_glass", 0.3f, 0.3f);
    /** QUARTZ_BLOCK */
    public static final Block f_50333_ = solid("minecraft:quartz_block", 0.8f, 0.8f);
    /** BLACK_CONCRETE */
    public static final Block f_50505_ = solid("minecraft:black_concrete", 1.8f, 1.8f);
    /** COARSE_DIRT */
    public static final Block f_50546_ = solid("minecraft:coarse_dirt", 0.5f, 0.5f);
    /** SCULK */
    public static final Block f_220855_ = solid("minecraft:sculk", 0.2f, 0.2f);
    /** BEDROCK: unbreakable */
    public static final Block f_50752_ = solid("minecraft:bedrock", -1.0f, 3600000.0f);
    /** WATER */
    public static final Block f_49990_ = register(new Block(new ResourceLocation("minecraft:water"), 100.0f, 100.0f, false, true));
    /** LAVA */
    public static final Block f_49991_ = register(new Block(new ResourceLocation("minecraft:lava"), 100.0f, 100.0f, false, true));
}
