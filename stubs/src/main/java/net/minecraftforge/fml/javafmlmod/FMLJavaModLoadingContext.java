// Stand-in for Forge.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.*;

public record FMLJavaModLoadingContext(String modId, IEventBus getModEventBus) {
    private static FMLJavaModLoadingContext current;

    public static FMLJavaModLoadingContext get() { return current; }
    static void set(FMLJavaModLoadingContext context) { current = context; }
}
