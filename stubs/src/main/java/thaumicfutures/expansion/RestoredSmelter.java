// Stand-in for thaumicfutures.
package thaumicfutures.expansion;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public final class RestoredSmelter {
    public abstract static class Device extends BaseEntityBlock {
        protected Device() { super(BlockBehaviour.Properties.m_284310_().m_60913_(2.0F, 10.0F)); }
    }
}
