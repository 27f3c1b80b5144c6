// Stand-in for Minecraft.
package net.minecraft.client.model.geom.builders;

import java.util.*;

public class CubeListBuilder {
    public record Cube(int u, int v, float x, float y, float z, float width, float height, float depth) {
    }

    public final List<Cube> cubes = new ArrayList<>();
    private int u;
    private int v;

    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }

    public CubeListBuilder m_171514_(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) {
        cubes.add(new Cube(u, v, x, y, z, width, height, depth));
        return this;
    }
}
