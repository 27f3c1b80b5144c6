// Stand-in for Forge.
package net.minecraftforge.client.event;

import net.minecraft.resources.*;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.javafmlmod.*;

public class RegisterGuiOverlaysEvent extends Event {
    public void registerAboveAll(String id, ForgeGui.IGuiOverlay overlay) {
        ForgeGui.OVERLAYS.put(new ResourceLocation(FMLJavaModLoadingContext.get().modId(), id), overlay);
    }
}
