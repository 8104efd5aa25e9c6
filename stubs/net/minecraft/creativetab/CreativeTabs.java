// Stand-in of the game's class: a creative tab, the array of tabs the game shows, and the vanilla tabs.
package net.minecraft.creativetab;

import java.util.Arrays;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

public abstract class CreativeTabs {
    public static CreativeTabs[] field_78032_a = new CreativeTabs[0];

    static {
        vanilla("buildingBlocks", "minecraft:stone", "minecraft:stone", "minecraft:bookshelf");
        vanilla("decorations", "minecraft:chest", "minecraft:chest");
        vanilla("redstone", "minecraft:redstone", "minecraft:redstone", "minecraft:lever");
    }

    public static final CreativeTabs field_192395_m = vanilla("hotbar", "minecraft:bookshelf");
    public static final CreativeTabs field_78036_m = vanilla("search", "minecraft:compass");

    static {
        vanilla("tools", "minecraft:compass", "minecraft:compass", "minecraft:clock");
        vanilla("food", "minecraft:apple", "minecraft:apple", "minecraft:bread");
    }

    public static final CreativeTabs field_78027_g = vanilla("inventory", "minecraft:chest");

    private final String label;

    public CreativeTabs(String label) {
        this(field_78032_a.length, label);
    }

    /** Puts this tab at the index of the tab array, growing the array where needed. */
    public CreativeTabs(int index, String label) {
        this.label = label;
        if (index >= field_78032_a.length) {
            field_78032_a = Arrays.copyOf(field_78032_a, index + 1);
        }
        field_78032_a[index] = this;
    }

    /** A vanilla tab at the next index, registering its items and showing the icon item. */
    private static CreativeTabs vanilla(String label, String icon, String... items) {
        CreativeTabs tab = new CreativeTabs(label) {
            public ItemStack func_78016_d() {
                return new ItemStack(Item.field_150901_e.func_82594_a(new ResourceLocation(icon)));
            }
        };
        for (String id : items) {
            new Item(id, tab);
        }
        return tab;
    }

    public String func_78013_b() {
        return label;
    }

    public String func_78024_c() {
        return "itemGroup." + label;
    }

    public abstract ItemStack func_78016_d();

    /**
     * Fixed here; the game's builds it from the tab's background name, items.png by default.
     */
    public ResourceLocation getBackgroundImage() {
        return new ResourceLocation("textures/gui/container/creative_inventory/tab_items.png");
    }

    public boolean func_78019_g() {
        return true;
    }

    public boolean hasSearchBar() {
        return false;
    }

    public int getSearchbarWidth() {
        return 89;
    }

    public int getLabelColor() {
        return 0x404040;
    }

    /** Fills the list with the items whose tab this is. */
    public void func_78018_a(NonNullList<ItemStack> list) {
        for (Item item : Item.field_150901_e) {
            item.func_150895_a(this, list);
        }
    }
}
