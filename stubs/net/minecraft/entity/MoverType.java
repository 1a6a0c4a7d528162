// Stand-in for Minecraft 1.12.2's MoverType: only the value that the example uses.
package net.minecraft.entity;

public enum MoverType {
    SELF
}
