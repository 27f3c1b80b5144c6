// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;

import java.util.*;

import com.mojang.blaze3d.systems.*;

import net.minecraft.client.renderer.*;

public final class BufferUploader {
    public record Draw(List<BufferBuilder.Vertex> vertices, ShaderInstance shader, int texture, float[] color) {
    }

    public static final List<Draw> DRAWS = new ArrayList<>();

    /**
     * Only records the draw in this stub; Minecraft uploads and draws it.
     */
    public static void m_231202_(List<BufferBuilder.Vertex> vertices) {
        DRAWS.add(new Draw(vertices, RenderSystem.getShader(), RenderSystem.getShaderTexture(0), RenderSystem.getShaderColor().clone()));
    }
}
