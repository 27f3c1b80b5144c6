// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;

import java.util.*;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.renderer.ShaderInstance;

public final class BufferUploader {
    public record Draw(BufferBuilder.RenderedBuffer buffer, ShaderInstance shader, int texture, float[] color) {
    }

    public static final List<Draw> DRAWS = new ArrayList<>();

    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {
        DRAWS.add(new Draw(buffer, RenderSystem.getShader(), RenderSystem.getShaderTexture(0), RenderSystem.getShaderColor().clone()));
    }
}
