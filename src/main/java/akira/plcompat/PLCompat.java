/*
 * Registers the mod and, in pre-initialization, boots the Mixin system and adds the plcompat mixin
 * configuration.
 */
package akira.plcompat;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;

@Mod(modid = "plcompat", name = "PL BYG Compat", version = "1.0",
     acceptableRemoteVersions = "*",
     acceptedMinecraftVersions = "[1.12.2]")
public class PLCompat {

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent e) {
        MixinBootstrap.init();
        // Runs after the bootstrap, which must exist before any configuration is added.
        Mixins.addConfiguration("mixins.plcompat.json");
    }
}
