// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class BufferBuilder implements VertexConsumer {
    public record Vertex(float x, float y, float z, int[] color, float u, float v, int light) {
    }

    public final List<Vertex> vertices = new ArrayList<>();
    private float[] position = new float[3];
    private float[] uv = new float[2];
    private int[] color = { 255, 255, 255, 255 };
    private int light;

    /**
     * The capacity is ignored in this stub, unlike Minecraft, which allocates a native buffer of
     * that size.
     */
    public BufferBuilder(int capacity) {
    }

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { vertices.clear(); }

    public List<Vertex> m_231175_() {
        List<Vertex> buffer = List.copyOf(vertices);
        vertices.clear();
        return buffer;
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        position = new float[] { (float) x, (float) y, (float) z };
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        color = new int[] { red, green, blue, alpha };
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        uv = new float[] { u, v };
        return this;
    }

    @Override
    public VertexConsumer m_85969_(int light) {
        this.light = light;
        return this;
    }

    @Override
    public void m_5752_() { vertices.add(new Vertex(position[0], position[1], position[2], color, uv[0], uv[1], light)); }
}
