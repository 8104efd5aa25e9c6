package dev.lorlatia.ctt;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * Server-side proxy; a server has no models to register, so every phase does nothing.
 */
public class ServerProxyCttMod implements IProxyCttMod {

    @Override
    public void init(FMLInitializationEvent event) {}

    @Override
    public void preInit(FMLPreInitializationEvent event) {}

    @Override
    public void postInit(FMLPostInitializationEvent event) {}

    @Override
    public void serverLoad(FMLServerStartingEvent event) {}
}
