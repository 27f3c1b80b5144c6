// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.*;

public record BlockState(Block m_60734_) {
    public boolean m_60713_(Block other) { return m_60734_ == other; }
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(ForgeRegistries.BLOCKS.getKey(m_60734_)); }
}
