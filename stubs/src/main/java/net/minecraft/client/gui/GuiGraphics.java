// Stand-in for Minecraft.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.resources.*;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height, float[] color) {
    }

    public final List<Blit> blits = new ArrayList<>();
    private float[] color = { 1.0F, 1.0F, 1.0F, 1.0F };

    public void m_280246_(float red, float green, float blue, float alpha) {
        color = new float[] { red, green, blue, alpha };
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blits.add(new Blit(texture, x, y, u, v, width, height, color));
    }
}
