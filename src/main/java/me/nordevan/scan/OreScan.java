/*
 * Scans a square of chunks centred on the chunk holding a position and lists, per chunk, each ore
 * or fluid found with its block count. LARGE takes GregTech ore blocks from y 1 up, BEDROCK the
 * bedrock ores and FLUID_BEDROCK the fluid sources of the bedrock layer (y 0 to 5). x_origin and
 * z_origin are the block coordinates of the square's north-west corner.
 */
package me.nordevan.scan;

import gregapi.block.prefixblock.PrefixBlock;
import gregapi.block.prefixblock.PrefixBlockTileEntity;
import gregapi.oredict.OreDictMaterial;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidClassic;

public class OreScan {

    public static final int BEDROCK_TOP = 5;

    public final List<OreData> scannedOres = new ArrayList<>();
    public int x_origin, z_origin;

    public void process(ScanMode aMode, World aWorld, int aX, int aZ, int aChunks) {
        int tChunkX = (aX >> 4) - aChunks / 2, tChunkZ = (aZ >> 4) - aChunks / 2;
        x_origin = tChunkX << 4;
        z_origin = tChunkZ << 4;
        scannedOres.clear();
        for (int i = 0; i < aChunks; i++) for (int j = 0; j < aChunks; j++) scanChunk(aMode, aWorld, tChunkX + i, tChunkZ + j);
    }

    private void scanChunk(ScanMode aMode, World aWorld, int aChunkX, int aChunkZ) {
        Map<String, OreData> tFound = new LinkedHashMap<>();
        int tMinY = aMode == ScanMode.LARGE ? 1 : 0, tMaxY = aMode == ScanMode.LARGE ? 255 : BEDROCK_TOP;
        for (int x = aChunkX << 4; x < (aChunkX << 4) + 16; x++) for (int z = aChunkZ << 4; z < (aChunkZ << 4) + 16; z++) for (int y = tMinY; y <= tMaxY; y++) {
            String tName;
            int tColor;
            if (aMode == ScanMode.FLUID_BEDROCK) {
                Block tBlock = aWorld.func_147439_a(x, y, z);
                if (!(tBlock instanceof BlockFluidClassic) || !((BlockFluidClassic) tBlock).isSourceBlock(aWorld, x, y, z)) continue;
                tName = ((BlockFluidClassic) tBlock).getFluid().getName();
                tColor = ((BlockFluidClassic) tBlock).getFluid().getColor();
            } else {
                TileEntity tTile = aWorld.func_147438_o(x, y, z);
                if (!(tTile instanceof PrefixBlockTileEntity)) continue;
                PrefixBlock tBlock = ScanHelpers.prefixBlock(tTile);
                if (tBlock == null || tBlock.mPrefix == null || !tBlock.mPrefix.mNameInternal.startsWith(aMode == ScanMode.BEDROCK ? "oreBedrock" : "ore")) continue;
                OreDictMaterial tMaterial = OreDictMaterial.MATERIAL_ARRAY[((PrefixBlockTileEntity) tTile).mMetaData];
                if (tMaterial == null) continue;
                tName = tMaterial.mNameLocal;
                tColor = ScanHelpers.col(tMaterial);
            }
            OreData tOre = tFound.get(tName);
            if (tOre == null) tFound.put(tName, new OreData(aChunkX, aChunkZ, tName, tColor, 1));
            else tOre.count++;
        }
        scannedOres.addAll(tFound.values());
    }
}
