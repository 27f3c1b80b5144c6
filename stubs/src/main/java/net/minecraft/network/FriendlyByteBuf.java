// Stand-in for Minecraft: a buffer of the block positions written to it, read back in order.
package net.minecraft.network;

import java.util.*;

import net.minecraft.core.*;

public class FriendlyByteBuf {
    private final Deque<BlockPos> positions = new ArrayDeque<>();

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        positions.add(pos);
        return this;
    }

    public BlockPos m_130135_() { return positions.remove(); }
}
