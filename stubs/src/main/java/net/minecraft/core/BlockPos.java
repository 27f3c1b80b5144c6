// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.world.phys.*;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos m_7918_(int x, int y, int z) { return new BlockPos(m_123341_ + x, m_123342_ + y, m_123343_ + z); }
    public BlockPos m_121945_(Direction side) { return m_7918_(side.x, side.y, side.z); }
    public BlockPos m_7494_() { return m_121945_(Direction.UP); }

    public double m_203193_(Vec3 point) {
        double x = m_123341_ + 0.5D - point.f_82479_;
        double y = m_123342_ + 0.5D - point.f_82480_;
        double z = m_123343_ + 0.5D - point.f_82481_;
        return x * x + y * y + z * z;
    }

    public static BlockPos containing(Vec3 point) {
        return new BlockPos((int) Math.floor(point.f_82479_), (int) Math.floor(point.f_82480_), (int) Math.floor(point.f_82481_));
    }
}
