// Stand-in for LaunchWrapper's ITweaker: only the members that a launcher calls on Mixin's tweaker.
package net.minecraft.launchwrapper;

public interface ITweaker {

    void injectIntoClassLoader(LaunchClassLoader classLoader);

    String[] getLaunchArguments();
}
