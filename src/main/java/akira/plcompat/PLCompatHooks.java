/*
 * Shared runtime hooks for BYG leaves. forEachBYGLeafInside walks every block position a box
 * covers. isBYGLeaf filters those positions by exact class name. collideLikePassableLeaves hands
 * each match to Passable Leaves through a reflected static method, or applies a local fallback
 * when that call fails. The reflected Method is the only state, cached in a static field after the
 * first successful lookup.
 */
package akira.plcompat;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

@SuppressWarnings({"deprecation"})
public final class PLCompatHooks {

    // Exact runtime class names, so a subclass or a renamed class does not match.
    // MixinBlock_PassableBYG holds its own identical list, so a name added here is not seen by its
    // block hooks.
    private static final Set<String> BYG_LEAF_CLASSES = new HashSet<>(Arrays.asList(
        "net.potionstudios.byg.Aspen_leaves$BlockCustom",
        "net.potionstudios.byg.Baobableaves$BlockCustom",
        "net.potionstudios.byg.Birchleavesyellow$BlockCustom",
        "net.potionstudios.byg.Brownbirchleaves$BlockCustom",
        "net.potionstudios.byg.Cherryleavespink$BlockCustom",
        "net.potionstudios.byg.Cherryleaveswhite$BlockCustom",
        "net.potionstudios.byg.Cikaleaves$BlockCustom",
        "net.potionstudios.byg.Cypressleaves$BlockCustom",
        "net.potionstudios.byg.Ebonyleaves$BlockCustom",
        "net.potionstudios.byg.Enchantedleavesblue$BlockCustom",
        "net.potionstudios.byg.Enchantedleavespink$BlockCustom",
        "net.potionstudios.byg.Enchantedleavespurple$BlockCustom",
        "net.potionstudios.byg.Firleaves$BlockCustom",
        "net.potionstudios.byg.Frozenoakleaves$BlockCustom",
        "net.potionstudios.byg.Greatoakleaves$BlockCustom",
        "net.potionstudios.byg.Hawthornberryleaves$BlockCustom",
        "net.potionstudios.byg.Hawthornleaves$BlockCustom",
        "net.potionstudios.byg.Hawthorn_leaves_flowering$BlockCustom",
        "net.potionstudios.byg.Hollyberryleaves$BlockCustom",
        "net.potionstudios.byg.Hollyleaves$BlockCustom",
        "net.potionstudios.byg.Ironwoodleaves$BlockCustom",
        "net.potionstudios.byg.Jacarandaleaves$BlockCustom",
        "net.potionstudios.byg.Mahogany_leaves$BlockCustom",
        "net.potionstudios.byg.Mangroveleaves$BlockCustom",
        "net.potionstudios.byg.Mapleleavesred$BlockCustom",
        "net.potionstudios.byg.Mapleleavessilver$BlockCustom",
        "net.potionstudios.byg.Oakleavesdrybrown$BlockCustom",
        "net.potionstudios.byg.Oakleavesdrygreen$BlockCustom",
        "net.potionstudios.byg.Oakleavesorange$BlockCustom",
        "net.potionstudios.byg.Oakleavesred$BlockCustom",
        "net.potionstudios.byg.Orangebirchleaves$BlockCustom",
        "net.potionstudios.byg.Orchardleaves$BlockCustom",
        "net.potionstudios.byg.Orchardleavesapple$BlockCustom",
        "net.potionstudios.byg.Orchardleavesflowering$BlockCustom",
        "net.potionstudios.byg.Palm_leaves$BlockCustom",
        "net.potionstudios.byg.Paloverdeleaves$BlockCustom",
        "net.potionstudios.byg.Paloverdeleavesflowering$BlockCustom",
        "net.potionstudios.byg.Pineleaves$BlockCustom",
        "net.potionstudios.byg.Rainboweucalyptusleaves$BlockCustom",
        "net.potionstudios.byg.Redbirchleaves$BlockCustom",
        "net.potionstudios.byg.Redwoodleaves$BlockCustom",
        "net.potionstudios.byg.Rowanberryleaves$BlockCustom",
        "net.potionstudios.byg.Rowanleaves$BlockCustom",
        "net.potionstudios.byg.Silver_apple_white_skyris_leaves$BlockCustom",
        "net.potionstudios.byg.Skyrisleaves$BlockCustom",
        "net.potionstudios.byg.Skyrisleavesgreenapple$BlockCustom",
        "net.potionstudios.byg.Spruceleavesblue$BlockCustom",
        "net.potionstudios.byg.Spruceleavesorange$BlockCustom",
        "net.potionstudios.byg.Spruceleavesred$BlockCustom",
        "net.potionstudios.byg.Spruceleavesyellow$BlockCustom",
        "net.potionstudios.byg.Stellataleavespink$BlockCustom",
        "net.potionstudios.byg.Stellataleaveswhite$BlockCustom",
        "net.potionstudios.byg.White_skyris_leaves$BlockCustom",
        "net.potionstudios.byg.Willowleaves$BlockCustom",
        "net.potionstudios.byg.Witchhazelleaves$BlockCustom",
        "net.potionstudios.byg.Witchhazelleavesblooming$BlockCustom",
        "net.potionstudios.byg.Zelkovaleaves$BlockCustom"
    ));

    // Compares names rather than types, so no BYG class has to be loadable here, and a null block
    // yields false. Unlike the block mixin, the registry namespace is not checked.
    public static boolean isBYGLeaf(IBlockState state) {
        Block b = state.func_177230_c();
        if (b == null) return false;
        return BYG_LEAF_CLASSES.contains(b.getClass().getName());
    }

    // Cached after the first successful lookup. It stays null while the lookup keeps failing, so
    // that lookup is retried on every collision.
    private static Method PASSABLE_INVOCATION;

    public static void collideLikePassableLeaves(World world, BlockPos pos, IBlockState state, Entity entity) {
        try {
            if (PASSABLE_INVOCATION == null) {
                Class<?> helper = Class.forName("teamrtg.passableleaves.PassableLeaves");
                PASSABLE_INVOCATION = helper.getMethod(
                    "onEntityCollidedWithLeaves",
                    World.class, BlockPos.class, IBlockState.class, Entity.class
                );
            }
            // The null receiver means the method is called as static. Any throwable from lookup,
            // access or the target itself lands in the fallback below.
            PASSABLE_INVOCATION.invoke(null, world, pos, state, entity);
        } catch (Throwable t) {
            // Fallback without Passable Leaves: slow the entity and play a leaf sound client-side
            entity.field_70159_w *= 0.6D;
            // This and the previous line multiply field_70159_w and field_70179_y by 0.6, so 0.5
            // becomes 0.3. It repeats for every leaf position the box covers, so three leaves in
            // one scan leave 0.216 of the value.
            entity.field_70179_y *= 0.6D;
            // Sound only when field_72995_K is true and field_70173_aa is a multiple of 8, such as
            // 0, 8 or 16, which spaces out repeats.
            if (world.field_72995_K && (entity.field_70173_aa % 8 == 0)) {
                world.func_184134_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v,
                    SoundEvents.field_187579_bV, SoundCategory.BLOCKS, 0.35f, 1.1f, false);
            }
        }
    }

    public static void forEachBYGLeafInside(World world, AxisAlignedBB aabb, Entity entity) {
        // Flooring, not a plain cast, keeps negative coordinates right: -0.5 floors to -1, while a
        // cast would give 0. Bounds are inclusive, so a box from x 0.2 to 1.7 visits columns 0 and
        // 1.
        int minX = (int)Math.floor(aabb.field_72340_a);
        int minY = (int)Math.floor(aabb.field_72338_b);
        int minZ = (int)Math.floor(aabb.field_72339_c);
        int maxX = (int)Math.floor(aabb.field_72336_d);
        int maxY = (int)Math.floor(aabb.field_72337_e);
        int maxZ = (int)Math.floor(aabb.field_72334_f);

        // One mutable position is reused across the loop and passed on as is, so callees see it
        // change on the next iteration and must not keep it.
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    pos.func_181079_c(x, y, z);
                    IBlockState s = world.func_180495_p(pos);
                    if (isBYGLeaf(s)) collideLikePassableLeaves(world, pos, s, entity);
                }
            }
        }
    }

    // Static-only holder, with no instances.
    private PLCompatHooks() {}
}
