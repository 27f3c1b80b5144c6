// Stand-in for Minecraft's DefaultVertexFormat.
package com.mojang.blaze3d.vertex;

public final class DefaultVertexFormat {
    public static final VertexFormat f_85818_ = new VertexFormat("position_color_tex");
}
