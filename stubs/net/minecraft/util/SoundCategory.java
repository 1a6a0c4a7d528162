// Stand-in for Minecraft 1.12.2's SoundCategory: only the value that the mod uses.
package net.minecraft.util;

public enum SoundCategory {
    BLOCKS
}
