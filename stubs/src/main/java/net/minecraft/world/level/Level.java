// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_;
    public final Map<BlockPos, Integer> light = new HashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> entities = new HashMap<>();

    public Level(boolean clientSide, long seed) {
        f_46443_ = clientSide;
        f_46441_ = new RandomSource(seed);
    }

    public int m_46803_(BlockPos pos) { return light.getOrDefault(pos, 15); }
    public boolean m_46805_(BlockPos pos) { return pos.m_123342_() >= -64 && pos.m_123342_() < 320; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public BlockEntity m_7702_(BlockPos pos) { return entities.get(pos); }

    /**
     * Unlike Minecraft, this stub never notifies neighbours or clients and returns nothing.
     */
    public void m_46597_(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        entities.remove(pos);
        if (state.m_60734_() instanceof BaseEntityBlock block) m_151523_(block.m_142194_(pos, state));
    }

    public void m_151523_(BlockEntity entity) {
        entity.m_142339_(this);
        entities.put(entity.m_58899_(), entity);
    }

    public static class RandomSource {
        private final java.util.Random random;

        public RandomSource(long seed) { random = new java.util.Random(seed); }
        public int m_188503_(int bound) { return random.nextInt(bound); }
    }
}
