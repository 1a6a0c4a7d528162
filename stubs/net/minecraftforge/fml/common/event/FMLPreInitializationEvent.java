// Stand-in for Forge 1.12.2's FMLPreInitializationEvent: the event that a mod's pre-init takes.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
}
