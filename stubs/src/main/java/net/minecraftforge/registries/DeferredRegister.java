// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
    private final ForgeRegistry<T> registry;
    private final String modId;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ForgeRegistry<T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(ForgeRegistry<T> registry, String modId) {
        return new DeferredRegister<>(registry, modId);
    }

    /**
     * Duplicate names are not rejected here, while Forge throws IllegalArgumentException.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> factory) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modId, name), null);
        entries.put((RegistryObject<T>) object, factory);
        return object;
    }

    public void register(IEventBus bus) { bus.<RegisterEvent>addListener(this::add); }

    private void add(RegisterEvent event) {
        if (event.getRegistry() != registry) return;
        entries.forEach((object, factory) -> {
            T value = factory.get();
            registry.register(object.getId(), value);
            object.value = value;
        });
    }

    public Collection<RegistryObject<T>> getEntries() { return List.copyOf(entries.keySet()); }
}
