package lanvalio;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.javafmlmod.StandInLoader;

/** Loads the mod once, as the start does, and reaches its content by name. */
final class Host {
    static {
        load();
    }

    static void load() {
        try {
            StandInLoader.load(Dist.CLIENT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static ItemStack stack(String name) {
        return new ItemStack(ThaumicAdditions.item(name));
    }

    static BlockState state(String name) {
        return ((BlockItem) ThaumicAdditions.item(name)).m_40614_().m_49966_();
    }

    static <P extends Player> P wear(P player, String metal, String... parts) {
        for (var part : parts) player.m_8061_(((ArmorItem) stack(metal + "_" + part).m_41720_()).m_40402_(), stack(metal + "_" + part));
        return player;
    }

    static <E extends Event> E post(E event) {
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }
}
