// Stand-in of the loader's lifecycle event.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
