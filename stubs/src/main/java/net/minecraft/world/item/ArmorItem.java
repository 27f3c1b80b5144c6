// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.entity.*;

public class ArmorItem extends Item {
    private final ArmorMaterial material;
    private final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.m_41503_(material.m_266425_(type)));
        this.material = material;
        this.type = type;
    }

    public Type m_266204_() { return type; }
    public ArmorMaterial m_40401_() { return material; }
    public EquipmentSlot m_40402_() { return type.m_266308_(); }

    @Override
    public boolean m_6832_(ItemStack armor, ItemStack material) { return this.material.m_6230_().test(material); }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) { this.slot = slot; }
        public EquipmentSlot m_266308_() { return slot; }
    }
}
