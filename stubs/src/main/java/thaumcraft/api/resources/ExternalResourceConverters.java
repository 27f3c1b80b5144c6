// Stand-in for thaumcraft.api.
package thaumcraft.api.resources;

import java.util.*;
import java.util.function.*;

import net.minecraft.resources.*;

public final class ExternalResourceConverters {
    private static final Map<ResourceLocation, Consumer<Map<String, byte[]>>> CONVERTERS = new LinkedHashMap<>();

    public static void register(ResourceLocation id, Consumer<Map<String, byte[]>> converter) { CONVERTERS.put(id, converter); }

    public static void convert(Map<String, byte[]> files) { CONVERTERS.values().forEach(converter -> converter.accept(files)); }
}
