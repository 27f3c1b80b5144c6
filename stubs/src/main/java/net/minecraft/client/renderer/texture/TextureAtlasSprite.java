// Stand-in for Minecraft.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    public float m_118367_(double u) { return (float) u / 16.0F; }
    public float m_118393_(double v) { return (float) v / 16.0F; }
}
