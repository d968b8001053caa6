// Stand-in for net.minecraftforge.common.ForgeSpawnEggItem: only what the bossmod mod and the stand-in host call.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.SpawnEggItem;

/** A spawn egg whose entity type is looked up only when it is used. */
public class ForgeSpawnEggItem extends SpawnEggItem {
    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties props) {
        super(backgroundColor, highlightColor, props);
        this.typeSupplier = type;
    }

    @Override public EntityType<?> getType() { return typeSupplier.get(); }
}
