// Stand-in for tc4revival.
package tc4revival.content;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public final class VoidEquipment {
    public static void repair(ItemStack stack, Entity holder) {
        if (stack.m_41768_() && holder.f_19797_ % 20 == 0) stack.m_41721_(stack.m_41773_() - 1);
    }
}
