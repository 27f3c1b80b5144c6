/*
 * Defines essentia jars whose size is set per block. The block holds a capacity, its Entity reads
 * that capacity back from the block it sits in, and PortableItem reports the same number for the
 * item form. Entity.asItem writes the stored aspects and an "AspectFilter" string into the stack's
 * tag. PortableItem.portable reads that tag to decide whether the stack holds contents and must
 * stack singly.
 */
package lanvalio;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import tc4revival.aspect.AspectNbt;
import tc4revival.content.EssentiaJarBlock;
import tc4revival.content.EssentiaJarBlockEntity;
import tc4revival.content.EssentiaJarItem;

import lanvalio.client.JarRenderer;

public class ReinforcedJar extends EssentiaJarBlock {
    /**
     * Set once per block; ThaumicAdditions passes 128 << i, giving 128 for brass up to 4096 for
     * mithminite.
     */
    final int capacity;

    ReinforcedJar(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new Entity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker is returned when f_46443_ is true; otherwise the lambda is typed against
        // JAR_ENTITY, so its jar is a ReinforcedJar.Entity.
        return level.f_46443_ ? null : m_152132_(
                type,
                ThaumicAdditions.JAR_ENTITY.get(),
                (world, pos, block, jar) -> jar.tick()
        );
    }

    @Override
    public int m_6782_(BlockState state, Level level, BlockPos pos) {
        // A missing or empty jar gives 0; otherwise integer math gives 1 + 14 * amount / capacity,
        // so a 128 jar holding 1 gives 1, holding 64 gives 8 and holding 128 gives 15.
        return level.m_7702_(pos) instanceof Entity jar && jar.amount() != 0 ? 1 + 14 * jar.amount() / capacity : 0;
    }

    public static class Entity extends EssentiaJarBlockEntity {
        public Entity(BlockPos pos, BlockState state) {
            super(ThaumicAdditions.JAR_ENTITY.get(), pos, state);
        }

        @Override
        public int capacity() {
            // The cast holds because JAR_ENTITY is built only from ReinforcedJar blocks; this
            // entity on any other block would throw ClassCastException.
            return ((ReinforcedJar) m_58900_().m_60734_()).capacity;
        }

        @Override
        public ItemStack asItem() {
            var stack = new ItemStack(m_58900_().m_60734_());
            // An empty jar with no filter yields a stack with no tag, which PortableItem then lets
            // stack normally.
            if (amount() > 0) {
                AspectNbt.write(stack.m_41784_(), revealedAspects());
            }
            if (filter() != null) {
                stack.m_41784_().m_128359_("AspectFilter", filter().tag());
            }
            return stack;
        }
    }

    public static class PortableItem extends EssentiaJarItem {
        private final ReinforcedJar jar;

        PortableItem(ReinforcedJar jar) {
            super(jar, false);
            this.jar = jar;
        }

        @Override
        public int capacity() {
            return jar.capacity;
        }

        @Override
        protected Item form(boolean filled) {
            // The same item serves filled and empty jars, so the contents live only in the stack's
            // tag.
            return this;
        }

        @Override
        protected boolean portable(ItemStack stack) {
            // Either the AspectFilter key written by asItem or non-empty stored aspects makes the
            // stack portable, which caps it at 1 below.
            return stack.m_41782_() && (stack.m_41783_().m_128441_("AspectFilter") || !storedAspects(stack).isEmpty());
        }

        @Override
        public int getMaxStackSize(ItemStack stack) {
            return portable(stack) ? 1 : super.getMaxStackSize(stack);
        }

        @Override
        public void initializeClient(Consumer<IClientItemExtensions> consumer) {
            consumer.accept(JarRenderer.itemExtension());
        }
    }
}
