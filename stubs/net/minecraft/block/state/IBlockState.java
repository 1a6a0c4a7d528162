// Stand-in for Minecraft 1.12.2's IBlockState: only the member that the mod calls.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public interface IBlockState {

    // The block of this state.
    Block func_177230_c();
}
