// Stand-in for Forge's registries.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.*;

public class ForgeRegistry<T> {
    private final String name;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public ForgeRegistry(String name) { this.name = name; }
    public String name() { return name; }

    public void register(ResourceLocation id, T value) {
        if (entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate " + name + " " + id);
    }

    /**
     * A missing id gives null here, whereas Forge's defaulted registries, such as blocks, give
     * their default entry.
     */
    public T getValue(ResourceLocation id) { return entries.get(id); }

    public ResourceLocation getKey(T value) {
        for (var entry : entries.entrySet()) {
            if (entry.getValue() == value) return entry.getKey();
        }
        return null;
    }

    public Set<ResourceLocation> getKeys() { return entries.keySet(); }
}
