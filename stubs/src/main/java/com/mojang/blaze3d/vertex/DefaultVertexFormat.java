// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;

public final class DefaultVertexFormat {
    public static final VertexFormat f_85818_ = new VertexFormat("position_color_tex");
}
