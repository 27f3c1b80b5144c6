// Stand-in for tc4revival.
package tc4revival.content;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

public final class TCItems {
    public static final RegistryObject<Item> SANITY_CHECKER = new RegistryObject<>(
            new ResourceLocation("tc4revival", "sanity_checker"), new Item(new Item.Properties().m_41487_(1)));
}
