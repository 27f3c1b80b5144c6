// Stand-in for thaumcraft.api.
package thaumcraft.api.aspects;

import net.minecraft.resources.ResourceLocation;

public final class AspectViews {
    public record Appearance(ResourceLocation texture, int color) {
    }
}
