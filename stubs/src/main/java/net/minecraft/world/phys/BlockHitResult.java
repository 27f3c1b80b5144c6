// Stand-in for Minecraft.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public record BlockHitResult(Direction m_82434_, BlockPos m_82425_, boolean miss) implements HitResult {
    @Override
    public Type m_6662_() { return miss ? Type.MISS : Type.BLOCK; }
}
