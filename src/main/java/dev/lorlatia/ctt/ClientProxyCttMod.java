/*
 * Client-side proxy. During pre-initialization it registers the "ctt" domain with Forge's OBJ
 * model loader so that OBJ models in that domain can be loaded; the init, postInit and
 * server-start hooks do nothing.
 */
package dev.lorlatia.ctt;

import net.minecraftforge.client.model.obj.OBJLoader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class ClientProxyCttMod implements IProxyCttMod {

    @Override
    public void init(FMLInitializationEvent event) {}

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        OBJLoader.INSTANCE.addDomain("ctt");
    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {}

    @Override
    public void serverLoad(FMLServerStartingEvent event) {}
}
