// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.extensions.IForgeMenuType;

public class MenuType<T extends AbstractContainerMenu> implements IForgeMenuType<T> {
    private final IForgeMenuType<T> factory;

    public MenuType(IForgeMenuType<T> factory) { this.factory = factory; }

    @Override
    public T create(int id, Inventory inventory, FriendlyByteBuf data) { return factory.create(id, inventory, data); }
}
