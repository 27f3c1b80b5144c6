// Stand-in for tc4revival.
package tc4revival.content;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

import tc4revival.aspect.*;

public abstract class EssentiaJarItem extends BlockItem {
    protected EssentiaJarItem(Block block, boolean filled) { super(block, new Properties()); }

    public abstract int capacity();

    protected abstract Item form(boolean filled);

    protected abstract boolean portable(ItemStack stack);

    public AspectAmounts storedAspects(ItemStack stack) {
        return stack.m_41782_() ? AspectNbt.read(stack.m_41783_()) : new AspectAmounts();
    }
}
