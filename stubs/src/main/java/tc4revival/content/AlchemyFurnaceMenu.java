// Stand-in for tc4revival.
package tc4revival.content;

import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class AlchemyFurnaceMenu extends AbstractContainerMenu {
    private final AlchemyFurnaceBlockEntity furnace;
    private final int[] data;

    public AlchemyFurnaceMenu(int id, Inventory inventory, FriendlyByteBuf buffer) {
        this(id, inventory, (AlchemyFurnaceBlockEntity) inventory.f_35978_.m_9236_().m_7702_(buffer.m_130135_()), new int[5]);
    }

    public AlchemyFurnaceMenu(int id, Inventory inventory, AlchemyFurnaceBlockEntity furnace, int[] data) {
        super(null, id);
        this.furnace = furnace;
        this.data = data;
    }

    public int value(int index) { return data[index]; }
    public int tankCapacity() { return furnace.capacity(); }
}
