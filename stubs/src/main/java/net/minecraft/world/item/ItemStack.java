// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.nbt.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    private CompoundTag tag;
    private int damage;

    public ItemStack(ItemLike item) { this.item = item == null ? null : item.m_5456_(); }
    public Item m_41720_() { return item; }
    public boolean m_41782_() { return tag != null; }
    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public boolean m_41768_() { return item != null && item.getMaxDamage(this) > 0 && damage > 0; }
    public int m_41773_() { return damage; }
    /**
     * Damage is kept in a field here, not in the tag as in Minecraft, and Unbreakable is never
     * checked.
     */
    public void m_41721_(int damage) { this.damage = Math.max(0, damage); }
    public boolean m_150930_(Item other) { return item == other; }

    public boolean m_204117_(TagKey<Item> tag) { return item != null && tag.contains(ForgeRegistries.ITEMS.getKey(item)); }
}
