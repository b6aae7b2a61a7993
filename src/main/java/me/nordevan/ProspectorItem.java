/*
 * Registers three electric prospector variants under metadata 0 to 2. Each pairs a
 * Behavior_Prospector with an EU tool energy stat scaled by its tier voltage. Icons are supplied
 * by metadata.
 */
package me.nordevan;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import gregapi.data.CS;
import gregapi.data.TD;
import gregapi.item.multiitem.MultiItemRandom;
import gregapi.item.multiitem.energy.EnergyStat;
import gregapi.util.ST;
import gregapi.util.UT;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

/** Electric ore prospectors in MV, HV and EV tiers. */
public class ProspectorItem extends MultiItemRandom {

	/**
	 * Metadata values. They also index ICONS and mIconList, so the orders must match.
	 */
	public static final int MV = 0, HV = 1, EV = 2;

	private static final String[] ICONS = {"prospector_mv", "prospector_hv", "prospector_ev"};

	public ProspectorItem() {
		super("craftiffia", "craftiffia.prospector");
	}

	@Override
	public void addItems() {
		// Capacity is 2000 times the tier voltage, CS.V[2] * 2000 here, and the last argument is
		// this item at the same metadata.
		addItem(MV, "MV Ore Prospector", "",
			new Object[] {
				new Behavior_Prospector(1, false, false, MV),
				EnergyStat.makeTool(TD.Energy.EU, CS.V[2] * 2000, CS.V[2], 64, ST.make(this, 1, MV))
			}
		);
		addItem(HV, "HV Ore Prospector", "",
			new Object[] {
				new Behavior_Prospector(2, false, true, HV),
				EnergyStat.makeTool(TD.Energy.EU, CS.V[3] * 2000, CS.V[3], 64, ST.make(this, 1, HV))
			}
		);
		addItem(EV, "EV Ore Prospector", "",
			new Object[] {
				new Behavior_Prospector(3, true, true, EV),
				EnergyStat.makeTool(TD.Energy.EU, CS.V[4] * 2000, CS.V[4], 64, ST.make(this, 1, EV))
			}
		);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister aRegister) {
		// Only the first icon column is set for each metadata.
		for (int i = 0; i < ICONS.length; i++) mIconList[i][0] = aRegister.func_94245_a("craftiffia:" + ICONS[i]);
	}

	@Override
	public IIcon func_77650_f(ItemStack aStack) {
		final int tMeta = getDamage(aStack);
		// Metadata outside mIconList falls back to the base icon.
		return UT.Code.exists(tMeta, mIconList) ? mIconList[tMeta][0] : super.func_77650_f(aStack);
	}

	@Override
	public IIcon getIcon(ItemStack aStack, int aRenderPass) {
		// Every render pass uses the same icon.
		return func_77650_f(aStack);
	}

}
