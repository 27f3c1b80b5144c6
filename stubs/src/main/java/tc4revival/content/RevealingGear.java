// Stand-in for tc4revival.
package tc4revival.content;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public interface RevealingGear {
    boolean showNodes(ItemStack stack, LivingEntity wearer);

    boolean showIngamePopups(ItemStack stack, LivingEntity wearer);
}
