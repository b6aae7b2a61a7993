/*
 * Stand-in for GregTech 6's CR: keeps the shaped crafting recipes it is given (result, then the
 * pattern rows and character/ingredient pairs; the flags are not kept).
 */
package gregapi.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class CR {
    /** Default recipe, reversible, no cheap crafting. */
    public static final long DEF_REV_NCC = 7;

    public static final List<Shaped> SHAPED = new ArrayList<>();

    public static class Shaped {
        public final ItemStack mResult;
        public final Object[] mRecipe;

        Shaped(ItemStack aResult, Object[] aRecipe) { mResult = aResult; mRecipe = aRecipe; }
    }

    public static boolean shaped(ItemStack aResult, long aFlags, Object... aRecipe) {
        if (aResult == null) return false;
        SHAPED.add(new Shaped(aResult.func_77946_l(), aRecipe));
        return true;
    }
}
