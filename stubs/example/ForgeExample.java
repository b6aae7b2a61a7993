/*
 * The example start (a stand-in for Forge and the server, not part of the mod): it lists gregtech
 * and modularui2 as loaded, creates Craftiffia and fires its handlers as Forge would, makes an
 * overworld (bedrock at y 0, stone to y 63, a seeded sprinkle of GregTech ores, bedrock ores and
 * oil sources in the bedrock layer) and puts an op player on it with the three prospectors in
 * hotbar slots 0 to 2. Then each line of standard input is run: "/command", "tick N",
 * "energy N", "lubricant N", "charge N", "use N", "recipes", "tooltips" or "reload". Its main
 * shows the mod's log from info up, as Forge's log does.
 */
package example;

import com.cleanroommc.modularui.api.widget.IWidget;
import com.cleanroommc.modularui.factory.ClientGUI;
import com.cleanroommc.modularui.screen.ModularScreen;
import com.cleanroommc.modularui.widget.ParentWidget;
import com.cleanroommc.modularui.widgets.ButtonWidget;
import com.cleanroommc.modularui.widgets.TextWidget;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.relauncher.Side;

import gregapi.block.prefixblock.PrefixBlock;
import gregapi.data.MT;
import gregapi.data.OP;
import gregapi.data.RM;
import gregapi.data.TD;
import gregapi.item.multiitem.MultiItem;
import gregapi.item.multiitem.energy.EnergyStat;
import gregapi.oredict.OreDictMaterial;
import gregapi.recipes.Recipe;
import gregapi.tileentity.multiblocks.TileEntityBase10MultiBlockBase;
import gregapi.util.CR;
import gregapi.util.ST;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import me.nordevan.Craftiffia;
import me.nordevan.HorizontalDrillController;
import me.nordevan.MiningDrillController;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.command.CommandHandler;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

public class ForgeExample {
    public static final Fluid LUBRICANT = new Fluid("lubricant"), OIL = new Fluid("oil");
    public static final PrefixBlock ORE = new PrefixBlock("gt.meta.ore.normal.stone", OP.ore), BEDROCK_ORE = new PrefixBlock("gt.meta.ore.bedrock", OP.oreBedrock);
    public static final BlockFluidClassic OIL_SOURCE = new BlockFluidClassic(OIL, Material.field_151586_h);
    private static final OreDictMaterial[] ORES = {MT.Cu, MT.Sn, MT.Au};

    public final Craftiffia mMod = new Craftiffia();
    public final CommandHandler mCommands = new CommandHandler();
    public final World mWorld;
    public final EntityPlayerMP mPlayer;
    public final TextureMap mIcons = new TextureMap();
    private long mEnergyPackets = 0;

    /** Bedrock at y 0, stone up to y 63, ore veins in the stone; bedrock ores and oil sources in the bedrock layer. */
    public static void generate(World aWorld, int aChunkX, int aChunkZ, Random aRandom) {
        Chunk tChunk = aWorld.func_72964_e(aChunkX, aChunkZ);
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) {
            tChunk.set(x, 0, z, Blocks.field_150357_h, 0);
            for (int y = 1; y < 64; y++) tChunk.set(x, y, z, Blocks.field_150348_b, 0);
        }
        int tX = aChunkX << 4, tZ = aChunkZ << 4;
        for (int tVein = 0; tVein < 3; tVein++) {
            short tMaterial = ORES[aRandom.nextInt(ORES.length)].mID;
            int x = tX + 2 + aRandom.nextInt(12), y = 8 + aRandom.nextInt(54), z = tZ + 2 + aRandom.nextInt(12);
            for (int i = 0; i < 6; i++) ORE.placeBlock(aWorld, x + aRandom.nextInt(3) - 1, y + aRandom.nextInt(3) - 1, z + aRandom.nextInt(3) - 1, tMaterial);
        }
        if (aRandom.nextInt(3) == 0) BEDROCK_ORE.placeBlock(aWorld, tX + aRandom.nextInt(16), 1 + aRandom.nextInt(4), tZ + aRandom.nextInt(16), ORES[aRandom.nextInt(ORES.length)].mID);
        if (aRandom.nextInt(3) == 0) aWorld.func_147465_d(tX + aRandom.nextInt(16), 1 + aRandom.nextInt(4), tZ + aRandom.nextInt(16), OIL_SOURCE, 0, 3);
    }

    /** Starts the mod on the given side, with the given chunk generator (null: an empty world). */
    public ForgeExample(File aConfigDir, Side aSide, World.ChunkGenerator aGenerator) {
        // Forge marks a mod as loaded when it finds that mod among the installed mods; here each
        // id is only listed, by hand.
        Loader.listMod("gregtech");
        Loader.listMod("modularui2");
        FMLCommonHandler.instance().setSide(aSide);
        // Forge creates the mod and fires each phase itself; here the instance is made directly,
        // the phases are fired by this class in Forge's order, and only Craftiffia receives them.
        fire(new FMLPreInitializationEvent(aConfigDir));
        fire(new FMLInitializationEvent());
        // On the client, Forge asks every item for its icons while it builds the texture atlas;
        // here only the prospector is asked, once, into a texture map that nothing else reads.
        if (aSide.isClient()) Craftiffia.PROSPECTOR.func_94581_a(mIcons);
        fire(new FMLServerStartingEvent(mCommands));
        mWorld = new World(new WorldProviderSurface(), 42L, aGenerator);
        mPlayer = new EntityPlayerMP(mWorld, "Player", 4);
        mPlayer.field_70165_t = 8.5; mPlayer.field_70163_u = 64; mPlayer.field_70161_v = 8.5;
        for (int i = 0; i < 3; i++) mPlayer.field_71071_by.field_70462_a[i] = ST.make(Craftiffia.PROSPECTOR, 1, i);
    }

    /** Calls each @Mod.EventHandler of the mod that takes this event, as Forge does. */
    private void fire(Object aEvent) {
        // Forge loads a class as a mod only when it carries this mark and skips any class without
        // it; here the one class is checked and a missing mark stops the start.
        if (!Craftiffia.class.isAnnotationPresent(Mod.class)) throw new IllegalStateException("Craftiffia is not a @Mod");
        try {
            for (Method tMethod : Craftiffia.class.getMethods())
                if (tMethod.isAnnotationPresent(Mod.EventHandler.class) && tMethod.getParameterTypes()[0] == aEvent.getClass()) tMethod.invoke(mMod, aEvent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<TileEntityBase10MultiBlockBase> controllers() {
        List<TileEntityBase10MultiBlockBase> rControllers = new ArrayList<>();
        for (TileEntity tTile : mWorld.tileEntities()) if (tTile instanceof MiningDrillController || tTile instanceof HorizontalDrillController) rControllers.add((TileEntityBase10MultiBlockBase) tTile);
        return rControllers;
    }

    /** One world tick; before it each controller takes the energy packets set with "energy". */
    public void tick() {
        for (TileEntityBase10MultiBlockBase tController : controllers()) {
            gregapi.tileentity.energy.ITileEntityEnergy tEnergy = (gregapi.tileentity.energy.ITileEntityEnergy) tController;
            if (mEnergyPackets > 0) tEnergy.doInject(TD.Energy.RU, (byte) 2, tEnergy.getEnergySizeInputMax(TD.Energy.RU, (byte) 2), mEnergyPackets, true);
        }
        mWorld.tick();
    }

    private static String name(ItemStack aStack) {
        if (aStack.func_77973_b() instanceof ItemBlock && ((ItemBlock) aStack.func_77973_b()).field_150939_a instanceof PrefixBlock)
            return OreDictMaterial.MATERIAL_ARRAY[aStack.func_77960_j()].mNameLocal + " " + ((PrefixBlock) ((ItemBlock) aStack.func_77973_b()).field_150939_a).mPrefix.mNameInternal;
        return aStack.func_82833_r();
    }

    private static String plain(String aText) { return aText.replaceAll("\u00a7.", ""); }

    private void tooltip(List<String> aOut, ItemStack aStack) {
        List<String> tLines = new ArrayList<>();
        aStack.func_77973_b().func_77624_a(aStack, mPlayer, tLines, false);
        aOut.add(name(aStack));
        for (String tLine : tLines) aOut.add("  " + plain(tLine));
    }

    private static void map(List<String> aOut, ModularScreen aScreen) {
        aOut.add("map:");
        for (IWidget tWidget : aScreen.getMainPanel().getChildren()) if (tWidget instanceof ButtonWidget) aOut.add("  [" + ((ButtonWidget<?>) tWidget).getOverlay().get() + "]");
        for (IWidget tWidget : aScreen.getMainPanel().getChildren()) {
            if (!(tWidget instanceof ParentWidget) || !tWidget.isEnabled()) continue;
            ParentWidget<?> tCell = (ParentWidget<?>) tWidget;
            for (IWidget tLine : tCell.getChildren()) aOut.add(String.format("  cell %d,%d: %s #%06X", tCell.getX() / 64, (tCell.getY() - 20) / 64, ((TextWidget) tLine).getKey().get(), ((TextWidget) tLine).getColor() & 0xFFFFFF));
        }
    }

    /** Runs one input line; returns what it prints. */
    public List<String> run(String aLine) {
        List<String> rOut = new ArrayList<>();
        String[] tWords = aLine.trim().split(" +");
        // A real player sends chat to its client and keeps none of it; this stub stores every line
        // in mChat, so the lines added while this input runs are read back at the end.
        int tChat = mPlayer.mChat.size();
        long tNumber = !aLine.startsWith("/") && tWords.length > 1 ? Long.parseLong(tWords[1]) : 0;
        if (aLine.startsWith("/")) {
            mCommands.func_71556_a(mPlayer, aLine.trim());
        } else if (tWords[0].equals("tick")) {
            for (long i = 0; i < tNumber; i++) tick();
            for (TileEntityBase10MultiBlockBase tController : controllers()) {
                List<String> tSlots = new ArrayList<>();
                for (int i = 0; i < tController.func_70302_i_(); i++) if (tController.slotHas(i)) tSlots.add(tController.slot(i).field_77994_a + " " + name(tController.slot(i)));
                List<String> tTank = new ArrayList<>();
                tController.onToolClick2("magnifyingglass", 0, 0, mPlayer, tTank, mPlayer.field_71071_by, false, null, (byte) 1, 0, 0, 0);
                rOut.add(tController.getTileEntityName() + " at " + tController.field_145851_c + ", " + tController.field_145848_d + ", " + tController.field_145849_e + ": formed " + tController.mStructureOkay
                    + ", energy " + ((gregapi.tileentity.energy.ITileEntityEnergyDataCapacitor) tController).getEnergyStored(TD.Energy.RU, (byte) 2) + " RU, lubricant " + tTank + ", output " + tSlots);
            }
        } else if (tWords[0].equals("energy")) {
            mEnergyPackets = tNumber;
            rOut.add("feeding " + tNumber + " packet(s) per tick to each controller");
        } else if (tWords[0].equals("lubricant")) {
            for (TileEntityBase10MultiBlockBase tController : controllers())
                rOut.add(tController.getTileEntityName() + " took " + tController.fill((byte) 1, new FluidStack(LUBRICANT, (int) tNumber), true) + " mB");
        } else if ((tWords[0].equals("charge") || tWords[0].equals("use")) && mPlayer.field_71071_by.field_70462_a[(int) tNumber] == null) {
            rOut.add("nothing in slot " + tNumber);
        } else if (tWords[0].equals("charge")) {
            ItemStack tStack = mPlayer.field_71071_by.field_70462_a[(int) tNumber];
            EnergyStat tStat = ((MultiItem) tStack.func_77973_b()).getEnergyStats(tStack);
            tStat.setEnergyStored(tStack, tStat.mCapacity);
            rOut.add(name(tStack) + " charged to " + tStat.getEnergyStored(tStack) + " EU");
        } else if (tWords[0].equals("use")) {
            ModularScreen tBefore = ClientGUI.getOpened();
            ItemStack tStack = mPlayer.field_71071_by.field_70462_a[(int) tNumber];
            tStack.func_77973_b().func_77659_a(tStack, mWorld, mPlayer);
            if (ClientGUI.getOpened() != tBefore) map(rOut, ClientGUI.getOpened());
        } else if (tWords[0].equals("recipes")) {
            for (CR.Shaped tRecipe : CR.SHAPED) rOut.add(name(tRecipe.mResult) + " <- " + Arrays.toString(tRecipe.mRecipe));
            for (Recipe tRecipe : RM.Lightning.mRecipeList) rOut.add("Lightning: " + Arrays.toString(tRecipe.mInputs) + " -> " + Arrays.toString(tRecipe.mOutputs));
        } else if (tWords[0].equals("tooltips")) {
            tooltip(rOut, Craftiffia.REGISTRY.getItem(3));
            tooltip(rOut, Craftiffia.REGISTRY.getItem(6));
            for (int i = 0; i < 3; i++) tooltip(rOut, ST.make(Craftiffia.PROSPECTOR, 1, i));
        } else if (tWords[0].equals("reload")) {
            mWorld.reload();
            rOut.add("world saved and loaded");
        } else if (!tWords[0].isEmpty()) {
            rOut.add("unknown: " + aLine);
        }
        for (String tLine : mPlayer.mChat.subList(tChat, mPlayer.mChat.size())) rOut.add("chat: " + plain(tLine));
        return rOut;
    }

    public static void main(String[] aArgs) throws Exception {
        Configurator.setRootLevel(Level.INFO);
        ForgeExample tExample = new ForgeExample(new File("run/config"), Side.CLIENT, ForgeExample::generate);
        System.out.println("Craftiffia-Core example: a player at 8.5, 64, 8.5 facing south; type /debugmode, /builddrill, tick 400, use 2, ...");
        BufferedReader tIn = new BufferedReader(new InputStreamReader(System.in));
        for (String tLine = tIn.readLine(); tLine != null; tLine = tIn.readLine()) {
            try {
                for (String tOut : tExample.run(tLine)) System.out.println(tOut);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                System.out.println("not a number or slot: " + tLine);
            }
        }
    }
}
