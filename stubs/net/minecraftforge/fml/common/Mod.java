// Stand-in for Forge 1.12.2's Mod annotation: only the members that the mod sets.
package net.minecraftforge.fml.common;

public @interface Mod {

    String modid();

    String name();

    String version();

    String acceptableRemoteVersions();

    String acceptedMinecraftVersions();

    @interface EventHandler {
    }
}
