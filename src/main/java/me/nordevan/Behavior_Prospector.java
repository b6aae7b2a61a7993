/*
 * Server-side right-click behaviour of the prospector item. It charges a per-tier energy cost,
 * unless debug mode is on, and then runs up to three ore scans over a square of chunks centred on
 * the player. The surface scan always runs. The bedrock and fluid-source scans run only when the
 * item was built with those flags. All the results go to the player in one ScanResponse packet,
 * together with the surface scan's origin, so the client can draw the map. The tooltip reports the
 * same area size and cost.
 */
package me.nordevan;

import gregapi.data.LH;
import gregapi.data.TD;
import gregapi.item.multiitem.MultiItem;
import gregapi.item.multiitem.behaviors.IBehavior;
import gregapi.util.UT;

import java.util.ArrayList;
import java.util.List;

import me.nordevan.scan.OreData;
import me.nordevan.scan.OreScan;
import me.nordevan.scan.ProspectorNetwork;
import me.nordevan.scan.ScanMode;
import me.nordevan.scan.ScanResponse;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class Behavior_Prospector extends IBehavior.AbstractBehaviorDefault {

    /**
     * Tier 1 uses the HV cost and tier 2 the EV cost. Any other tier, including 0, uses the MV
     * cost.
     */
    private long scanCost() {
        switch (mTier) {
            case ProspectorItem.HV:
                return DrillConfig.active.prospectorHV;
            case ProspectorItem.EV:
                return DrillConfig.active.prospectorEV;
            default:
                return DrillConfig.active.prospectorMV;
        }
    }
    public final int mRadius;
    public final boolean mBedrock;
    public final boolean mFluidSources;
    public final int mTier;

    public Behavior_Prospector(int aRadius, boolean aBedrock, boolean aFluidSources, int aTier) {
        mRadius = aRadius;
        mBedrock = aBedrock;
        mFluidSources = aFluidSources;
        mTier = aTier;
    }

    @Override
    public ItemStack onItemRightClick(MultiItem aItem, ItemStack aStack, World aWorld, EntityPlayer aPlayer) {
        // The client side returns at once. Scanning, charging and sending only happen where the
        // world is not remote, which also keeps the EntityPlayerMP cast below valid.
        if (aWorld.field_72995_K) return aStack;  // scan only on the server

        int x = MathHelper.func_76128_c(aPlayer.field_70165_t);
        int y = MathHelper.func_76128_c(aPlayer.field_70163_u);
        int z = MathHelper.func_76128_c(aPlayer.field_70161_v);

        if (!Craftiffia.DEBUG) {
            // gregapi electric item: must hold enough charge for the per-tier scan cost
            long tCost = scanCost();
            // First call with false only tests the charge; the second, with true, draws it. This
            // way a scan never partly drains an item that cannot pay in full.
            if (!aItem.useEnergy(TD.Energy.EU, aStack, tCost, aPlayer, aPlayer.field_71071_by, aWorld, x, y, z, false)) {
                UT.Entities.sendchat(aPlayer, new String[]{LH.Chat.RED + "Not enough energy to scan."});
                return aStack;
            }
            aItem.useEnergy(TD.Energy.EU, aStack, tCost, aPlayer, aPlayer.field_71071_by, aWorld, x, y, z, true);
        }

        // Side length in chunks of the square scanned. Example: mRadius=2 gives 5, that is 5x5
        // chunks.
        int tChunks = mRadius * 2 + 1;

        OreScan tScan = new OreScan();
        tScan.process(ScanMode.LARGE, aWorld, x, z, tChunks);

        // Copied into a new list, so the packet holds its own list rather than the scanner's
        // field.
        List<OreData> tSurface  = new ArrayList<>(tScan.scannedOres);
        List<OreData> tBedrock  = new ArrayList<>();
        List<OreData> tFluids   = new ArrayList<>();

        if (mBedrock) {
            // separate scan of the bedrock layer
            OreScan tBedScan = new OreScan();
            tBedScan.process(ScanMode.BEDROCK, aWorld, x, z, tChunks);
            tBedrock.addAll(tBedScan.scannedOres);
        }

        if (mFluidSources) {
            // separate scan for bedrock fluid sources, shown in their own tab
            OreScan tFluidScan = new OreScan();
            tFluidScan.process(ScanMode.FLUID_BEDROCK, aWorld, x, z, tChunks);
            tFluids.addAll(tFluidScan.scannedOres);
        }

        // Origin and mode come from the surface scan only; the bedrock and fluid lists are sent
        // against that same grid.
        ProspectorNetwork.WRAPPER.sendTo(
                new ScanResponse(tSurface, tBedrock, tFluids, tScan.x_origin, tScan.z_origin, ScanMode.LARGE.ordinal(), tChunks, mBedrock, mFluidSources),
                (EntityPlayerMP) aPlayer);
        return aStack;
    }

    @Override
    public List<String> getAdditionalToolTips(MultiItem aItem, List<String> aList, ItemStack aStack) {
        int n = mRadius * 2 + 1;
        aList.add(LH.Chat.WHITE + "Scans ore veins per chunk in a " + n + "x" + n + " chunk area");
        aList.add(LH.Chat.WHITE + "Right-click to scan and open the map");
        if (mBedrock) aList.add(LH.Chat.WHITE + "Toggle Surface/Bedrock view in the map");
        if (mFluidSources) aList.add(LH.Chat.WHITE + "Includes Fluid Sources tab in the map");
        aList.add(LH.Chat.WHITE + "Requires ModularUI2 on the client");
        aList.add(LH.Chat.GREEN + "Energy per scan: " + LH.Chat.WHITE + scanCost() + " EU");
        return aList;
    }
}
