// Stand-in for Minecraft 1.12.2's World: its blocks by position (air where nothing was set), whether
// it is the client's, and playSound, which prints the sound in place of the game's sound system.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

public class World implements IBlockAccess {

    private static final IBlockState AIR = new Block().func_176223_P();

    public final boolean field_72995_K;
    private final Map<BlockPos, IBlockState> states = new HashMap<>();

    public World(boolean remote) {
        field_72995_K = remote;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        return states.getOrDefault(pos, AIR);
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        states.put(pos, state);
        return true;
    }

    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category,
                              float volume, float pitch, boolean distanceDelay) {
        System.out.printf("sound %s at %.2f %.2f %.2f, volume %.2f, pitch %.2f%n", sound, x, y, z, volume, pitch);
    }
}
