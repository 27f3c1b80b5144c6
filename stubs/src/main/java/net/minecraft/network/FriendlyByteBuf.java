// Stand-in for Minecraft.
package net.minecraft.network;

import java.nio.ByteBuffer;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int reader;

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        bytes.putInt(pos.m_123341_()).putInt(pos.m_123342_()).putInt(pos.m_123343_());
        return this;
    }

    public BlockPos m_130135_() {
        reader += 12;
        return new BlockPos(bytes.getInt(reader - 12), bytes.getInt(reader - 8), bytes.getInt(reader - 4));
    }
}
