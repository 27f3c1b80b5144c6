// Stand-in for Forge.
package net.minecraftforge.client.event;

import net.minecraft.world.entity.player.*;
import net.minecraftforge.eventbus.api.*;

public class ComputeFovModifierEvent extends Event {
    private final Player player;
    private float newFovModifier;

    public ComputeFovModifierEvent(Player player, float fovModifier) {
        this.player = player;
        newFovModifier = fovModifier;
    }

    public Player getPlayer() { return player; }
    public float getNewFovModifier() { return newFovModifier; }
    public void setNewFovModifier(float modifier) { newFovModifier = modifier; }
}
