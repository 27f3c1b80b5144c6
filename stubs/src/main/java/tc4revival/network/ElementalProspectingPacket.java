// Stand-in for tc4revival.
package tc4revival.network;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;

import tc4revival.content.*;

public record ElementalProspectingPacket(BlockPos center, List<ElementalProspecting.Mark> marks) {
    private static final List<Consumer<ElementalProspectingPacket>> LISTENERS = new ArrayList<>();

    public static void addListener(Consumer<ElementalProspectingPacket> listener) { LISTENERS.add(listener); }
    public void handle() { LISTENERS.forEach(listener -> listener.accept(this)); }
}
