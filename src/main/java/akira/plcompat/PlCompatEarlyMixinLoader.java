/*
 * Supplies the plcompat mixin configuration and its refmap name to MixinBooter's early loading,
 * and queues every configuration it is asked about.
 */
package akira.plcompat;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import zone.rong.mixinbooter.IEarlyMixinLoader;

@SuppressWarnings("unused")
public class PlCompatEarlyMixinLoader implements IEarlyMixinLoader {

    @Override
    public List<String> getMixinConfigs() {
        return Collections.singletonList("mixins.plcompat.json");
    }

    @Override
    public boolean shouldMixinConfigQueue(String mixinConfig) {
        // No condition, so the configuration is queued whatever mods are present.
        return true;
    }

    public String getRefMapperConfig() {
        return "mixins.plcompat.refmap.json";
    }

    public List<String> getMixinClassLoaderExclusions() {
        return Collections.emptyList();
    }

    public List<String> getTargets() {
        return Arrays.asList("passableleaves", "byg");
    }
}
