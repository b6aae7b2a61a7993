/*
 * Adds crafting recipes for the drill heads, the controllers and three prospector variants. The
 * drill parts are looked up from the registry by the IDs in DrillBlocks, so this must run after
 * DrillBlocks.run. It first builds a combined ore-dictionary name for high circuit tiers, which
 * the horizontal controller recipe uses. It adds one Lightning recipe only when AE is loaded.
 */
package me.nordevan;

import gregapi.data.ANY;
import gregapi.data.CS;
import gregapi.data.FL;
import gregapi.data.IL;
import gregapi.data.MD;
import gregapi.data.MT;
import gregapi.data.OD;
import gregapi.data.OP;
import gregapi.data.RM;
import gregapi.util.CR;
import gregapi.util.ST;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.oredict.OreDictionary;

public class DrillRecipes {
    /**
     * Collects every item registered under CS.OD_CIRCUITS indices 5 through 9, so any one of them
     * fits the C slots of the horizontal controller recipe. getOres is read at call time, so items
     * added to those names later are not included.
     */
    public static final String CIRCUIT_MASTER_PLUS = "craftiffia:circuit_master";

    public static void register() {
        for (int t = 5; t <= 9; t++) {
            for (ItemStack s : OreDictionary.getOres(CS.OD_CIRCUITS[t])) {
                OreDictionary.registerOre(CIRCUIT_MASTER_PLUS, s);
            }
        }

        ItemStack tHead = Craftiffia.REGISTRY.getItem(DrillBlocks.MINING_HEAD_ID);
        CR.shaped(tHead, CR.DEF_REV_NCC, "   ", "DMD", "GIG", 'D', OP.gem.dat(ANY.Diamond), 'M', OP.casingMachine.dat(MT.TungstenSteel), 'G',
                OP.gearGt.dat(MT.TungstenSteel), 'I', OP.toolHeadDrill.dat(MT.TungstenSteel));

        ItemStack tController = Craftiffia.REGISTRY.getItem(DrillBlocks.MINING_CONTROLLER_ID);
        CR.shaped(tController, CR.DEF_REV_NCC, "PYP", "CMC", "GIG", 'P', CS.OD_CIRCUITS[6], 'Y', IL.CONVEYERS[3], 'C', CS.OD_CIRCUITS[6], 'M',
                OP.casingMachine.dat(MT.Ti), 'G', OP.gearGtSmall.dat(MT.TungstenSteel),  'I', OP.toolHeadDrill.dat(MT.TungstenSteel));

        ItemStack tHHead = Craftiffia.REGISTRY.getItem(DrillBlocks.HORIZ_HEAD_ID);
        CR.shaped(tHHead, CR.DEF_REV_NCC, "GDG", "IMI", "GDG", 'D', OP.gem.dat(ANY.Diamond), 'G', OP.gearGt.dat(MT.TungstenSteel), 'I',
                OP.toolHeadDrill.dat(MT.TungstenSteel), 'M', OP.casingMachine.dat(MT.TungstenSteel));

        ItemStack tHController = Craftiffia.REGISTRY.getItem(DrillBlocks.HORIZ_CONTROLLER_ID);
        CR.shaped(tHController, CR.DEF_REV_NCC, "PCG", "YMI", "PCG", 'P', IL.Processor_Crystal_Emerald, 'C', CIRCUIT_MASTER_PLUS, 'G',
                OP.gearGtSmall.dat(MT.TungstenSteel), 'Y', IL.CONVEYERS[4], 'M', OP.casingMachine.dat(MT.Ti), 'I', OP.toolHeadDrill.dat(MT.TungstenSteel));

        // The three prospector recipes share one pattern and differ by output metadata 0, 1 and 2.
        // The emitter index, sensor index, circuit, casing and screw material, and battery all
        // rise together across them.
        CR.shaped(ST.make(Craftiffia.PROSPECTOR, 1L, ProspectorItem.MV), CR.DEF_REV_NCC, "ELS", "CMC", "RBd", 'E', IL.EMITTERS[2], 'L', OD.paneGlass,
                'S', IL.SENSORS[4], 'C', CS.OD_CIRCUITS[4], 'M', OP.casingSmall.dat(MT.Al), 'R', OP.screw.dat(MT.Al), 'B', "gt:re-battery2");
        CR.shaped(ST.make(Craftiffia.PROSPECTOR, 1L, ProspectorItem.HV), CR.DEF_REV_NCC, "ELS", "CMC", "RBd", 'E', IL.EMITTERS[3], 'L', OD.paneGlass,
                'S', IL.SENSORS[5], 'C', CS.OD_CIRCUITS[6], 'M', OP.casingSmall.dat(MT.StainlessSteel), 'R', OP.screw.dat(MT.StainlessSteel), 'B', "gt:re-battery3");
        CR.shaped(ST.make(Craftiffia.PROSPECTOR, 1L, ProspectorItem.EV), CR.DEF_REV_NCC, "ELS", "CMC", "RBd", 'E', IL.EMITTERS[4], 'L', OD.paneGlass,
                'S', IL.SENSORS[6], 'C', IL.Processor_Crystal_Ruby, 'M', OP.casingSmall.dat(MT.Cr), 'R',
                OP.screw.dat(MT.Cr), 'B', "gt:re-battery4");

        // The AE items are looked up by name, so the recipe is only added when that mod is
        // present. It turns one input item into two, using 144 of Ender fluid.
        if (MD.AE.mLoaded) {
            RM.Lightning.addRecipe(new QuantumEntangledSingularityRecipe(ST.make(MD.AE, "item.ItemMultiMaterial", 1L, 47L), new FluidStack[]{FL.Ender.make(144L)},
                    ST.make(MD.AE, "item.ItemMultiMaterial", 2L, 48L), CS.V[4], 1000L));
        }
    }
}
