// Stand-in client: plays the game's part and no more. It loads the @Mod classes named as its arguments,
// runs their lifecycle with run/config as the config directory, then prints the OBJ model domains and the
// creative tabs the game would show.
package net.minecraftforge.fml.client;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.client.model.obj.OBJLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class StandInClient {
    public static void main(String[] modClasses) throws Exception {
        start(new File("run"), modClasses);
        System.out.println("OBJ model domains: " + OBJLoader.INSTANCE.domains);
        for (int index = 0; index < CreativeTabs.field_78032_a.length; index++) {
            CreativeTabs tab = CreativeTabs.field_78032_a[index];
            NonNullList<ItemStack> items = new NonNullList<>();
            tab.func_78018_a(items);
            List<Object> ids = new ArrayList<>();
            items.forEach((stack) -> ids.add(stack.func_77973_b().getRegistryName()));
            System.out.printf("%d %s (%s) icon %s, background %s, title %b, search bar %b width %d, colour %06X, items %s%n",
                    index, tab.func_78013_b(), tab.func_78024_c(), tab.func_78016_d().func_77973_b().getRegistryName(),
                    tab.getBackgroundImage(), tab.func_78019_g(), tab.hasSearchBar(), tab.getSearchbarWidth(),
                    tab.getLabelColor(), ids);
        }
    }

    /** Creates the mods with their client-side proxies and runs each lifecycle phase for every mod in order. */
    public static void start(File gameDir, String... modClasses) throws Exception {
        List<Object> mods = new ArrayList<>();
        for (String name : modClasses) {
            Class<?> modClass = Class.forName(name);
            for (Field field : modClass.getDeclaredFields()) {
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (proxy != null) {
                    // Always injects the clientSide class, as Forge does on a physical client; a
                    // dedicated server, where Forge would inject the serverSide class, is never
                    // imitated here.
                    field.set(null, Class.forName(proxy.clientSide()).newInstance());
                }
            }
            mods.add(modClass.newInstance());
        }
        File configDir = new File(gameDir, "config");
        configDir.mkdirs();
        Object[] events = {new FMLPreInitializationEvent(configDir), new FMLInitializationEvent(),
                new FMLPostInitializationEvent(), new FMLServerStartingEvent()};
        for (Object event : events) {
            for (Object mod : mods) {
                for (Method handler : mod.getClass().getMethods()) {
                    if (handler.isAnnotationPresent(Mod.EventHandler.class) && handler.getParameterTypes()[0] == event.getClass()) {
                        handler.invoke(mod, event);
                    }
                }
            }
        }
    }
}
