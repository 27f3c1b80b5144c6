// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public record BlockEntityType<T extends BlockEntity>(Set<Block> blocks) {
    public boolean m_155262_(BlockState state) { return blocks.contains(state.m_60734_()); }

    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos pos, BlockState state);
    }

    public record Builder<T extends BlockEntity>(Set<Block> blocks) {
        /**
         * The factory is dropped in this stub, while Minecraft keeps it to create block entities.
         */
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) {
            return new Builder<>(Set.of(blocks));
        }

        public BlockEntityType<T> m_58966_(Object dataType) { return new BlockEntityType<>(blocks); }
    }
}
