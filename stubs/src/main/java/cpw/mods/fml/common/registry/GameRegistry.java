// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

/** Items and blocks by "modid:name"; a registered block gets its ItemBlock under the same name. */
public class GameRegistry {
    /** The mod whose lifecycle event the host is running; registrations go under its id. */
    public static String activeModId = "minecraft";
    private static final Map<String, Item> items = new LinkedHashMap<String, Item>();
    private static final Map<Item, UniqueIdentifier> ids = new HashMap<Item, UniqueIdentifier>();
    private static final Map<Block, Item> blockItems = new HashMap<Block, Item>();

    static {
        // Only these vanilla blocks and items are preloaded, so findItem and findBlock give null
        // for any other vanilla name, unlike Forge, which knows them all.
        String[] blockNames = {"air", "stone", "grass", "dirt", "cobblestone", "bedrock", "sand", "gravel"};
        Block[] blocks = {Blocks.field_150350_a, Blocks.field_150348_b, Blocks.field_150349_c, Blocks.field_150346_d,
                Blocks.field_150347_e, Blocks.field_150357_h, Blocks.field_150354_m, Blocks.field_150351_n};
        for (int i = 0; i < blocks.length; i++) add("minecraft", blockNames[i], blocks[i]);
        String[] itemNames = {"flint", "wheat_seeds", "clay_ball", "bone", "coal", "iron_ingot"};
        Item[] vanilla = {Items.field_151145_ak, Items.field_151014_N, Items.field_151119_aD, Items.field_151103_aS,
                Items.field_151044_h, Items.field_151042_j};
        for (int i = 0; i < vanilla.length; i++) add("minecraft", itemNames[i], vanilla[i]);
    }

    private static void add(String modId, String name, Object thing) {
        Item item = thing instanceof Block ? new ItemBlock((Block) thing) : (Item) thing;
        if (thing instanceof Block) blockItems.put((Block) thing, item);
        items.put(modId + ":" + name, item);
        ids.put(item, new UniqueIdentifier(modId, name));
    }

    public static Block registerBlock(Block block, String name) {
        // The id comes from activeModId, which Game sets around each event, where Forge asks the
        // loader for the active mod.
        add(activeModId, name, block);
        return block;
    }

    public static void registerItem(Item item, String name) { add(activeModId, name, item); }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        TileEntity.func_145826_a(tileEntityClass, id);
    }

    public static Item findItem(String modId, String name) { return items.get(modId + ":" + name); }

    public static UniqueIdentifier findUniqueIdentifierFor(Item item) { return ids.get(item); }

    public static Item itemForBlock(Block block) { return blockItems.get(block); }

    public static Block findBlock(String modId, String name) {
        Item item = findItem(modId, name);
        return item instanceof ItemBlock ? ((ItemBlock) item).field_150939_a : null;
    }

    public static class UniqueIdentifier {
        public final String modId;
        public final String name;

        public UniqueIdentifier(String modId, String name) {
            this.modId = modId;
            this.name = name;
        }

        public String toString() { return modId + ":" + name; }
    }
}
