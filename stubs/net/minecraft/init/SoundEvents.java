// Stand-in for Minecraft 1.12.2's SoundEvents: only the leaf sound that the mod plays.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {

    public static final SoundEvent field_187579_bV = new SoundEvent(new ResourceLocation("block.grass.step"));
}
