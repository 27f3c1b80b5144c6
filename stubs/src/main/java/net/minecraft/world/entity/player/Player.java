// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory(this);

    public Player(Level level) { super(level); }
    public Abilities m_150110_() { return abilities; }
    public Inventory m_150109_() { return inventory; }
    public boolean m_7500_() { return abilities.f_35937_; }
}
