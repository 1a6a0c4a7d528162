package akira.plcompat.example;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import akira.plcompat.PLCompat;
import akira.plcompat.PlCompatEarlyMixinLoader;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.launchwrapper.ITweaker;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.potionstudios.byg.Aspen_leaves;
import net.potionstudios.byg.Zelkovaleaves;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;

import zone.rong.mixinbooter.IEarlyMixinLoader;

/**
 * The start: does the host's part, as the launcher, MixinBooter, Forge and the game do in a player's
 * game, then prints how the blocks named on the command line, in one row, answer and slow an entity
 * that walks along them.
 */
public final class Start {

    public static void main(String[] args) throws Exception {
        new Launch().launch(() -> {
            // As the launcher: a LaunchClassLoader over this run's classpath, and the blackboard.
            List<URL> classpath = new ArrayList<>();
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                classpath.add(new File(entry).toURI().toURL());
            }
            Launch.classLoader = new LaunchClassLoader(classpath.toArray(new URL[0]));
            Launch.blackboard = new HashMap<>();
            List<String> tweakClasses = new ArrayList<>();
            Launch.blackboard.put("TweakClasses", tweakClasses);

            // As MixinBooter: boot Mixin, then queue the configs that the mod's early loader accepts.
            MixinBootstrap.init();
            IEarlyMixinLoader loader = new PlCompatEarlyMixinLoader();
            for (String config : loader.getMixinConfigs()) {
                if (loader.shouldMixinConfigQueue(config)) Mixins.addConfiguration(config);
            }

            // The tweakers that Mixin queued, which move it to its DEFAULT phase.
            List<ITweaker> tweakers = new ArrayList<>();
            for (String name : tweakClasses) {
                tweakers.add((ITweaker) Class.forName(name, true, Launch.classLoader).newInstance());
            }
            for (ITweaker tweaker : tweakers) tweaker.injectIntoClassLoader(Launch.classLoader);
            for (ITweaker tweaker : tweakers) tweaker.getLaunchArguments();

            Class.forName(Start.class.getName(), true, Launch.classLoader)
                .getMethod("game", String[].class).invoke(null, (Object) args);
            return null;
        });
    }

    // Runs inside the LaunchClassLoader, so the game's classes here are the woven ones.
    public static void game(String[] names) {
        // As Forge: construct the mod and hand it its pre-init event.
        new PLCompat().preInit(new FMLPreInitializationEvent());

        // As the game: a client world with the named blocks in a row along x.
        World world = new World(true);
        for (int x = 0; x < names.length; x++) {
            String path = new ResourceLocation(names[x]).func_110623_a();
            if (path.equals("air")) continue;
            Block block = path.equals("aspen_leaves") ? new Aspen_leaves.BlockCustom()
                : path.equals("zelkova_leaves") ? new Zelkovaleaves.BlockCustom() : new Block();
            block.setRegistryName(names[x]);
            BlockPos pos = new BlockPos(x, 0, 0);
            IBlockState state = block.func_176223_P();
            world.func_175656_a(pos, state);
            System.out.printf("%s %s: box %s, passable %b, opaque %b, full %b, suffocates %b, layer %s%n",
                names[x], block.getClass().getName(), block.getCollisionBoundingBox(state, world, pos),
                block.isPassable(world, pos), block.isOpaqueCube(state), block.isFullCube(state),
                block.causesSuffocation(state), block.getBlockLayer());
        }

        // An entity walks along the row at 0.25 a tick.
        Entity entity = new Entity(world);
        entity.func_70107_b(-0.5, 0, 0.5);
        for (; entity.field_70173_aa < 4 * names.length + 4; entity.field_70173_aa++) {
            entity.field_70159_w = 0.25;
            entity.field_70179_y = 0;
            entity.move(MoverType.SELF, entity.field_70159_w, 0, entity.field_70179_y);
            System.out.printf("tick %d: x %.2f z %.2f, motion %.4f %.4f%n", entity.field_70173_aa,
                entity.field_70165_t, entity.field_70161_v, entity.field_70159_w, entity.field_70179_y);
        }
    }
}
