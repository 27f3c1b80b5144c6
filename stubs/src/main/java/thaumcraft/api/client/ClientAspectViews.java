// Stand-in for thaumcraft.api.
package thaumcraft.api.client;

import net.minecraft.resources.*;

import tc4revival.aspect.*;
import thaumcraft.api.aspects.AspectViews;

public final class ClientAspectViews {
    public static AspectViews.Appearance view(Aspect aspect) {
        return new AspectViews.Appearance(new ResourceLocation("thaumcraft", "textures/aspects/" + aspect.tag() + ".png"),
                aspect.tag().hashCode() & 0xFFFFFF);
    }
}
