// Stand-in for net.minecraft.world.item.TooltipFlag: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;
    TooltipFlag ADVANCED = () -> true;

    boolean isAdvanced();
}
