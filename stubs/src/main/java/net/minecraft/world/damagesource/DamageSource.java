// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.resources.*;
import net.minecraft.tags.*;

public record DamageSource(ResourceLocation type) {
    public boolean m_269533_(TagKey<DamageSource> tag) { return tag.contains(type); }
}
