// Stand-in for Forge.
package net.minecraftforge.client.gui.overlay;

import java.util.*;

import net.minecraft.client.gui.*;
import net.minecraft.resources.*;

public class ForgeGui {
    public static final Map<ResourceLocation, IGuiOverlay> OVERLAYS = new LinkedHashMap<>();

    public void m_280421_(GuiGraphics graphics, float partialTick) {
        // A fixed 320 by 240 size is used here, while Forge passes the screen size.
        OVERLAYS.values().forEach(overlay -> overlay.render(this, graphics, partialTick, 320, 240));
    }

    public interface IGuiOverlay {
        void render(ForgeGui gui, GuiGraphics graphics, float partialTick, int width, int height);
    }
}
