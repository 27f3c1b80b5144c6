// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public class PlayerXpEvent extends PlayerEvent {
    public PlayerXpEvent(Player player) { super(player); }

    public static class PickupXp extends PlayerXpEvent {
        private final ExperienceOrb orb;

        public PickupXp(Player player, ExperienceOrb orb) {
            super(player);
            this.orb = orb;
        }

        public ExperienceOrb getOrb() { return orb; }
    }
}
