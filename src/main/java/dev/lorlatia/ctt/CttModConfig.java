/*
 * Reads a JSON file that removes creative tabs, adds new ones and moves items between tabs, then
 * rebuilds the global tab array from it. init must run first: it writes a default file only when
 * none exists and returns its location, which load then parses. load copies the current array into
 * an ordered set, drops the listed tabs and appends a generated tab for each new label. Every tab
 * except three is then wrapped in a freshly indexed tab that delegates its appearance to the
 * original and filters its item list by the "items" map. The rebuilt set replaces
 * CreativeTabs.field_78032_a.
 */
package dev.lorlatia.ctt;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

public class CttModConfig {
    /**
     * Returns CreativeTabsTweaker.json inside the given directory. An existing file is left as it
     * is, so user edits survive. The default is written only when the file is absent, and a write
     * failure is rethrown unchecked.
     */
    public static File init(File configPath) {
        final File configFile = new File(configPath, "CreativeTabsTweaker.json");
        if(!configFile.exists()) {
            // Write a default config with a "creative" tab holding the operator-only items
            JsonObject config = new JsonObject();

            JsonArray removeTabs = new JsonArray();
            config.add("removeTabs", removeTabs);

            JsonObject addTabs = new JsonObject();
            JsonObject creative = new JsonObject();
            creative.add("tabBackgroundImage", new JsonPrimitive("tabs_creative.png"));
            creative.add("tabIconItem", new JsonPrimitive("minecraft:command_block"));
            creative.add("drawTitle", new JsonPrimitive(true));
            creative.add("hasSearchBar", new JsonPrimitive(true));
            creative.add("searchBarWidth", new JsonPrimitive(89));
            creative.add("hexLabelColor", new JsonPrimitive("#9A5CC6"));
            addTabs.add("creative", creative);
            config.add("addTabs", addTabs);

            JsonObject items = new JsonObject();
            items.add("minecraft:command_block", new JsonPrimitive("creative"));
            items.add("minecraft:chain_command_block", new JsonPrimitive("creative"));
            items.add("minecraft:repeating_command_block", new JsonPrimitive("creative"));
            items.add("minecraft:command_block_minecart", new JsonPrimitive("creative"));
            items.add("minecraft:barrier", new JsonPrimitive("creative"));
            items.add("minecraft:structure_block", new JsonPrimitive("creative"));
            items.add("minecraft:structure_void", new JsonPrimitive("creative"));
            items.add("minecraft:knowledge_book", new JsonPrimitive("creative"));
            config.add("items", items);

            try (Writer writer = new FileWriter(configFile)) {
                new GsonBuilder().setPrettyPrinting().create().toJson(config, writer);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return configFile;
    }

    /**
     * Parses the file returned by init and replaces the tab array. An IOException while reading is
     * rethrown unchecked.
     */
    public static void load(File configFile) {
        JsonArray removeTabs;
        JsonObject addTabs;
        JsonObject items;
        try (Reader reader = new FileReader(configFile)) {
            // All three top-level keys must be present with these JSON types. For a missing key,
            // get returns null and the chained call throws.
            JsonObject config = new Gson().fromJson(reader, JsonObject.class);
            removeTabs = config.get("removeTabs").getAsJsonArray();
            addTabs = config.get("addTabs").getAsJsonObject();
            items = config.get("items").getAsJsonObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Insertion order follows the current array, so surviving tabs keep their relative order
        // and added tabs go to the end. That order later becomes the new indices.
        Set<CreativeTabs> tabsList = new LinkedHashSet<>();
        for (CreativeTabs tab : CreativeTabs.field_78032_a) {
            // Prints each tab's func_78013_b value, which is what removeTabs entries and item
            // assignments are compared against, along with its class name.
            System.out.println(tab.func_78013_b()+" "+tab.getClass().getName());
            tabsList.add(tab);
        }

        // Vanilla tabs (classes named after net.minecraft.creativetab.CreativeTabs) are never removed
        for(JsonElement element : removeTabs) {
            String tabLabel = element.getAsString();
            // Every matching tab is removed, not only the first. A label with no match changes
            // nothing.
            tabsList.removeIf((tab) -> tab.func_78013_b().equals(tabLabel) && !tab.getClass().getName().startsWith("net.minecraft.creativetab.CreativeTabs"));
        }

        for(Map.Entry<String, JsonElement> entry : addTabs.entrySet()) {
            String tabLabel = entry.getKey();
            JsonObject tabData = entry.getValue().getAsJsonObject();
            // A label that is already present is skipped, so addTabs cannot redefine an existing
            // tab.
            boolean alreadyExists = tabsList.stream().anyMatch((tab) -> tab.func_78013_b().equals(tabLabel));
            if(!alreadyExists) {
                try {
                    // tabData is read each time a getter runs, and a key that is missing or JSON
                    // null falls back to a fixed default.
                    CreativeTabs tab = new CreativeTabs(tabLabel) {
                        public ResourceLocation getBackgroundImage() {
                            if(tabData.get("tabBackgroundImage") != null && !tabData.get("tabBackgroundImage").isJsonNull()) {
                                // Only names shaped like tab_<name>.png resolve under the ctt
                                // texture path; for example, tab_magic.png becomes
                                // ctt:textures/gui/container/creative_inventory/tab_magic.png. Any
                                // other name uses the vanilla tab_items.png.
                                return tabData.get("tabBackgroundImage").getAsString().startsWith("tab_") && tabData.get("tabBackgroundImage").getAsString().endsWith(".png")
                                        ? new ResourceLocation("ctt:textures/gui/container/creative_inventory/" + tabData.get("tabBackgroundImage").getAsString())
                                        : new ResourceLocation("textures/gui/container/creative_inventory/tab_items.png");
                            }
                            return new ResourceLocation("textures/gui/container/creative_inventory/tab_items.png");
                        }

                        public ItemStack func_78016_d() {
                            if(tabData.get("tabIconItem") != null && !tabData.get("tabIconItem").isJsonNull()) {
                                Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(tabData.get("tabIconItem").getAsString()));
                                // An id that is not in the registry gives an air stack instead of
                                // failing.
                                return item != null ? new ItemStack(item) : new ItemStack(Objects.requireNonNull(Item.field_150901_e.func_82594_a(new ResourceLocation("minecraft:air"))));
                            }
                            return new ItemStack(Objects.requireNonNull(Item.field_150901_e.func_82594_a(new ResourceLocation("minecraft:air"))));
                        }

                        public boolean func_78019_g() {
                            if(tabData.get("drawTitle") != null && !tabData.get("drawTitle").isJsonNull()) {
                                return tabData.get("drawTitle").getAsBoolean();
                            }
                            return true;
                        }

                        public boolean hasSearchBar() {
                            if(tabData.get("hasSearchBar") != null && !tabData.get("hasSearchBar").isJsonNull()) {
                                return tabData.get("hasSearchBar").getAsBoolean();
                            }
                            return false;
                        }

                        public int getSearchbarWidth() {
                            if(tabData.get("searchBarWidth") != null && !tabData.get("searchBarWidth").isJsonNull()) {
                                return tabData.get("searchBarWidth").getAsInt();
                            }
                            return 89;
                        }

                        public int getLabelColor() {
                            if(tabData.get("hexLabelColor") != null && !tabData.get("hexLabelColor").isJsonNull()) {
                                // "#RRGGBB" -> opaque ARGB
                                return Integer.parseInt(tabData.get("hexLabelColor").getAsString().substring(1), 16) | 0xFF000000;
                            }
                            // This default has no alpha bits set, unlike a configured color.
                            return 0x404040;
                        }
                    };
                    tabsList.add(tab);
                } catch (Exception e) {
                    System.err.println("Failed to load CreativeTab class: " + tabLabel);
                    e.printStackTrace();
                }
            }
        }

        // Rebuild the tab array with fresh indices; search, inventory and hotbar tabs are kept as-is
        int index = 0;
        // index counts every tab in order, including the three that are kept as they are. Each
        // wrapper therefore gets the position it will hold in the rebuilt array.
        Set<CreativeTabs> newTabs = new LinkedHashSet<>();
        for (CreativeTabs tab : tabsList) {
            if(tab != CreativeTabs.field_78036_m && tab != CreativeTabs.field_78027_g && tab != CreativeTabs.field_192395_m) {
                // The wrapper takes a new index and the same label, and every appearance method
                // delegates to the captured original tab.
                CreativeTabs newTab = new CreativeTabs(index, tab.func_78013_b()) {
                    public ResourceLocation getBackgroundImage() {return tab.getBackgroundImage();}
                    public ItemStack func_78016_d() {return tab.func_78016_d();}
                    public boolean func_78019_g() {return tab.func_78019_g();}
                    public boolean hasSearchBar() {return tab.hasSearchBar();}
                    public int getSearchbarWidth() {return tab.getSearchbarWidth();}
                    public int getLabelColor() {return tab.getLabelColor();}
                    public String func_78024_c() {return tab.func_78024_c();}
                    public void func_78018_a(NonNullList<ItemStack> itemsList) {
                        // Each registered item's func_150895_a receives the original tab rather
                        // than the wrapper, so items are matched against the original tab object.
                        for (Item item : Item.field_150901_e) {
                            item.func_150895_a(tab, itemsList);
                        }

                        // Move configured items into the tab they are assigned to
                        for(Map.Entry<String, JsonElement> entry : items.entrySet()) {
                            // Only the first stack whose item registry name equals the configured
                            // id is found, so at most one stack per entry is removed.
                            ItemStack item = null;
                            for (ItemStack itemStack : itemsList) {
                                if (Objects.equals(itemStack.func_77973_b().getRegistryName(), new ResourceLocation(entry.getKey()))) {
                                    item = itemStack;
                                    break;
                                }
                            }
                            // Example for minecraft:barrier mapped to creative: any other tab that
                            // lists a barrier drops its first barrier stack, while on the creative
                            // tab the stack stays.
                            if(item != null && !tab.func_78013_b().equals(entry.getValue().getAsString())) {
                                itemsList.remove(item);
                            }
                            // An assigned item missing from this tab is added once. An unknown id
                            // is skipped.
                            if(item == null && tab.func_78013_b().equals(entry.getValue().getAsString()) && Item.field_150901_e.func_82594_a(new ResourceLocation(entry.getKey())) != null) {
                                item = new ItemStack(Objects.requireNonNull(Item.field_150901_e.func_82594_a(new ResourceLocation(entry.getKey()))));
                                itemsList.add(item);
                            }
                        }
                    }
                };
                newTabs.add(newTab);
            } else {
                // The three excluded tabs are reused as the same objects, with no config filtering
                // of their items.
                newTabs.add(tab);
            }
            index++;
        }
        // The array length equals the number of kept tabs. Later reads of
        // CreativeTabs.field_78032_a see the rebuilt order.
        CreativeTabs.field_78032_a = newTabs.toArray(new CreativeTabs[newTabs.size()]);
    }

}
