// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    public float f_20902_;

    public LivingEntity(Level level) {
        super(level);
        for (EquipmentSlot slot : EquipmentSlot.values()) equipment.put(slot, ItemStack.f_41583_);
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.get(slot); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    @Override
    public Iterable<ItemStack> m_6167_() { return equipment.values(); }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }

    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public Collection<MobEffectInstance> m_21220_() { return effects.values(); }
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }
}
