// Stand-in for tc4revival.
package tc4revival.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;

import tc4revival.content.*;

public abstract class AlchemyFurnaceScreen extends Screen {
    protected final AlchemyFurnaceMenu f_97732_;
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97735_;
    protected int f_97736_;

    protected AlchemyFurnaceScreen(AlchemyFurnaceMenu menu, Inventory inventory, Component title) { f_97732_ = menu; }
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { m_7286_(graphics, partialTick, mouseX, mouseY); }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
}
