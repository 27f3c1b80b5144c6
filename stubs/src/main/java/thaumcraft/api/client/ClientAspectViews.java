// Stand-in for thaumcraft.api.
package thaumcraft.api.client;

import net.minecraft.resources.ResourceLocation;

import tc4revival.aspect.Aspect;
import thaumcraft.api.aspects.AspectViews;

public final class ClientAspectViews {
    public static AspectViews.Appearance view(Aspect aspect) {
        return new AspectViews.Appearance(new ResourceLocation("thaumcraft", "textures/aspects/" + aspect.tag() + ".png"),
                aspect.tag().hashCode() & 0xFFFFFF);
    }
}
