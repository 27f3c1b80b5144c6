// Stand-in for Forge.
package net.minecraftforge.eventbus.api;

import java.util.function.*;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    void register(Class<?> subscriber);

    boolean post(Event event);
}
