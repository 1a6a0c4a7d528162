// Stand-in for Minecraft 1.12.2's BlockRenderLayer: only the values that the mod and Block use.
package net.minecraft.util;

public enum BlockRenderLayer {
    SOLID,
    CUTOUT_MIPPED
}
