// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;

public final class DamageTypeTags {
    public static final TagKey<DamageSource> f_268745_ = new TagKey<>("damage_type", new ResourceLocation("is_fire"));
}
