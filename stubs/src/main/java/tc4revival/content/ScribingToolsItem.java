// Stand-in for tc4revival.
package tc4revival.content;

import net.minecraft.world.item.*;

public class ScribingToolsItem extends Item {
    public ScribingToolsItem() { super(new Properties().m_41503_(100)); }
    public int getInk(ItemStack stack) { return Math.max(0, getMaxDamage(stack) - stack.m_41773_()); }
}
