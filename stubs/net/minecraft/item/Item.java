// Stand-in of the game's class: an item with its name and creative tab, and the item registry.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class Item {
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>();

    static {
        // Items in no tab; the vanilla tabs register their own items.
        for (String id : ("air command_block chain_command_block repeating_command_block command_block_minecart"
                + " barrier structure_block structure_void knowledge_book").split(" ")) {
            new Item("minecraft:" + id, null);
        }
    }

    private final ResourceLocation registryName;
    private final CreativeTabs tab;

    public Item(String id, CreativeTabs tab) {
        this.registryName = new ResourceLocation(id);
        this.tab = tab;
        field_150901_e.register(registryName, this);
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    /** Adds a stack of this item when the tab is its own. */
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> list) {
        // Own tab only; the game's search tab also lists every tabbed item.
        if (tab == this.tab) {
            list.add(new ItemStack(this));
        }
    }
}
