/*
 * Draws the smelter screen's background and its fuel, progress and tank gauges from one texture,
 * over the alchemy furnace screen's menu data.
 */
package lanvalio.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import tc4revival.client.AlchemyFurnaceScreen;
import tc4revival.client.LegacyGui;
import tc4revival.content.AlchemyFurnaceMenu;

import lanvalio.ThaumicAdditions;

public class SmelterScreen extends AlchemyFurnaceScreen {
	private static final ResourceLocation TEXTURE = ThaumicAdditions.id("textures/gui/smelter.png");

	public SmelterScreen(AlchemyFurnaceMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
	}

	@Override
	protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
		LegacyGui.blit(graphics, TEXTURE, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
		// Each gauge scales a menu value by its maximum, guards the divisor with Math.max(1, …)
		// and clamps to the bar height; e.g. 3 of 6 gives a flame of 10 of 20. Shifting both
		// screen y and texture v by the height fills bars upward.
		int flame = Math.min(20, f_97732_.value(1) * 20 / Math.max(1, f_97732_.value(2)));
		int progress = Math.min(46, f_97732_.value(0) * 46 / Math.max(1, f_97732_.value(4)));
		int contents = Math.min(48, f_97732_.value(3) * 48 / Math.max(1, f_97732_.tankCapacity()));
		if (flame > 0) {
			LegacyGui.blit(graphics, TEXTURE, f_97735_ + 80, f_97736_ + 46 - flame, 176, 20 - flame, 16, flame);
		}
		LegacyGui.blit(graphics, TEXTURE, f_97735_ + 106, f_97736_ + 59 - progress, 216, 46 - progress, 9, progress);
		LegacyGui.blit(graphics, TEXTURE, f_97735_ + 61, f_97736_ + 60 - contents, 200, 48 - contents, 8, contents);
		// This 10 by 55 strip is drawn last so it lies over the tank bar.
		LegacyGui.blit(graphics, TEXTURE, f_97735_ + 60, f_97736_ + 8, 232, 0, 10, 55);
	}
}
