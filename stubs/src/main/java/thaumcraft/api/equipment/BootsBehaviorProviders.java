// Stand-in for thaumcraft.api.
package thaumcraft.api.equipment;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public final class BootsBehaviorProviders {
    public record MovementContext(boolean forward, boolean flying, boolean grounded) {
    }

    public interface MovementProvider {
        float airSpeed(MovementContext context, float speed);
    }

    private record Entry(int priority, Predicate<ItemStack> boots, MovementProvider provider) {
    }

    private static final List<Entry> PROVIDERS = new ArrayList<>();

    public static void registerMovementProvider(String id, int priority, Predicate<ItemStack> boots, MovementProvider provider) {
        PROVIDERS.add(new Entry(priority, boots, provider));
        PROVIDERS.sort(Comparator.comparingInt(Entry::priority).reversed());
    }

    public static Optional<Float> airSpeed(Player player, float speed) {
        var context = new MovementContext(player.f_20902_ > 0, player.m_150110_().f_35935_, player.m_20096_());
        return PROVIDERS.stream().filter(entry -> entry.boots().test(player.m_6844_(EquipmentSlot.FEET))).findFirst()
                .map(entry -> entry.provider().airSpeed(context, speed));
    }
}
