/*
 * Tests PLCompatHooks directly on the stub world and entity, without Mixin or a child JVM. world
 * builds a row of aspen leaves along x and counts sound calls instead of printing them. scan gives
 * an entity motion 1 on both x and z, runs the leaf scan over a box, and returns the entity so the
 * remaining motion can be read. Each remaining factor of 0.6 stands for one leaf visited.
 */
package akira.plcompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.potionstudios.byg.Aspen_leaves;

// The rules that the slowing rests on, without the host: Passable Leaves is not on this classpath.
public class PLCompatHooksTest {

    /**
     * Counts sound calls. JUnit makes a new instance for each test method, so the count starts at
     * zero in every test.
     */
    private int sounds;

    private World world(boolean remote, int... leafXs) {
        World world = new World(remote) {
            @Override
            public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category,
                                      float volume, float pitch, boolean distanceDelay) {
                sounds++;
            }
        };
        // Each listed x gets a fresh aspen leaf at (x, 0, 0); every other position reads as the
        // stub world's air.
        for (int x : leafXs) world.func_175656_a(new BlockPos(x, 0, 0), new Aspen_leaves.BlockCustom().func_176223_P());
        return world;
    }

    private static Entity scan(World world, double minX, double maxX, int ticksExisted) {
        Entity entity = new Entity(world);
        entity.field_70159_w = 1;
        entity.field_70179_y = 1;
        entity.field_70173_aa = ticksExisted;
        // The box spans y 0 to 0.5 and z 0.2 to 0.8, so it stays inside block row y 0, z 0 and
        // only x decides which blocks are visited.
        PLCompatHooks.forEachBYGLeafInside(world, new AxisAlignedBB(minX, 0, 0.2, maxX, 0.5, 0.8), entity);
        return entity;
    }

    @Test
    public void onlyExactListedClassNamesAreLeaves() {
        assertTrue(PLCompatHooks.isBYGLeaf(new Aspen_leaves.BlockCustom().func_176223_P()));
        // An anonymous subclass has its own runtime class name, so the check matches exact names
        // and not instanceof.
        assertFalse(PLCompatHooks.isBYGLeaf(new Aspen_leaves.BlockCustom() { }.func_176223_P()));
        assertFalse(PLCompatHooks.isBYGLeaf(new Block().func_176223_P()));
    }

    @Test
    public void scanFloorsNegativeCoordinatesAndVisitsTheInclusiveMaxEdge() {
        // The box -0.5 to -0.2 lies in block -1, while truncation would give 0; motion 1 × 0.6 =
        // 0.6 shows the leaf there was found.
        assertEquals(0.6, scan(world(false, -1), -0.5, -0.2, 1).field_70159_w, 1e-9);
        // maxX 2.0 sits exactly on block 2's lower edge, and the leaf there is still visited.
        assertEquals(0.6, scan(world(false, 2), 1.5, 2.0, 1).field_70159_w, 1e-9);
    }

    @Test
    public void twoLeafBlocksInOneScanLeave036OfTheMotion() {
        // The box from 0.5 to 1.5 covers blocks 0 and 1, both leaves, so the motion is 1 × 0.6 ×
        // 0.6 = 0.36.
        Entity entity = scan(world(false, 0, 1), 0.5, 1.5, 1);
        assertEquals(0.36, entity.field_70159_w, 1e-9);
        assertEquals(0.36, entity.field_70179_y, 1e-9);
    }

    @Test
    public void soundPlaysOnlyOnTheClientWhenTicksExistedIsAMultipleOf8() {
        // Ticks 0 to 16 hold three multiples of 8 (0, 8 and 16), hence three sounds.
        for (int tick = 0; tick <= 16; tick++) scan(world(true, 0), 0.2, 0.8, tick);
        assertEquals(3, sounds);
        // A server world (remote false) adds none, even at tick 0.
        scan(world(false, 0), 0.2, 0.8, 0);
        assertEquals(3, sounds);
    }
}
