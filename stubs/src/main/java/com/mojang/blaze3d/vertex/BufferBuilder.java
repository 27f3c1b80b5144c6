// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class BufferBuilder implements VertexConsumer {
    public record Vertex(float x, float y, float z, int red, int green, int blue, int alpha, float u, float v, int light) {
    }

    public record RenderedBuffer(VertexFormat.Mode mode, VertexFormat format, List<Vertex> vertices) {
    }

    public final List<Vertex> vertices = new ArrayList<>();
    private VertexFormat.Mode mode = VertexFormat.Mode.QUADS;
    private VertexFormat format;
    private float x, y, z, u, v;
    private int red = 255, green = 255, blue = 255, alpha = 255, light;

    public BufferBuilder(int capacity) {
    }

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        this.mode = mode;
        this.format = format;
        vertices.clear();
    }

    public RenderedBuffer m_231175_() {
        RenderedBuffer buffer = new RenderedBuffer(mode, format, List.copyOf(vertices));
        vertices.clear();
        return buffer;
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        this.x = (float) x;
        this.y = (float) y;
        this.z = (float) z;
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        this.u = u;
        this.v = v;
        return this;
    }

    @Override
    public VertexConsumer m_85969_(int light) {
        this.light = light;
        return this;
    }

    @Override
    public void m_5752_() { vertices.add(new Vertex(x, y, z, red, green, blue, alpha, u, v, light)); }
}
