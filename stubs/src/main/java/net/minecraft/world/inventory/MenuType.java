// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.common.extensions.*;

public class MenuType<T extends AbstractContainerMenu> implements IForgeMenuType<T> {
    private final IForgeMenuType<T> factory;

    public MenuType(IForgeMenuType<T> factory) { this.factory = factory; }

    @Override
    public T create(int id, Inventory inventory, FriendlyByteBuf data) { return factory.create(id, inventory, data); }
}
