// Stand-in for Forge.
package net.minecraftforge.common;

import net.minecraft.resources.*;
import net.minecraft.world.entity.ai.attributes.Attributes.Attribute;
import net.minecraftforge.registries.*;

public final class ForgeMod {
    public static final RegistryObject<Attribute> STEP_HEIGHT_ADDITION = new RegistryObject<>(
            new ResourceLocation("forge", "step_height_addition"), new Attribute("forge.stepHeight"));
}
