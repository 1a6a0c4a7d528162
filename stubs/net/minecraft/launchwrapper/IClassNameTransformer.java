// Stand-in for LaunchWrapper's IClassNameTransformer: only the member that Mixin calls.
package net.minecraft.launchwrapper;

public interface IClassNameTransformer {

    String unmapClassName(String name);
}
