/*
 * Merges into every Block and overrides six of its queries when isBYGLeaf matches: no collision
 * box, passable, not opaque, not a full cube, no suffocation, and the cutout-mipped render layer.
 * The first five hooks run at HEAD and, by setting a return value, cancel the original method. The
 * render-layer hook runs at RETURN and rewrites the finished result. For any other block none of
 * the callbacks set a value, so the original behaviour stands.
 */
package akira.plcompat.mixin;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Block.class)
@SuppressWarnings("deprecation")
public abstract class MixinBlock_PassableBYG {

    /**
     * Same exact class names as PLCompatHooks.BYG_LEAF_CLASSES. The two lists are separate, so
     * both must change together for the block and entity sides to agree.
     */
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

    /**
     * Called from every hook for every block, so it stays cheap: a null check, one string compare
     * and one hash lookup. It depends only on the block, never on the state, so all states of a
     * listed block behave alike.
     */
    private boolean isBYGLeaf() {
        // The double cast is needed because this class is not a Block subtype at compile time,
        // while at run time this is the target block.
        Block self = (Block)(Object)this;
        ResourceLocation id = self.getRegistryName();
        // Both the namespace and the class must match. A listed class registered under another
        // namespace gives false, and a block with no registry name gives false without reaching
        // the set.
        return id != null && "byg".equals(id.func_110624_b()) && BYG_LEAF_CLASSES.contains(self.getClass().getName());
    }

    // No collision box for BYG leaves
    @Inject(method = "getCollisionBoundingBox(Lnet/minecraft/block/state/IBlockState;Lnet/minecraft/world/IBlockAccess;Lnet/minecraft/util/math/BlockPos;)Lnet/minecraft/util/math/AxisAlignedBB;",
        at = @At("HEAD"), cancellable = true)
    private void plcompat$collisionAABB(IBlockState state, IBlockAccess world, BlockPos pos,
                                        CallbackInfoReturnable<AxisAlignedBB> cir) {
        if (isBYGLeaf()) {
            // Setting the value at HEAD skips the original body, so the block's own collision box
            // is never computed.
            cir.setReturnValue(Block.field_185506_k);
        }
    }

    // Extra guard in case someone checks passability
    @Inject(method = "isPassable(Lnet/minecraft/world/IBlockAccess;Lnet/minecraft/util/math/BlockPos;)Z",
        at = @At("HEAD"), cancellable = true)
    private void plcompat$isPassable(IBlockAccess world, BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        // Answers true for listed leaves before the original check runs; other blocks fall through
        // to it.
        if (isBYGLeaf()) cir.setReturnValue(true);
    }

    // Keep leaves from being treated as fully opaque
    @Inject(method = "isOpaqueCube(Lnet/minecraft/block/state/IBlockState;)Z",
        at = @At("HEAD"), cancellable = true)
    private void plcompat$isOpaque(IBlockState state, CallbackInfoReturnable<Boolean> cir) {
        // Also ignores the passed state, so no leaf state is opaque.
        if (isBYGLeaf()) cir.setReturnValue(false);
    }

    @Inject(method = "isFullCube(Lnet/minecraft/block/state/IBlockState;)Z",
        at = @At("HEAD"), cancellable = true)
    private void plcompat$isFullCube(IBlockState state, CallbackInfoReturnable<Boolean> cir) {
        // Same HEAD override as isOpaqueCube, here for isFullCube.
        if (isBYGLeaf()) cir.setReturnValue(false);
    }

    // Targeted by name without remapping
    @Inject(method = "causesSuffocation(Lnet/minecraft/block/state/IBlockState;)Z",
        at = @At("HEAD"), cancellable = true, remap = false)
    private void plcompat$noSuffocation(IBlockState state, CallbackInfoReturnable<Boolean> cir) {
        // Needed because entities can now end up inside these blocks; false is returned before the
        // original method runs.
        if (isBYGLeaf()) cir.setReturnValue(false);
    }

    // Force the cutout-mipped render layer for BYG leaves
    @Inject(method = "getBlockLayer()Lnet/minecraft/util/BlockRenderLayer;",
        at = @At("RETURN"), cancellable = true, remap = false)
    private void plcompat$renderLayer(CallbackInfoReturnable<BlockRenderLayer> cir) {
        // Runs after the original returned, so it reads that result and replaces it only when it
        // differs: CUTOUT becomes CUTOUT_MIPPED, while CUTOUT_MIPPED passes through unchanged.
        if (isBYGLeaf() && cir.getReturnValue() != BlockRenderLayer.CUTOUT_MIPPED) {
            cir.setReturnValue(BlockRenderLayer.CUTOUT_MIPPED);
        }
    }
}
