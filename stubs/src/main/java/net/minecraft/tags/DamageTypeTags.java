// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;

public final class DamageTypeTags {
    public static final TagKey<DamageSource> f_268745_ = new TagKey<>("damage_type", new ResourceLocation("is_fire"));
}
