// Stand-in for Minecraft.
package net.minecraft.client.renderer.texture;

public record TextureAtlasSprite(float u0, float v0, float size) {
    public float m_118367_(double u) { return u0 + size * (float) u / 16.0F; }

    public float m_118393_(double v) { return v0 + size * (float) v / 16.0F; }
}
