/*
 * Stand-in for GregTech 6's Recipe and its RecipeMap: inputs, outputs with chances out of 10000,
 * fluid inputs, duration and energy; a map keeps the recipes added to it.
 */
package gregapi.recipes;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class Recipe {
    public final ItemStack[] mInputs, mOutputs;
    public final long[] mChances;
    public final FluidStack[] mFluidInputs;
    public final long mDuration, mEUt;

    public Recipe(boolean aOptimize, boolean aEnabled, boolean aHidden, ItemStack[] aInputs, ItemStack[] aOutputs, Object aSpecialItems, long[] aChances,
            FluidStack[] aFluidInputs, FluidStack[] aFluidOutputs, long aDuration, long aEUt, long aSpecialValue) {
        mInputs = aInputs; mOutputs = aOutputs; mChances = aChances; mFluidInputs = aFluidInputs; mDuration = aDuration; mEUt = aEUt;
    }

    /** Each output that wins its chance roll, sized for aProcessCount runs. */
    public ItemStack[] getOutputs(Random aRandom, int aProcessCount) {
        List<ItemStack> rOutputs = new ArrayList<>();
        for (int i = 0; i < mOutputs.length; i++) {
            if (mOutputs[i] == null || (i < mChances.length && aRandom.nextInt(10000) >= mChances[i])) continue;
            ItemStack tStack = mOutputs[i].func_77946_l();
            tStack.field_77994_a *= aProcessCount;
            rOutputs.add(tStack);
        }
        return rOutputs.toArray(new ItemStack[0]);
    }

    public static class RecipeMap {
        public final String mNameInternal;
        public final List<Recipe> mRecipeList = new ArrayList<>();

        public RecipeMap(String aNameInternal) { mNameInternal = aNameInternal; }

        public Recipe addRecipe(Recipe aRecipe) {
            if (aRecipe != null) mRecipeList.add(aRecipe);
            return aRecipe;
        }
    }
}
