// Stand-in for Minecraft 1.12.2's ResourceLocation: a "namespace:path" name, minecraft by default.
package net.minecraft.util;

/**
 * Unlike Minecraft's ResourceLocation, this stub keeps the case instead of lowercasing.
 */
public class ResourceLocation {

    private final String namespace;
    private final String path;

    public ResourceLocation(String name) {
        int colon = name.indexOf(':');
        namespace = colon < 0 ? "minecraft" : name.substring(0, colon);
        path = name.substring(colon + 1);
    }

    public String func_110624_b() {
        return namespace;
    }

    public String func_110623_a() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
