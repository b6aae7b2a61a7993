/*
 * Produces paired single-item copies of a template that share one long under the freq NBT key, one
 * pair per process. The values come from a counter seeded with the creation time in milliseconds.
 */
package me.nordevan;

import java.util.concurrent.atomic.AtomicLong;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class QuantumEntangledSingularityOutput {

	/**
	 * Atomic increments give each pair a distinct value even when callers run concurrently.
	 */
	private final AtomicLong mNextFrequency = new AtomicLong(System.currentTimeMillis());

	public ItemStack[] create(ItemStack aTemplate, int aProcessCount) {
		// Two outputs per process: a count of 2 with the counter at n gives n+1, n+1, n+2, n+2.
		ItemStack[] tOutputs = new ItemStack[aProcessCount * 2];
		for (int i = 0; i < aProcessCount; i++) {
			long tFrequency = mNextFrequency.incrementAndGet();
			tOutputs[i * 2] = createOutput(aTemplate, tFrequency);
			tOutputs[i * 2 + 1] = createOutput(aTemplate, tFrequency);
		}
		return tOutputs;
	}

	private ItemStack createOutput(ItemStack aTemplate, long aFrequency) {
		ItemStack tOutput = aTemplate.func_77946_l();
		// The new compound replaces any tag the template carried, and the copy's size is forced to
		// 1.
		NBTTagCompound tTag = new NBTTagCompound();
		tTag.func_74772_a("freq", aFrequency);
		tOutput.func_77982_d(tTag);
		tOutput.field_77994_a = 1;
		return tOutput;
	}

}
