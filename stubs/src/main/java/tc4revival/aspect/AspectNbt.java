// Stand-in for tc4revival.
package tc4revival.aspect;

import net.minecraft.nbt.*;

public final class AspectNbt {
    public static void write(CompoundTag tag, AspectAmounts amounts) {
        CompoundTag aspects = new CompoundTag();
        for (Aspect aspect : amounts.aspects()) aspects.m_128405_(aspect.tag(), amounts.amount(aspect));
        tag.m_128365_("Aspects", aspects);
    }

    public static AspectAmounts read(CompoundTag tag) {
        AspectAmounts amounts = new AspectAmounts();
        CompoundTag aspects = tag.m_128469_("Aspects");
        for (String key : aspects.m_128431_()) amounts.add(new Aspect(key), aspects.m_128451_(key));
        return amounts;
    }
}
