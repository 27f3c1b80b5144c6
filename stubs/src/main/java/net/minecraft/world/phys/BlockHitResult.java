// Stand-in for Minecraft's BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
    private final Direction side;
    private final BlockPos pos;
    private final boolean miss;

    public BlockHitResult(Direction side, BlockPos pos, boolean miss) {
        this.side = side;
        this.pos = pos;
        this.miss = miss;
    }

    @Override
    public Type m_6662_() { return miss ? Type.MISS : Type.BLOCK; }

    public BlockPos m_82425_() { return pos; }

    public Direction m_82434_() { return side; }
}
