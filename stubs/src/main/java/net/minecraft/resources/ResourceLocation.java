// Stand-in for net.minecraft.resources.ResourceLocation: only what the bossmod mod and the stand-in host call.
package net.minecraft.resources;

/** An id "namespace:path". */
public class ResourceLocation {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        if (namespace == null || namespace.isEmpty() || !valid(namespace, false))
            throw new IllegalArgumentException("Bad namespace in id: " + namespace + ":" + path);
        if (path == null || path.isEmpty() || !valid(path, true))
            throw new IllegalArgumentException("Bad path in id: " + namespace + ":" + path);
        this.namespace = namespace;
        this.path = path;
    }

    /** "ns:path", or "path" in the minecraft namespace. */
    public ResourceLocation(String id) {
        this(namespaceOf(id), pathOf(id));
    }

    private static String namespaceOf(String id) {
        int i = id.indexOf(':');
        return i < 0 ? "minecraft" : id.substring(0, i);
    }

    private static String pathOf(String id) {
        int i = id.indexOf(':');
        return i < 0 ? id : id.substring(i + 1);
    }

    private static boolean valid(String s, boolean slashes) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            boolean ok = (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '_' || c == '-' || c == '.'
                    || (slashes && c == '/');
            if (!ok) return false;
        }
        return true;
    }

    /** getPath */
    public String m_135815_() { return path; }

    public String getNamespace() { return namespace; }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof ResourceLocation r && namespace.equals(r.namespace) && path.equals(r.path));
    }

    @Override
    public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
