// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class DamageSource {
    private final ResourceLocation type;

    public DamageSource(ResourceLocation type) { this.type = type; }

    public boolean m_269533_(TagKey<DamageSource> tag) { return tag.contains(type); }
}
