// Stand-in for net.minecraft.server.ServerAdvancementManager: only what the bossmod mod and the stand-in host call.
package net.minecraft.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

/** Reads data/NS/advancements/PATH.json from the class path the first time an id is asked for. */
public class ServerAdvancementManager {
    private final Map<ResourceLocation, Optional<Advancement>> cache = new HashMap<>();

    @Nullable
    public Advancement m_136041_(ResourceLocation id) {
        return cache.computeIfAbsent(id, ServerAdvancementManager::read).orElse(null);
    }

    private static Optional<Advancement> read(ResourceLocation id) {
        String path = "data/" + id.getNamespace() + "/advancements/" + id.m_135815_() + ".json";
        try (InputStream in = ServerAdvancementManager.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return Optional.empty();
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            List<String> criteria = new ArrayList<>(json.getAsJsonObject("criteria").keySet());
            List<List<String>> requirements = new ArrayList<>();
            if (json.has("requirements")) {
                for (JsonElement group : json.getAsJsonArray("requirements")) {
                    List<String> names = new ArrayList<>();
                    for (JsonElement name : (JsonArray) group) names.add(name.getAsString());
                    requirements.add(names);
                }
            } else {
                criteria.forEach(c -> requirements.add(List.of(c)));
            }
            return Optional.of(new Advancement(id, criteria, requirements));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
