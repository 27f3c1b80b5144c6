// Stand-in for Minecraft.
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
