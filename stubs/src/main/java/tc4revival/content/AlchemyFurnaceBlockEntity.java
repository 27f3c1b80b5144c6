// Stand-in for tc4revival.
package tc4revival.content;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

import tc4revival.aspect.*;

public abstract class AlchemyFurnaceBlockEntity extends BlockEntity {
    private static final int TICKS_PER_POINT = 10;
    public final int[] data = new int[5];
    private final AspectAmounts contents = new AspectAmounts();
    private AspectAmounts input = new AspectAmounts();
    private double progress;

    protected AlchemyFurnaceBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public abstract int capacity();

    public abstract Component m_5446_();

    public abstract AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player);

    protected double smeltingSpeed() { return 1.0D; }
    public int exportInterval() { return 20; }
    public int alembicLimit() { return 5; }
    public int vis() { return (int) contents.total(); }
    public AspectAmounts contents() { return contents.copy(); }
    protected AspectAmounts smeltedYield(AspectAmounts input) { return input.copy(); }

    public void insert(ItemStack stack, int burnTicks) {
        input = stack.m_41782_() ? AspectNbt.read(stack.m_41783_()) : new AspectAmounts();
        data[1] = data[2] = burnTicks;
    }

    public void tick() {
        data[4] = (int) input.total() * TICKS_PER_POINT;
        if (!input.isEmpty() && data[1] > 0 && vis() + input.total() <= capacity()) {
            data[1]--;
            progress += smeltingSpeed();
            if (progress >= data[4]) {
                AspectAmounts yield = smeltedYield(input);
                for (Aspect aspect : yield.aspects()) contents.add(aspect, yield.amount(aspect));
                input = new AspectAmounts();
                progress = 0;
            }
        }
        data[0] = (int) progress;
        data[3] = vis();
    }
}
