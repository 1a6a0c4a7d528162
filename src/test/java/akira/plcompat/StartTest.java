/*
 * Runs Start with six fixed names, laid along x from 0 to 5 with air skipped, and checks the
 * printed lines. It checks the block answers, the motion after chosen ticks, and which ticks
 * printed a sound. The entity starts at x -0.5 and moves 0.25 each tick, so at tick t its x is
 * -0.25 + 0.25t. One shared run covers every test but the Passable Leaves one, which starts its
 * own.
 */
package akira.plcompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.BeforeClass;
import org.junit.Test;

// Runs the example as the README does, in a child JVM, since Mixin keeps one state per JVM.
public class StartTest {

    /**
     * The answers that the mod's block mixin gives a listed BYG leaf.
     */
    private static final String PASSABLE =
        ": box null, passable true, opaque false, full false, suffocates false, layer CUTOUT_MIPPED";
    /**
     * The stub Block's own answers, with the box printed in the stub AxisAlignedBB's format.
     */
    private static final String SOLID = ": box box[0.0, 0.0, 0.0 -> 1.0, 1.0, 1.0], passable false, opaque true,"
        + " full true, suffocates true, layer SOLID";

    private static String out;

    /**
     * classes is prepended to the dependency classpath read from target/classpath.txt, which must
     * exist before the tests run.
     */
    static String run(String classes) throws Exception {
        String classpath = classes + File.pathSeparator
            + new String(Files.readAllBytes(Paths.get("target/classpath.txt")), StandardCharsets.UTF_8).trim();
        // Stderr is merged into the output, so log lines are searched too, including the
        // DEBUG-level Mixing lines checked below.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
            "-Dorg.apache.logging.log4j.level=DEBUG", "-cp", classpath, "akira.plcompat.example.Start",
            "byg:aspen_leaves", "byg:zelkova_leaves", "minecraft:leaves", "air", "byg:stone", "other:aspen_leaves")
            .redirectErrorStream(true).start();
        // The \A delimiter reads the whole output as one token; reading it before waitFor keeps
        // the child from stalling on a full pipe.
        String output = new Scanner(process.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        assertEquals(output, 0, process.waitFor());
        return output;
    }

    @BeforeClass
    public static void runWithoutPassableLeaves() throws Exception {
        out = run("target/classes");
    }

    @Test
    public void startThroughMixinBooterAndForgeAppliesBothMixinsWithoutError() {
        assertTrue(out.contains("Mixing MixinBlock_PassableBYG from mixins.plcompat.json into net.minecraft.block.Block"));
        assertTrue(out.contains("Mixing MixinEntity_PassableBYG from mixins.plcompat.json into net.minecraft.entity.Entity"));
        assertFalse(out, out.contains("ERROR") || out.contains("Exception"));
    }

    @Test
    public void bygLeavesArePassableAndAVanillaBlockKeepsItsAnswers() {
        assertTrue(out.contains("byg:aspen_leaves net.potionstudios.byg.Aspen_leaves$BlockCustom" + PASSABLE));
        assertTrue(out.contains("minecraft:leaves net.minecraft.block.Block" + SOLID));
    }

    @Test
    public void walkingThroughBygLeavesSlowsBy06PerLeafAndPlaysTheLeafSoundEvery8thTick() {
        // At x -0.25 the box meets only the aspen leaf at block 0, so the motion is 0.25 × 0.6 =
        // 0.15.
        assertTrue(out.contains("tick 0: x -0.25 z 0.50, motion 0.1500 0.0000"));
        // At x 1.00 the box spans 0.7 to 1.3 and covers both BYG leaves: 0.25 × 0.36 = 0.09.
        assertTrue(out.contains("tick 5: x 1.00 z 0.50, motion 0.0900 0.0000"));
        // At x 2.75 the blocks touched are minecraft:leaves and air, neither listed, so the full
        // 0.25 stays.
        assertTrue(out.contains("tick 12: x 2.75 z 0.50, motion 0.2500 0.0000"));
        List<String> soundTicks = new ArrayList<>();
        String[] lines = out.split("\n");
        // Each sound line is printed during move, before its tick's line, so the next line names
        // the tick.
        for (int i = 0; i + 1 < lines.length; i++) {
            if (lines[i].startsWith("sound minecraft:block.grass.step at")) soundTicks.add(lines[i + 1].split(":")[0]);
        }
        // Tick 16 (x 3.75, over air and stone) has no leaf, so it makes no sound.
        assertEquals("[tick 0, tick 8, tick 24]", soundTicks.toString());
    }

    @Test
    public void withPassableLeavesInstalledItsOwnSlowingActs() throws Exception {
        String withIt = run("target/classes" + File.pathSeparator + "target/passableleaves");
        // Passable Leaves halves the motion instead: 0.25 × 0.5 = 0.125, and 0.0625 with two
        // leaves.
        assertTrue(withIt.contains("tick 0: x -0.25 z 0.50, motion 0.1250 0.0000"));
        assertTrue(withIt.contains("tick 5: x 1.00 z 0.50, motion 0.0625 0.0000"));
        assertFalse(withIt.contains("sound "));
    }

    @Test
    public void blockMixinLeavesUnlistedAndForeignNamespaceBlocksAloneButTheHooksStillSlow() {
        assertTrue(out.contains("byg:stone net.minecraft.block.Block" + SOLID));
        assertTrue(out.contains("other:aspen_leaves net.potionstudios.byg.Aspen_leaves$BlockCustom" + SOLID));
        // At x 5.25 only other:aspen_leaves is a listed class, so the motion is 0.25 × 0.6 = 0.15,
        // though its namespace kept its solid answers.
        assertTrue(out.contains("tick 22: x 5.25 z 0.50, motion 0.1500 0.0000"));
    }
}
