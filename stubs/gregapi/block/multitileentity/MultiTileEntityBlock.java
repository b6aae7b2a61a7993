/*
 * Stand-in for GregTech 6's MultiTileEntityBlock: the block under multi-tile entities. When it is
 * broken it notes the tile entity in CS.LAST_BROKEN_TILEENTITY and hands on breakBlock.
 */
package gregapi.block.multitileentity;

import gregapi.data.CS;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class MultiTileEntityBlock extends Block {
    private static final Map<String, MultiTileEntityBlock> BLOCKS = new HashMap<>();

    private MultiTileEntityBlock(Material aMaterial) { super(aMaterial); }

    public static MultiTileEntityBlock getOrCreate(String aModID, String aNameInternal, Material aMaterial, Block.SoundType aSound, String aTool,
            int aHarvestLevelOffset, int aHarvestLevelMin, int aHarvestLevelMax, boolean aOpaque, boolean aNormalCube) {
        // Only the mod id, the name and the material are used here. The sound, tool, harvest
        // levels and opaque and normal-cube flags are ignored, though GregTech 6 applies them to
        // the block.
        return BLOCKS.computeIfAbsent(aModID + ":" + aNameInternal, k -> (MultiTileEntityBlock) new MultiTileEntityBlock(aMaterial).func_149663_c(k));
    }

    @Override
    public void func_149749_a(World aWorld, int aX, int aY, int aZ, Block aBlock, int aMeta) {
        TileEntity tTile = aWorld.func_147438_o(aX, aY, aZ);
        CS.LAST_BROKEN_TILEENTITY.set(tTile);
        if (tTile instanceof IMultiTileEntity.IMTE_BreakBlock) ((IMultiTileEntity.IMTE_BreakBlock) tTile).breakBlock();
        super.func_149749_a(aWorld, aX, aY, aZ, aBlock, aMeta);
    }
}
