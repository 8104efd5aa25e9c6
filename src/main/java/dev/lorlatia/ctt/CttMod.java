package dev.lorlatia.ctt;

import java.io.File;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * The mod class the loader starts: writes the config in pre-init and rebuilds the creative tabs from it
 * in post-init, once every mod has made its tabs and items.
 */
@Mod(modid = "ctt")
public class CttMod {

    /**
     * The config is loaded by CttMod before this call, so the tabs are rebuilt on a server too.
     */
    @SidedProxy(clientSide = "dev.lorlatia.ctt.ClientProxyCttMod", serverSide = "dev.lorlatia.ctt.ServerProxyCttMod")
    public static IProxyCttMod proxy;

    private File configFile;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Kept so post-init loads the same file that pre-init wrote or found.
        configFile = CttModConfig.init(event.getModConfigurationDirectory());
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        // This runs after every mod's pre-init and init, so their tabs and items exist. A config
        // missing a key throws NullPointerException here and leaves the tab array unchanged.
        CttModConfig.load(configFile);
        proxy.postInit(event);
    }

    @Mod.EventHandler
    public void serverLoad(FMLServerStartingEvent event) {
        proxy.serverLoad(event);
    }
}
