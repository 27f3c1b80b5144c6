// Stand-in for Forge's FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final String modId;
    private final IEventBus bus;

    FMLJavaModLoadingContext(String modId, IEventBus bus) {
        this.modId = modId;
        this.bus = bus;
    }

    public static FMLJavaModLoadingContext get() { return current; }

    public String modId() { return modId; }

    public IEventBus getModEventBus() { return bus; }

    static void set(FMLJavaModLoadingContext context) { current = context; }
}
