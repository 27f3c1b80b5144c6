// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.*;

public class Block implements ItemLike {
    private final BlockState state = new BlockState(this);

    /**
     * Properties are ignored here, unlike Minecraft, where they set the block's behaviour.
     */
    public Block(BlockBehaviour.Properties properties) {
    }

    public BlockState m_49966_() { return state; }

    public String m_7705_() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        return "block." + id.namespace() + "." + id.path().replace('/', '.');
    }

    public int m_6782_(BlockState state, Level level, BlockPos pos) { return 0; }

    @Override
    public Item m_5456_() { return Item.f_41373_.get(this); }
}
