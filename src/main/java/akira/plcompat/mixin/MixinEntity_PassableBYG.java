/*
 * After each Entity.move finishes, passes the entity's box, adjusted by func_186662_g(1.0E-3D), to
 * PLCompatHooks.forEachBYGLeafInside. That method applies the leaf collision to every listed BYG
 * leaf found in the box.
 */
package akira.plcompat.mixin;

import akira.plcompat.PLCompatHooks;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class MixinEntity_PassableBYG {

    /**
     * Shadowed so the mixin can read the target's world field and call its box method under these
     * names.
     */
    @Shadow public World field_70170_p;
    @Shadow public abstract AxisAlignedBB func_174813_aQ();

    @Inject(method = "move", at = @At("TAIL"))
    private void plcompat$afterMove(MoverType type, double dx, double dy, double dz, CallbackInfo ci) {
        AxisAlignedBB box = this.func_174813_aQ();
        if (box != null && this.field_70170_p != null) {
            PLCompatHooks.forEachBYGLeafInside(this.field_70170_p, box.func_186662_g(1.0E-3D), (Entity)(Object)this);
        }
    }
}
