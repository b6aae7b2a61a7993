/*
 * Loading, recipes and the entangled singularity recipe.
 */
package me.nordevan;

import static org.junit.jupiter.api.Assertions.*;

import cpw.mods.fml.common.registry.GameRegistry;

import example.ForgeExample;

import gregapi.data.CS;
import gregapi.data.MD;
import gregapi.data.RM;
import gregapi.recipes.Recipe;
import gregapi.util.CR;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.nordevan.scan.ProspectorNetwork;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each case starts the host in a temporary directory, which receives the config, and then inspects
 * the registries, recipe lists and command results it leaves behind.
 */
class CraftiffiaTest {

    @TempDir
    File mDir;

    @Test
    void loadingRegistersConfigBlocksNetworkChunkCallbackProspectorAndCommands() {
        ForgeExample tHost = Hosts.start(mDir);
        // Loading writes drills.yml under craftiffia/ in the directory passed to Hosts.start.
        assertTrue(new File(mDir, "craftiffia/drills.yml").isFile());
        for (int tID = 1; tID <= 9; tID++) assertNotNull(Craftiffia.REGISTRY.getItem(tID), "entry " + tID);
        assertEquals("Horizontal Drill Energy Wall", Craftiffia.REGISTRY.getItem(DrillBlocks.HORIZ_WALL_ENERGY_ID).func_82833_r());
        assertNotNull(ProspectorNetwork.WRAPPER);
        // A ticket is granted for the mod, as the case name expects once its chunk callback is
        // registered.
        assertNotNull(ForgeChunkManager.requestTicket(Craftiffia.INSTANCE, tHost.mWorld, ForgeChunkManager.Type.NORMAL));
        assertSame(Craftiffia.REGISTRY.mCreativeTabs.get((short) 0), Craftiffia.PROSPECTOR.field_77701_a);
        assertEquals("EV Ore Prospector", new ItemStack(Craftiffia.PROSPECTOR, 1, ProspectorItem.EV).func_82833_r());
        // The host records every icon it could not resolve; the list must stay empty.
        assertTrue(tHost.mIcons.mMissing.isEmpty(), "missing icons " + tHost.mIcons.mMissing);
        Hosts.Console tConsole = new Hosts.Console();
        // The console is not a player, so each command answers "Players only."; a result of 1 for
        // the misspelt "/buidldrillh" shows that it is recognised too.
        for (String tCommand : new String[]{"/builddrill", "/builddrillh", "/buidldrillh"}) {
            assertEquals(1, tHost.mCommands.func_71556_a(tConsole, tCommand));
            assertEquals("Players only.", tConsole.mLast);
        }
        // "/debugmode" also runs from the console.
        assertEquals(1, tHost.mCommands.func_71556_a(tConsole, "/debugmode"));
    }

    @Test
    void recipesAreRegisteredAndTheLightningRecipeOnlyWithAE() {
        Item tCircuit = new Item();
        // Tier 5 and tier 4 circuits are put in the ore dictionary before Hosts.start registers
        // the recipes.
        OreDictionary.registerOre(CS.OD_CIRCUITS[5], new ItemStack(tCircuit, 1, 5));
        OreDictionary.registerOre(CS.OD_CIRCUITS[4], new ItemStack(tCircuit, 1, 4));
        Hosts.start(mDir);
        List<String> tResults = new ArrayList<>();
        // Results are taken in registration order, so the list also fixes the order of the seven
        // recipes.
        for (CR.Shaped tRecipe : CR.SHAPED) tResults.add(tRecipe.mResult.func_82833_r());
        assertEquals(java.util.Arrays.asList("Mining Drill Head", "Mining Drill Controller", "Horizontal Mining Drill Head", "Horizontal Mining Drill Controller",
                "MV Ore Prospector", "HV Ore Prospector", "EV Ore Prospector"), tResults);
        // Index 6, the EV prospector, carries damage 2.
        assertEquals(2, CR.SHAPED.get(6).mResult.func_77960_j());
        // CIRCUIT_MASTER_PLUS resolves only to the tier 5 circuit (damage 5), not the tier 4 one
        // registered beside it.
        List<ItemStack> tMaster = OreDictionary.getOres(DrillRecipes.CIRCUIT_MASTER_PLUS);
        assertEquals(1, tMaster.size());
        assertEquals(5, tMaster.get(0).func_77960_j());
        // Without AE loaded no Lightning recipe is added.
        assertTrue(RM.Lightning.mRecipeList.isEmpty());

        // AE is marked loaded and its item registered, then the recipes are registered again,
        // which adds the Lightning recipe: damage 47 in, 48 out, CS.V[4] per tick, 1000 ticks and
        // 144 units of fluid.
        MD.AE.mLoaded = true;
        GameRegistry.registerItem(new Item(), "item.ItemMultiMaterial", MD.AE.mID);
        DrillRecipes.register();
        Recipe tRecipe = RM.Lightning.mRecipeList.get(0);
        assertEquals(47, tRecipe.mInputs[0].func_77960_j());
        assertEquals(48, tRecipe.mOutputs[0].func_77960_j());
        assertEquals(CS.V[4], tRecipe.mEUt);
        assertEquals(1000, tRecipe.mDuration);
        assertEquals(144, tRecipe.mFluidInputs[0].amount);
    }

    @Test
    void entangledSingularitiesComeInPairsSharingOneFreq() {
        // The template is a stack of 2 at damage 48 and carries no tag.
        ItemStack tTemplate = new ItemStack(new Item(), 2, 48);
        Recipe tRecipe = new QuantumEntangledSingularityRecipe(new ItemStack(new Item(), 1, 47), new net.minecraftforge.fluids.FluidStack[0], tTemplate, 2048, 1000);
        // Asking for 2 yields 4 stacks of one each: stacks 0 and 1 share one "freq" and stacks 2
        // and 3 another, so each pair is linked and the two pairs differ.
        ItemStack[] tOut = tRecipe.getOutputs(new Random(), 2);
        assertEquals(4, tOut.length);
        long tFirst = tOut[0].func_77978_p().func_74763_f("freq"), tSecond = tOut[2].func_77978_p().func_74763_f("freq");
        assertEquals(tFirst, tOut[1].func_77978_p().func_74763_f("freq"));
        assertEquals(tSecond, tOut[3].func_77978_p().func_74763_f("freq"));
        assertNotEquals(tFirst, tSecond);
        for (ItemStack tStack : tOut) assertEquals(1, tStack.field_77994_a);
        // The outputs are built without touching the template, which keeps its size of 2 and no
        // tag.
        assertEquals(2, tTemplate.field_77994_a);
        assertNull(tTemplate.func_77978_p());
    }
}
