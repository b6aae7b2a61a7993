/*
 * Registers the drill multiblock parts in the shared Craftiffia registry under fixed numeric IDs,
 * so that DrillRecipes can later fetch their items by those same numbers. run builds or fetches
 * two block containers, one for machine parts and one for rod segments. It then adds each part
 * with its tile-entity class, its material, and NBT holding hardness, resistance and texture. It
 * must run before DrillRecipes.register, which asks the registry for items by these IDs.
 */
package me.nordevan;

import gregapi.block.MaterialMachines;
import gregapi.block.multitileentity.MultiTileEntityBlock;
import gregapi.block.multitileentity.MultiTileEntityRegistry;
import gregapi.data.MT;
import gregapi.data.TD;
import gregapi.util.UT;

import net.minecraft.block.Block;

public class DrillBlocks implements Runnable {
    /**
     * These constants are the only link between the registered entries and the getItem calls in
     * DrillRecipes, so renumbering one changes which item a recipe produces. The test casing takes
     * the literal ID 1, so new parts must avoid 1 as well as 2 through 9.
     */
    public static final int MINING_HEAD_ID = 2;

    public static final int MINING_CONTROLLER_ID = 3;

    public static final int DRILL_ROD_ID = 4;

    public static final int HORIZ_HEAD_ID = 5;

    public static final int HORIZ_CONTROLLER_ID = 6;

    public static final int HORIZ_ROD_X_ID = 7;

    public static final int HORIZ_ROD_Z_ID = 8;

    public static final int HORIZ_WALL_ENERGY_ID = 9;

    @Override
    public void run() {
        MultiTileEntityRegistry tRegistry = Craftiffia.REGISTRY;
        // Both containers share the name prefix, material and settings and differ only in the last
        // two flags. Every rod segment goes into tRod and every other part into tMachine.
        MultiTileEntityBlock tMachine = MultiTileEntityBlock.getOrCreate("craftiffia", "machine", MaterialMachines.instance, Block.field_149777_j,
                "wrench", 0, 0, 15, true, true);
        MultiTileEntityBlock tRod = MultiTileEntityBlock.getOrCreate("craftiffia", "rod", MaterialMachines.instance, Block.field_149777_j,
                "wrench", 0, 0, 15, false, false);

        tRegistry.add("Craftiffia Test Casing", "Craftiffia", 1, 0, CraftiffiaPart.class,
                MT.Ti.mToolQuality, 64, tMachine, UT.NBT.make("gt.material", MT.Ti,
                        new Object[]{"gt.hardness", 9.0f, "gt.resistance", 9.0f, "gt.texture", "metalwall", "gt.designs", 7}));

        tRegistry.add("Drill Rod Segment", "Craftiffia", DRILL_ROD_ID, 0, DrillRodPart.class,
                MT.TungstenSteel.mToolQuality, 64, tRod, UT.NBT.make("gt.material", MT.TungstenSteel,
                        new Object[]{"gt.hardness", 12.5f, "gt.resistance", 12.5f, "gt.texture", "minerpipe", "gt.designs", 0}));

        tRegistry.add("Mining Drill Head", "Craftiffia", MINING_HEAD_ID, 0, CraftiffiaPart.class,
                MT.TungstenSteel.mToolQuality, 64, tMachine, UT.NBT.make("gt.material", MT.TungstenSteel,
                        new Object[]{"gt.hardness", 12.5f, "gt.resistance", 12.5f, "gt.texture", "bedrockdrill", "gt.designs", 0}));

        // The two controllers are the only entries that declare an accepted energy type (RU)
        // instead of a design count, and they pass 16 where the other parts pass 64.
        tRegistry.add("Mining Drill Controller", "Craftiffia", MINING_CONTROLLER_ID, 0, MiningDrillController.class,
                MT.Ti.mToolQuality, 16, tMachine, UT.NBT.make("gt.material", MT.Ti,
                        new Object[]{"gt.hardness", 9.0f, "gt.resistance", 9.0f, "gt.texture", "bedrockdrill", "gt.energy.accepted", TD.Energy.RU}));

        tRegistry.add("Horizontal Mining Drill Head", "Craftiffia", HORIZ_HEAD_ID, 0, HorizontalDrillHeadPart.class,
                MT.TungstenSteel.mToolQuality, 64, tMachine, UT.NBT.make("gt.material", MT.TungstenSteel, new Object[]{"gt.hardness", 12.5f, "gt.resistance", 12.5f, "gt.texture", "bedrockdrill", "gt.designs", 0}));

        tRegistry.add("Horizontal Mining Drill Controller", "Craftiffia", HORIZ_CONTROLLER_ID, 0, HorizontalDrillController.class,
                MT.Ti.mToolQuality, 16, tMachine, UT.NBT.make("gt.material", MT.Ti,
                        new Object[]{"gt.hardness", 9.0f, "gt.resistance", 9.0f, "gt.texture", "bedrockdrill", "gt.energy.accepted", TD.Energy.RU}));

        // The X and Z rod segments share one class and identical NBT, so only their IDs tell the
        // two entries apart.
        tRegistry.add("Drill Rod Segment X", "Craftiffia", HORIZ_ROD_X_ID, 0, HDrillRodPart.class,
                MT.TungstenSteel.mToolQuality, 64, tRod, UT.NBT.make("gt.material", MT.TungstenSteel,
                        new Object[]{"gt.hardness", 12.5f, "gt.resistance", 12.5f, "gt.texture", "minerpipe", "gt.designs", 0}));

        tRegistry.add("Drill Rod Segment Z", "Craftiffia", HORIZ_ROD_Z_ID, 0, HDrillRodPart.class,
                MT.TungstenSteel.mToolQuality, 64, tRod, UT.NBT.make("gt.material", MT.TungstenSteel,
                        new Object[]{"gt.hardness", 12.5f, "gt.resistance", 12.5f, "gt.texture", "minerpipe", "gt.designs", 0}));

        tRegistry.add("Horizontal Drill Energy Wall", "Craftiffia", HORIZ_WALL_ENERGY_ID, 0, HorizontalDrillWallPart.class,
                MT.Ti.mToolQuality, 64, tMachine, UT.NBT.make("gt.material", MT.Ti,
                        new Object[]{"gt.hardness", 9.0f, "gt.resistance", 9.0f, "gt.texture", "metalwalldense", "gt.designs", 7}));
    }
}
