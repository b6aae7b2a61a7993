/*
 * Two op-only chat commands. Each places a ready-made drill multiblock a few blocks ahead of the
 * player, without using materials, and then reports whether the controller accepts the structure.
 * The player's yaw is turned into one of four facings. This picks either the vertical 3x3x3 drill
 * or the horizontal 3x3x6 bore drill. The horizontal one is chosen by the /builddrillh instance or
 * by a first argument starting with "h". Both builders place the GregTech shell blocks and this
 * mod's parts by registry id, then fetch the controller's tile entity at a known spot and run
 * checkStructure(true) on it.
 */
package me.nordevan;

import gregapi.block.multitileentity.MultiTileEntityRegistry;
import gregapi.data.CS;
import gregapi.util.WD;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * /builddrill [horizontal] (op) - places a Mining Drill (vertical) or a Horizontal Mining
 * Drill multiblock in front of the calling player, no materials consumed, then runs
 * checkStructure(true) on the controller and reports whether it formed.
 */
public class BuildDrillCommand extends CommandBase {

    /**
     * Set only by the constructor. It decides the command name, usage text, alias and whether the
     * horizontal layout is forced.
     */
    private final boolean mHorizontalOnly;

    public BuildDrillCommand() { this(false); }

    public BuildDrillCommand(boolean aHorizontalOnly) { mHorizontalOnly = aHorizontalOnly; }

    @Override
    public String func_71517_b() { return mHorizontalOnly ? "builddrillh" : "builddrill"; }

    @Override
    public String func_71518_a(ICommandSender aSender) {
        return mHorizontalOnly ? "/builddrillh - places a Horizontal Mining Drill multiblock in front of you"
                : "/builddrill [horizontal] - places a Mining Drill multiblock in front of you";
    }

    @Override
    public List func_71514_a() {
        // Only the horizontal-only instance gets an extra alias; the plain command keeps the
        // parent class's aliases.
        if (mHorizontalOnly) return Arrays.asList("buidldrillh");  // tolerate the typo
        return super.func_71514_a();
    }

    @Override
    public int func_82362_a() { return 2; } // op only

    @Override
    public void func_71515_b(ICommandSender aSender, String[] aArgs) {
        if (!(aSender instanceof EntityPlayerMP)) { aSender.func_145747_a(new ChatComponentText("Players only.")); return; }
        EntityPlayerMP tPlayer = (EntityPlayerMP) aSender;
        World tWorld = tPlayer.field_70170_p;
        // facing: 0=S 1=W 2=N 3=E
        int tDir = MathHelper.func_76128_c((tPlayer.field_70177_z * 4.0F) / 360.0F + 0.5) & 3;
        int tDX = (tDir == 1 ? -1 : tDir == 3 ? 1 : 0);   // W -x, E +x
        int tDZ = (tDir == 2 ? -1 : tDir == 0 ? 1 : 0);   // N -z, S +z

        // Any first argument starting with "h", in any case, picks the horizontal layout.
        boolean tWantHorizontal = mHorizontalOnly || (aArgs.length > 0 && aArgs[0].toLowerCase().startsWith("h"));
        if (tWantHorizontal) { buildHorizontal(aSender, tPlayer, tWorld, tDir); return; }

        // The centre column stands 3 blocks ahead of the player, and its bottom is at the player's
        // foot level.
        int tCX = MathHelper.func_76128_c(tPlayer.field_70165_t) + tDX * 3, tCZ = MathHelper.func_76128_c(tPlayer.field_70161_v) + tDZ * 3, tBY = MathHelper.func_76128_c(tPlayer.field_70163_u);
        MultiTileEntityRegistry tOurs = Craftiffia.REGISTRY, tGT = MultiTileEntityRegistry.getRegistry("gt.multitileentity");

        // 3x3x3: our center column surrounded by GT blocks, controller on top
        for (int dy = 0; dy < 3; dy++)
            for (int i = -1; i < 2; i++)
                for (int j = -1; j < 2; j++) {
                    // The centre column uses this mod's id 2 on all three levels. The other eight
                    // columns use GregTech id 18006.
                    if (i == 0 && j == 0) WD.set(tWorld, tCX, tBY + dy, tCZ, tOurs.getItem(DrillBlocks.MINING_HEAD_ID));
                    else                  WD.set(tWorld, tCX + i, tBY + dy, tCZ + j, tGT.getItem(18006));
                }
        // The controller (id 3) goes one block above the 3x3x3 cube, on the centre column. The
        // tile-entity lookup below reads that same position.
        WD.set(tWorld, tCX, tBY + 3, tCZ, tOurs.getItem(DrillBlocks.MINING_CONTROLLER_ID));

        boolean tFormed = false;
        TileEntity tTE = tWorld.func_147438_o(tCX, tBY + 3, tCZ);
        // If something other than a MiningDrillController ends up there, the report says the
        // structure did not form.
        if (tTE instanceof MiningDrillController) tFormed = ((MiningDrillController) tTE).checkStructure(true);
        aSender.func_145747_a(new ChatComponentText("Craftiffia: built at " + tCX + ", " + (tBY + 3) + ", " + tCZ + " - structure formed: " + tFormed
                + (tFormed ? ". No GUI (like the Bedrock Drill) - just feed RU to the side walls + Lubricant to the Controller." : ". Structure check FAILED - tell the dev.")));
    }

    // Horizontal drill: depth 0..5 along the bore direction, rows u and columns r in -1..1
    // around it. Depth 0 holds only the controller in the middle; beyond it the center line
    // is our part (id 5) and the surrounding shell is GT blocks.
    private void buildHorizontal(ICommandSender aSender, EntityPlayerMP aPlayer, World aWorld, int aDir) {
        // Turns the yaw facing into a side index: south 3, west 4, north 2, east 5. The bore runs
        // in the direction the player is looking, and the controller faces the opposite way, back
        // toward the player.
        byte tBore = (byte) (aDir == 0 ? 3 : aDir == 1 ? 4 : aDir == 2 ? 2 : 5);
        byte tFacing = CS.OPOS[tBore];
        boolean tAxisX = CS.SIDES_AXIS_X[tBore];
        int fx = CS.OFFX[tBore], fz = CS.OFFZ[tBore];
        // Sideways step for the r columns. A bore along the x axis spreads its columns along z,
        // and the other way round.
        int rx = tAxisX ? 0 : 1, rz = tAxisX ? 1 : 0;  // sideways, perpendicular to the bore
        // The controller sits 3 blocks ahead and 2 blocks above the player's feet. The 3-tall
        // cross-section therefore spans foot level +1 to +3.
        int cx = MathHelper.func_76128_c(aPlayer.field_70165_t) + fx * 3,
            cy = MathHelper.func_76128_c(aPlayer.field_70163_u) + 2,
            cz = MathHelper.func_76128_c(aPlayer.field_70161_v) + fz * 3;
        MultiTileEntityRegistry tOurs = Craftiffia.REGISTRY, tGT = MultiTileEntityRegistry.getRegistry("gt.multitileentity");
        for (int u = -1; u <= 1; u++) for (int r = -1; r <= 1; r++) for (int depth = 0; depth <= 5; depth++) {
            int x = cx + fx * depth + rx * r, y = cy + u, z = cz + fz * depth + rz * r;
            // At depth 0 only the centre gets the controller (id 6); the eight positions around it
            // are left as they are. Depths 1 to 5 use id 5 on the centre line and GregTech id
            // 18026 in the shell.
            if (depth == 0) { if (u == 0 && r == 0) WD.set(aWorld, x, y, z, tOurs.getItem(DrillBlocks.HORIZ_CONTROLLER_ID)); }
            else if (r != 0 || u != 0) WD.set(aWorld, x, y, z, tGT.getItem(HorizontalDrillController.DENSE_WALL));
            else WD.set(aWorld, x, y, z, tOurs.getItem(DrillBlocks.HORIZ_HEAD_ID));
        }
        boolean tFormed = false;
        TileEntity tTE = aWorld.func_147438_o(cx, cy, cz);
        // The facing is written before the check, so checkStructure sees the bore direction that
        // was just placed.
        if (tTE instanceof HorizontalDrillController) { ((HorizontalDrillController) tTE).mFacing = tFacing; tFormed = ((HorizontalDrillController) tTE).checkStructure(true); }
        aSender.func_145747_a(new ChatComponentText("Craftiffia: horizontal drill at " + cx + ", " + cy + ", " + cz + " facing " + tFacing + " - formed: " + tFormed
                + (tFormed ? ". Feed RU to the top/bottom wall rows + Lubricant to a Drill Head. Bores forever, chunkloaded." : ". Structure check FAILED - tell the dev.")));
    }
}
