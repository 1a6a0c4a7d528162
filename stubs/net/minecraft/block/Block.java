// Stand-in for Minecraft 1.12.2's Block (with Forge's registry name): only the members that the mod
// and its example call. A plain block answers as a solid full cube.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class Block {

    // The "no collision box" value.
    public static final AxisAlignedBB field_185506_k = null;

    private final IBlockState defaultState = () -> this;
    private ResourceLocation registryName;

    public IBlockState func_176223_P() {
        return defaultState;
    }

    public final Block setRegistryName(String name) {
        registryName = new ResourceLocation(name);
        return this;
    }

    public final ResourceLocation getRegistryName() {
        return registryName;
    }

    public AxisAlignedBB getCollisionBoundingBox(IBlockState state, IBlockAccess world, BlockPos pos) {
        return new AxisAlignedBB(0, 0, 0, 1, 1, 1);
    }

    public boolean isPassable(IBlockAccess world, BlockPos pos) {
        return false;
    }

    public boolean isOpaqueCube(IBlockState state) {
        return true;
    }

    public boolean isFullCube(IBlockState state) {
        return true;
    }

    public boolean causesSuffocation(IBlockState state) {
        return true;
    }

    public BlockRenderLayer getBlockLayer() {
        return BlockRenderLayer.SOLID;
    }
}
