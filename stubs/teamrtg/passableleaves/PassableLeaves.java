// Stand-in for the Passable Leaves mod: an entity inside leaves keeps half its horizontal motion.
// Compiled apart from the rest, so that a run has it or not, as a player installs it or not.
package teamrtg.passableleaves;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PassableLeaves {

    public static void onEntityCollidedWithLeaves(World world, BlockPos pos, IBlockState state, Entity entity) {
        entity.field_70159_w *= 0.5D;
        entity.field_70179_y *= 0.5D;
    }
}
