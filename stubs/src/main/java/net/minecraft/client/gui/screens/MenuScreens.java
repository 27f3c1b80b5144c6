// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public final class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> FACTORIES = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        FACTORIES.put(type, factory);
    }

    public static <M extends AbstractContainerMenu> ScreenConstructor<M, ?> getScreenFactory(MenuType<M> type) {
        return (ScreenConstructor<M, ?>) FACTORIES.get(type);
    }

    public interface ScreenConstructor<M extends AbstractContainerMenu, U extends Screen> {
        U m_96214_(M menu, Inventory inventory, Component title);
    }
}
