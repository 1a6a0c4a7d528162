// Stand-in for Minecraft 1.12.2's IBlockAccess: the world as Block's methods take it.
package net.minecraft.world;

public interface IBlockAccess {
}
