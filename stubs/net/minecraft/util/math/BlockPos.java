// Stand-in for Minecraft 1.12.2's BlockPos and its MutableBlockPos: a block's integer position.
package net.minecraft.util.math;

public class BlockPos {

    protected int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockPos && ((BlockPos) other).x == x && ((BlockPos) other).y == y
            && ((BlockPos) other).z == z;
    }

    @Override
    public int hashCode() {
        // Minecraft's Vec3i hashes as (y + 31z) · 31 + x, unlike this stub.
        return (31 * x + y) * 31 + z;
    }

    public static class MutableBlockPos extends BlockPos {

        public MutableBlockPos() {
            super(0, 0, 0);
        }

        public MutableBlockPos func_181079_c(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }
    }
}
