// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import net.minecraft.client.*;

public class GameRenderer {
    private static final ShaderInstance POSITION_COLOR_TEX = new ShaderInstance("position_color_tex");
    private final Camera camera = new Camera();

    public Camera m_109153_() { return camera; }
    public static ShaderInstance m_172814_() { return POSITION_COLOR_TEX; }
}
