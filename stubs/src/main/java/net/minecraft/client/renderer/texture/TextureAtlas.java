// Stand-in for Minecraft.
package net.minecraft.client.renderer.texture;

import java.util.*;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas implements Function<ResourceLocation, TextureAtlasSprite> {
    public static final ResourceLocation f_118259_ = new ResourceLocation("textures/atlas/blocks.png");
    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new LinkedHashMap<>();

    @Override
    public TextureAtlasSprite apply(ResourceLocation name) {
        return sprites.computeIfAbsent(name, key -> new TextureAtlasSprite(sprites.size() % 16 / 16.0F, sprites.size() / 16 / 16.0F, 1.0F / 16));
    }
}
