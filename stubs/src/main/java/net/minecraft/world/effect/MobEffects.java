// Stand-in for Minecraft.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19608_ = new MobEffect(MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19611_ = new MobEffect(MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19607_ = new MobEffect(MobEffectCategory.BENEFICIAL);
}
