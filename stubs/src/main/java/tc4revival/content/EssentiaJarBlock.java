// Stand-in for tc4revival.
package tc4revival.content;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public abstract class EssentiaJarBlock extends BaseEntityBlock {
    protected EssentiaJarBlock() { super(BlockBehaviour.Properties.m_284310_().m_60913_(0.3F, 0.3F)); }
}
