// Stand-in for the BYG mod's zelkova leaves: its leaf block, under the runtime class name that the mod lists.
package net.potionstudios.byg;

import net.minecraft.block.Block;

public class Zelkovaleaves {

    public static class BlockCustom extends Block {
    }
}
