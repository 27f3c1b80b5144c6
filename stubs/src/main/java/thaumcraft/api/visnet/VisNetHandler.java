// Stand-in for thaumcraft.api.
package thaumcraft.api.visnet;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

import thaumcraft.api.aspects.*;

public final class VisNetHandler {
    private static final int RANGE = 8;

    private record Source(Level level, BlockPos pos, Aspect aspect, int[] amount) {
    }

    private static final List<Source> SOURCES = new ArrayList<>();

    public static void addVis(Level level, BlockPos pos, Aspect aspect, int amount) {
        SOURCES.add(new Source(level, pos, aspect, new int[] { amount }));
    }

    public static int drainVis(Level level, BlockPos pos, Aspect aspect, int amount) {
        var centre = new net.minecraft.world.phys.Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
        int drawn = 0;
        for (Source source : SOURCES) {
            if (source.level() == level && source.aspect().equals(aspect) && source.pos().m_203193_(centre) <= RANGE * RANGE) {
                int taken = Math.min(amount - drawn, source.amount()[0]);
                source.amount()[0] -= taken;
                drawn += taken;
            }
        }
        return drawn;
    }
}
