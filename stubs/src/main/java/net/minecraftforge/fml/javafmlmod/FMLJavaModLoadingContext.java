// Stand-in for net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext: only what the bossmod mod and the stand-in host call.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

/** The loading context of the mod being constructed; gives it its mod event bus. */
public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;

    private final IEventBus modEventBus;

    /** Plain: a context around the given mod bus. */
    public FMLJavaModLoadingContext(IEventBus modEventBus) {
        this.modEventBus = modEventBus;
    }

    /** The context of the mod being constructed. */
    public static FMLJavaModLoadingContext get() {
        FMLJavaModLoadingContext c = current;
        if (c == null) {
            throw new IllegalStateException("No mod is being constructed");
        }
        return c;
    }

    /** Plain: the loader sets the context before constructing a mod (null afterwards). */
    public static void setCurrent(FMLJavaModLoadingContext context) {
        current = context;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
