// Stand-in for tc4revival.
package tc4revival.content;

import java.util.*;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

import tc4revival.aspect.*;

public class CastingWandItem extends Item {
    public CastingWandItem() { super(new Properties().m_41487_(1)); }

    public boolean consumeForPlayer(ItemStack wand, Player player, Map<Aspect, Integer> cost, boolean spend, boolean crafting, boolean discounted) {
        AspectAmounts held = wand.m_41782_() ? AspectNbt.read(wand.m_41783_()) : new AspectAmounts();
        for (var entry : cost.entrySet()) {
            if (held.amount(entry.getKey()) < entry.getValue()) return false;
        }
        if (spend) {
            cost.forEach((aspect, amount) -> held.add(aspect, -amount));
            AspectNbt.write(wand.m_41784_(), held);
        }
        return true;
    }
}
