// Stand-in for net.minecraft.client.renderer.entity.EntityRenderers: only what the bossmod mod and the stand-in host call.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import org.jetbrains.annotations.Nullable;

/** The renderer provider of each entity type, and the renderers the client made from them. */
public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();
    private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); }

    /** The client builds one renderer per registered type. */
    public static void createAll() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        PROVIDERS.forEach((type, provider) -> RENDERERS.put(type, provider.create(context)));
    }

    @Nullable public static EntityRenderer<?> getRenderer(EntityType<?> type) { return RENDERERS.get(type); }
}
