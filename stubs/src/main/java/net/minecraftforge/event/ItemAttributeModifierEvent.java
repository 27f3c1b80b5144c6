// Stand-in for Forge.
package net.minecraftforge.event;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.attributes.Attributes.Attribute;
import net.minecraft.world.item.*;
import net.minecraftforge.eventbus.api.*;

public class ItemAttributeModifierEvent extends Event {
    private final ItemStack stack;
    private final EquipmentSlot slot;
    private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();

    public ItemAttributeModifierEvent(ItemStack stack, EquipmentSlot slot) {
        this.stack = stack;
        this.slot = slot;
    }

    public ItemStack getItemStack() { return stack; }
    public EquipmentSlot getSlotType() { return slot; }

    /**
     * Keeps only the first modifier per attribute, while Forge's multimap holds several.
     */
    public boolean addModifier(Attribute attribute, AttributeModifier modifier) {
        return modifiers.putIfAbsent(attribute, modifier) == null;
    }

    public Map<Attribute, AttributeModifier> getModifiers() { return modifiers; }
}
