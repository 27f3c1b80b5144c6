// Stand-in for thaumcraft.api.
package thaumcraft.api.aspects;

import net.minecraft.resources.*;

public interface AspectViews {
    record Appearance(ResourceLocation texture, int color) {
    }
}
