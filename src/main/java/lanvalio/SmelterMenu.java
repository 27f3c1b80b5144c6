/*
 * Reuses the alchemy furnace menu for the metal smelter. One constructor builds it from a network
 * buffer, as SMELTER_MENU's factory does, and the other from a smelter entity and its data, and
 * both report SMELTER_MENU as the menu type.
 */
package lanvalio;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;

import tc4revival.content.AlchemyFurnaceMenu;

public class SmelterMenu extends AlchemyFurnaceMenu {
    public SmelterMenu(int id, Inventory inventory, FriendlyByteBuf data) {
        super(id, inventory, data);
    }

    public SmelterMenu(int id, Inventory inventory, MetalSmelter.Entity furnace) {
        super(id, inventory, furnace, furnace.data);
    }

    @Override
    public MenuType<?> m_6772_() {
        return ThaumicAdditions.SMELTER_MENU.get();
    }
}
