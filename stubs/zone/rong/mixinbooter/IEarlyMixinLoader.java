// Stand-in for MixinBooter's IEarlyMixinLoader: a mod's mixin configs, queued before the game loads.
package zone.rong.mixinbooter;

import java.util.List;

public interface IEarlyMixinLoader {

    List<String> getMixinConfigs();

    boolean shouldMixinConfigQueue(String mixinConfig);
}
