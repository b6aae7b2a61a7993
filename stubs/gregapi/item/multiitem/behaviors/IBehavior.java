/*
 * Stand-in for GregTech 6's IBehavior: what an item of a MultiItem does on use and adds to its
 * tooltip.
 */
package gregapi.item.multiitem.behaviors;

import gregapi.item.multiitem.MultiItem;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IBehavior {
    ItemStack onItemRightClick(MultiItem aItem, ItemStack aStack, World aWorld, EntityPlayer aPlayer);
    List<String> getAdditionalToolTips(MultiItem aItem, List<String> aList, ItemStack aStack);

    abstract class AbstractBehaviorDefault implements IBehavior {
        @Override public ItemStack onItemRightClick(MultiItem aItem, ItemStack aStack, World aWorld, EntityPlayer aPlayer) { return aStack; }
        @Override public List<String> getAdditionalToolTips(MultiItem aItem, List<String> aList, ItemStack aStack) { return aList; }
    }
}
