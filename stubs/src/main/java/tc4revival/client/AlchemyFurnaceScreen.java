// Stand-in for tc4revival.
package tc4revival.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import tc4revival.content.AlchemyFurnaceMenu;

public abstract class AlchemyFurnaceScreen extends AbstractContainerScreen<AlchemyFurnaceMenu> {
    protected AlchemyFurnaceScreen(AlchemyFurnaceMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }
}
