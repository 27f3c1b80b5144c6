// Stand-in for Forge.
package net.minecraftforge.client.extensions.common;

import java.util.*;

import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;

public interface IClientItemExtensions {
    Map<Item, IClientItemExtensions> EXTENSIONS = new HashMap<>();

    BlockEntityWithoutLevelRenderer getCustomRenderer();

    /**
     * Gives null when the item sets nothing, while Forge returns DEFAULT.
     */
    static IClientItemExtensions of(Item item) {
        if (!EXTENSIONS.containsKey(item)) item.initializeClient(extensions -> EXTENSIONS.put(item, extensions));
        return EXTENSIONS.get(item);
    }
}
