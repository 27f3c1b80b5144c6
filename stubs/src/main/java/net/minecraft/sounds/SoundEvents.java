// Stand-in for Minecraft.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
    public static final SoundEvent f_11673_ = new SoundEvent(new ResourceLocation("item.armor.equip_generic"));
}
