// Stand-in host part (no Minecraft/Forge counterpart): loads a mod the way Forge's loader does, for the bossmod mod and the stand-in host.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads a mod as Forge does: mods.toml gives the mod id, the @Mod class with that id is constructed with a
 * fresh mod bus, its @Mod.EventBusSubscriber classes are registered on their buses, and a RegisterEvent is
 * fired on the mod bus for every registry.
 */
public final class ModLoader {
    private static final String MODS_TOML = "META-INF/mods.toml";
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*[\"']([^\"']*)[\"']");
    private static final String[] VANILLA_CATALOGUES = {
            "net.minecraft.world.level.block.Blocks",
            "net.minecraft.world.item.Items",
            "net.minecraft.world.entity.EntityType",
            "net.minecraft.core.particles.ParticleTypes",
            "net.minecraft.sounds.SoundEvents",
            "net.minecraft.world.effect.MobEffects",
            "net.minecraft.world.item.enchantment.Enchantments",
    };
    private static final String[] REGISTRY_ORDER = {
            "block", "item", "entity_type", "particle_type", "sound_event", "mob_effect", "enchantment", "creative_mode_tab",
    };

    /** What load returns: the mod's id and its mod bus. */
    public record LoadedMod(String modId, IEventBus modBus) {
    }

    private ModLoader() {
    }

    /** Loads the first mod (from the mods.toml files on cl's class path) whose @Mod class is found. */
    public static LoadedMod load(ClassLoader cl, boolean client) {
        for (String name : VANILLA_CATALOGUES) {
            try {
                Class.forName(name, true, cl);
            } catch (ClassNotFoundException e) {
                // not written yet / not present: nothing to initialise
            }
        }

        Map<String, List<Path>> rootsByMod = readModsToml(cl);
        if (rootsByMod.isEmpty()) {
            throw new IllegalStateException("No " + MODS_TOML + " with a [[mods]] modId on the class path");
        }
        for (Map.Entry<String, List<Path>> e : rootsByMod.entrySet()) {
            String modId = e.getKey();
            List<Class<?>> classes = scan(e.getValue(), cl);
            Class<?> modClass = null;
            for (Class<?> c : classes) {
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    modClass = c;
                    break;
                }
            }
            if (modClass != null) {
                return construct(modId, modClass, classes, client);
            }
        }
        throw new IllegalStateException("No @Mod class found for mod ids " + rootsByMod.keySet());
    }

    private static LoadedMod construct(String modId, Class<?> modClass, List<Class<?>> classes, boolean client) {
        EventBus modBus = new EventBus();
        FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(modBus));
        try {
            modClass.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct mod class " + modClass.getName(), e);
        } finally {
            FMLJavaModLoadingContext.setCurrent(null);
        }

        Dist side = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null) {
                continue;
            }
            if (!sub.modid().isEmpty() && !sub.modid().equals(modId)) {
                continue;
            }
            if (!Arrays.asList(sub.value()).contains(side)) {
                continue;
            }
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }

        for (IForgeRegistry<?> registry : registriesInOrder()) {
            modBus.post(new RegisterEvent(registry));
        }
        return new LoadedMod(modId, modBus);
    }

    private static List<IForgeRegistry<?>> registriesInOrder() {
        ForgeRegistries.registry(Registries.f_279569_);
        List<IForgeRegistry<?>> rest = new ArrayList<>(ForgeRegistries.all());
        List<IForgeRegistry<?>> ordered = new ArrayList<>();
        for (String path : REGISTRY_ORDER) {
            ResourceLocation id = new ResourceLocation("minecraft", path);
            for (IForgeRegistry<?> r : rest) {
                if (r.getRegistryKey().location().equals(id)) {
                    ordered.add(r);
                    rest.remove(r);
                    break;
                }
            }
        }
        ordered.addAll(rest);
        return ordered;
    }

    /** mod id -> class path roots whose mods.toml declares it, in class path order. */
    private static Map<String, List<Path>> readModsToml(ClassLoader cl) {
        Map<String, List<Path>> result = new LinkedHashMap<>();
        Enumeration<URL> urls;
        try {
            urls = cl.getResources(MODS_TOML);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot list " + MODS_TOML, e);
        }
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            Path root = rootOf(url);
            for (String modId : modIds(url)) {
                List<Path> roots = result.computeIfAbsent(modId, k -> new ArrayList<>());
                if (root != null && !roots.contains(root)) {
                    roots.add(root);
                }
            }
        }
        return result;
    }

    private static List<String> modIds(URL url) {
        List<String> ids = new ArrayList<>();
        try (InputStream in = url.openStream();
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            boolean inMods = false;
            String line;
            while ((line = reader.readLine()) != null) {
                String t = stripComment(line).trim();
                if (t.startsWith("[")) {
                    inMods = t.replace(" ", "").equals("[[mods]]");
                    continue;
                }
                if (inMods) {
                    Matcher m = MOD_ID.matcher(t);
                    if (m.find()) {
                        ids.add(m.group(1));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + url, e);
        }
        return ids;
    }

    /** The line without a # comment (a # inside quotes is kept). */
    private static String stripComment(String line) {
        char quote = 0;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                }
            } else if (c == '"' || c == '\'') {
                quote = c;
            } else if (c == '#') {
                return line.substring(0, i);
            }
        }
        return line;
    }

    /** The directory or jar that holds this mods.toml. */
    private static Path rootOf(URL url) {
        try {
            if ("jar".equals(url.getProtocol())) {
                JarURLConnection conn = (JarURLConnection) url.openConnection();
                return Paths.get(conn.getJarFileURL().toURI());
            }
            if ("file".equals(url.getProtocol())) {
                Path file = Paths.get(url.toURI());
                return file.getParent().getParent(); // strip META-INF/mods.toml
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot locate the class path entry of " + url, e);
        }
        return null;
    }

    /** Every class under the roots that loads (without initialising) through cl, sorted by name. */
    private static List<Class<?>> scan(List<Path> roots, ClassLoader cl) {
        Set<String> names = new TreeSet<>();
        for (Path root : roots) {
            if (Files.isDirectory(root)) {
                try (Stream<Path> files = Files.walk(root)) {
                    files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                        String rel = root.relativize(p).toString().replace(File.separatorChar, '/');
                        names.add(className(rel));
                    });
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot scan " + root, e);
                }
            } else if (Files.isRegularFile(root)) {
                try (JarFile jar = new JarFile(root.toFile())) {
                    for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
                        String entry = en.nextElement().getName();
                        if (entry.endsWith(".class")) {
                            names.add(className(entry));
                        }
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot scan " + root, e);
                }
            }
        }
        Set<Class<?>> classes = new LinkedHashSet<>();
        for (String name : names) {
            if (name.endsWith("module-info") || name.endsWith("package-info")) {
                continue;
            }
            try {
                classes.add(Class.forName(name, false, cl));
            } catch (ClassNotFoundException | LinkageError e) {
                // a class that cannot load is skipped, as the scan would not see its annotations
            }
        }
        return new ArrayList<>(classes);
    }

    private static String className(String relativePath) {
        return relativePath.substring(0, relativePath.length() - ".class".length()).replace('/', '.');
    }

    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException re) {
            return re;
        }
        if (t instanceof Error err) {
            throw err;
        }
        return new RuntimeException(t);
    }
}
