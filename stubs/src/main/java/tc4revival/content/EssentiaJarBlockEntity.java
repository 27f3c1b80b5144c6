// Stand-in for tc4revival.
package tc4revival.content;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

import tc4revival.aspect.*;

public abstract class EssentiaJarBlockEntity extends BlockEntity {
    private Aspect aspect;
    private int amount;
    private Aspect filter;
    private Direction facing = Direction.NORTH;

    protected EssentiaJarBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public abstract int capacity();

    public abstract ItemStack asItem();

    public Aspect aspect() { return aspect; }
    public int amount() { return amount; }
    public Aspect filter() { return filter; }
    public Direction facing() { return facing; }

    public AspectAmounts revealedAspects() {
        AspectAmounts amounts = new AspectAmounts();
        if (aspect != null && amount > 0) amounts.add(aspect, amount);
        return amounts;
    }

    public void readItem(ItemStack stack) {
        CompoundTag tag = stack.m_41782_() ? stack.m_41783_() : new CompoundTag();
        AspectAmounts stored = AspectNbt.read(tag);
        aspect = stored.aspects().stream().findFirst().orElse(null);
        amount = aspect == null ? 0 : Math.min(capacity(), stored.amount(aspect));
        filter = tag.m_128441_("AspectFilter") ? new Aspect(tag.m_128461_("AspectFilter")) : null;
    }

    public void tick() {
        if (amount < capacity() && f_58857_.m_7702_(m_58899_().m_7494_()) instanceof EssentiaTransport tube && tube.connectable(Direction.DOWN)) {
            Aspect offered = tube.essentiaType(Direction.DOWN);
            if (offered != null && (filter == null || filter.equals(offered)) && (amount == 0 || offered.equals(aspect))) {
                int taken = tube.takeEssentia(offered, 1, Direction.DOWN);
                if (taken > 0) {
                    aspect = offered;
                    amount += taken;
                }
            }
        }
    }
}
