package dev.lorlatia.ctt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.client.model.obj.OBJLoader;
import net.minecraftforge.fml.client.StandInClient;

public class CttModTest {
    /**
     * The background a tab reports when it keeps the default, which the test expects for missing,
     * null or unusable settings.
     */
    private static final String ITEMS_BACKGROUND = "minecraft:textures/gui/container/creative_inventory/tab_items.png";

    @Rule
    public TemporaryFolder game = new TemporaryFolder();

    /**
     * JUnit builds a new instance for each test method, so this copy is taken before that test
     * starts the mod.
     */
    private final CreativeTabs[] tabsBefore = CreativeTabs.field_78032_a.clone();

    @After
    public void restoreTabs() {
        // Without this, tabs one test adds or removes would still be in the static array for the
        // next test.
        CreativeTabs.field_78032_a = tabsBefore;
    }

    /** Starts the game with the mod; a JSON given (single quotes for double) is written as the config first. */
    private Path start(String json) throws Exception {
        Path config = game.getRoot().toPath().resolve("config/CreativeTabsTweaker.json");
        if (json != null) {
            Files.createDirectories(config.getParent());
            // Quotes are swapped so JSON can be written inline, e.g. {'a': 1} becomes {"a": 1}; a
            // null JSON leaves any existing file as it is.
            Files.write(config, json.replace('\'', '"').getBytes());
        }
        // Handlers run through reflection, so an exception from the mod arrives wrapped in
        // InvocationTargetException.
        StandInClient.start(game.getRoot(), CttMod.class.getName());
        return config;
    }

    private CreativeTabs tab(String label) {
        // Gives null when no tab has the label, and the first match when several do.
        return Arrays.stream(CreativeTabs.field_78032_a).filter((tab) -> tab.func_78013_b().equals(label)).findFirst().orElse(null);
    }

    private List<String> labels() {
        return Arrays.stream(CreativeTabs.field_78032_a).map(CreativeTabs::func_78013_b).collect(Collectors.toList());
    }

    private List<String> items(String label) {
        NonNullList<ItemStack> stacks = new NonNullList<>();
        tab(label).func_78018_a(stacks);
        return stacks.stream().map((stack) -> stack.func_77973_b().getRegistryName().toString()).collect(Collectors.toList());
    }

    private String icon(String label) {
        return tab(label).func_78016_d().func_77973_b().getRegistryName().toString();
    }

    @Test
    public void firstStartWritesDefaultsAndLaterStartKeepsEdits() throws Exception {
        Path config = start(null);
        // With no config file, the default puts the eight registered items that have no tab, all
        // but air, into a tab labelled creative.
        assertEquals(Arrays.asList("minecraft:command_block", "minecraft:chain_command_block", "minecraft:repeating_command_block",
                "minecraft:command_block_minecart", "minecraft:barrier", "minecraft:structure_block",
                "minecraft:structure_void", "minecraft:knowledge_book"), items("creative"));

        byte[] edited = "{\"removeTabs\": [], \"addTabs\": {\"mine\": {}}, \"items\": {}}".getBytes();
        Files.write(config, edited);
        // A fresh copy of the vanilla tabs, so the second start works from them and not from the
        // array the first start left.
        CreativeTabs.field_78032_a = tabsBefore.clone();
        start(null);
        // The second start must read the edited file and leave its bytes untouched.
        assertArrayEquals(edited, Files.readAllBytes(config));
        assertNull(tab("creative"));
        // An added tab goes right after the tabs that existed before the start.
        assertEquals("mine", labels().get(tabsBefore.length));
    }

    @Test
    public void removeTabsRemovesOtherModsTabsOnly() throws Exception {
        // Its constructor puts the tab at the end of the array before the mod loads.
        new CreativeTabs("othermod") {
            public ItemStack func_78016_d() {return null;}
        };
        start("{'removeTabs': ['othermod', 'food'], 'addTabs': {}, 'items': {}}");
        assertNull(tab("othermod"));
        // A vanilla tab named in removeTabs is expected to stay, with its items.
        assertEquals(Arrays.asList("minecraft:apple", "minecraft:bread"), items("food"));
    }

    @Test
    public void addTabsAddsEachTabWithItsSettings() throws Exception {
        start("{'removeTabs': [], 'items': {}, 'addTabs': {'mine': {'tabBackgroundImage': 'tab_mine.png',"
                + " 'tabIconItem': 'minecraft:apple', 'drawTitle': false, 'hasSearchBar': true, 'searchBarWidth': 50,"
                + " 'hexLabelColor': '#123456'}}}");
        CreativeTabs mine = tab("mine");
        assertEquals("ctt:textures/gui/container/creative_inventory/tab_mine.png", mine.getBackgroundImage().toString());
        assertEquals("minecraft:apple", icon("mine"));
        assertEquals("itemGroup.mine", mine.func_78024_c());
        assertFalse(mine.func_78019_g());
        assertTrue(mine.hasSearchBar());
        assertEquals(50, mine.getSearchbarWidth());
        // The colour gains a full alpha byte: #123456 gives 0xFF000000 | 0x123456 = 0xFF123456,
        // while the default at 197 stays 0x404040.
        assertEquals(0xFF123456, mine.getLabelColor());
    }

    @Test
    public void addTabsFallsBackToDefaultsAndAddsNoLabelTwice() throws Exception {
        start("{'removeTabs': [], 'items': {}, 'addTabs': {'bare': {}, 'nulls': {'tabBackgroundImage': null,"
                + " 'tabIconItem': null, 'drawTitle': null, 'hasSearchBar': null, 'searchBarWidth': null, 'hexLabelColor': null},"
                + " 'odd': {'tabBackgroundImage': 'mine.png', 'tabIconItem': 'minecraft:nothing'},"
                + " 'food': {'tabIconItem': 'minecraft:stone'}}}");
        for (String label : Arrays.asList("bare", "nulls")) {
            CreativeTabs tab = tab(label);
            assertEquals(ITEMS_BACKGROUND, tab.getBackgroundImage().toString());
            // Air is expected whenever no icon item is given.
            assertEquals("minecraft:air", icon(label));
            assertTrue(tab.func_78019_g());
            assertFalse(tab.hasSearchBar());
            assertEquals(89, tab.getSearchbarWidth());
            assertEquals(0x404040, tab.getLabelColor());
        }
        // A background name without the tab_ prefix, unlike tab_mine.png above, is expected to
        // fall back to the default, and an unregistered icon item gives air.
        assertEquals(ITEMS_BACKGROUND, tab("odd").getBackgroundImage().toString());
        assertEquals("minecraft:air", icon("odd"));
        // Adding a label that already exists keeps the one vanilla tab and its apple icon, not the
        // stone asked for.
        assertEquals(1, labels().stream().filter("food"::equals).count());
        assertEquals("minecraft:apple", icon("food"));
    }

    @Test
    public void itemsMoveIntoTheirTabAndOutOfTheirOldOne() throws Exception {
        start("{'removeTabs': [], 'addTabs': {}, 'items': {'minecraft:apple': 'redstone', 'minecraft:barrier': 'food', 'minecraft:nothing': 'food'}}");
        // Apple is registered after redstone and lever, so it comes last; it is also gone from
        // food, while the unregistered id adds nothing.
        assertEquals(Arrays.asList("minecraft:redstone", "minecraft:lever", "minecraft:apple"), items("redstone"));
        assertEquals(Arrays.asList("minecraft:bread", "minecraft:barrier"), items("food"));
    }

    @Test
    public void rebuiltArrayIsInOrderAndKeepsSearchInventoryAndHotbar() throws Exception {
        List<String> expected = labels();
        expected.add("mine");
        start("{'removeTabs': [], 'addTabs': {'mine': {}}, 'items': {}}");
        assertEquals(expected, labels());
        for (CreativeTabs kept : new CreativeTabs[] {CreativeTabs.field_78036_m, CreativeTabs.field_78027_g, CreativeTabs.field_192395_m}) {
            // Search, inventory and hotbar must keep the same indices they had before the start.
            assertSame(kept, CreativeTabs.field_78032_a[Arrays.asList(tabsBefore).indexOf(kept)]);
        }
    }

    @Test
    public void clientPreInitRegistersTheCttModelDomain() throws Exception {
        // Removed first so the assertion shows that this start added the domain.
        OBJLoader.INSTANCE.domains.remove("ctt");
        start(null);
        assertTrue(OBJLoader.INSTANCE.domains.contains("ctt"));
    }

    @Test
    public void configMissingAKeyStopsTheLoad() throws Exception {
        // Each JSON leaves out one of the three required keys.
        for (String json : Arrays.asList("{'addTabs': {}, 'items': {}}", "{'removeTabs': [], 'items': {}}", "{'removeTabs': [], 'addTabs': {}}")) {
            try {
                start(json);
                fail("loaded " + json);
            } catch (InvocationTargetException e) {
                assertTrue(e.getCause() instanceof NullPointerException);
            }
            // A failed load must leave the tab array as it was.
            assertArrayEquals(tabsBefore, CreativeTabs.field_78032_a);
        }
    }
}
