/*
 * Defines a one-input, one-output recipe whose output is replaced at craft time by entangled pairs
 * from its own QuantumEntangledSingularityOutput.
 */
package me.nordevan;

import gregapi.recipes.Recipe;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class QuantumEntangledSingularityRecipe extends Recipe {

	private final QuantumEntangledSingularityOutput mOutput = new QuantumEntangledSingularityOutput();

	public QuantumEntangledSingularityRecipe(ItemStack aInput, FluidStack[] aFluidInputs, ItemStack aOutput, long aEnergy, long aDuration) {
		// The single output is given a chance entry of 10000 and no fluid outputs; it becomes
		// mOutputs[0], the template used by getOutputs.
		super(true, true, true, new ItemStack[] {aInput}, new ItemStack[] {aOutput}, null, new long[] {10000L}, aFluidInputs, new FluidStack[0], aDuration, aEnergy, 0L);
	}

	@Override
	public ItemStack[] getOutputs(Random aRandom, int aProcessCount) {
		// The random source is ignored, and each call yields 2 * aProcessCount stacks of one item.
		return mOutput.create(mOutputs[0], aProcessCount);
	}

}
