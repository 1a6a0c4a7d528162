// Stand-in for LaunchWrapper's Launch: the blackboard and class loader that Mixin's LaunchWrapper
// service reads, and launch, inside which the host's start runs, as the game's does in the launcher.
package net.minecraft.launchwrapper;

import java.util.Map;
import java.util.concurrent.Callable;

public class Launch {

    public static Map<String, Object> blackboard;
    public static LaunchClassLoader classLoader;

    // Mixin reads this method from the stack to tell that it is started by the launcher.
    public void launch(Callable<?> start) throws Exception {
        start.call();
    }
}
