// Stand-in for Forge.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.*;

public class LivingFallEvent extends LivingEvent {
    public LivingFallEvent(LivingEntity entity) { super(entity); }
}
