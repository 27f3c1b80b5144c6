// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.client.extensions.common.*;

public class Item implements ItemLike {
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    private final int maxStackSize;
    private final int maxDamage;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
    }

    @Override
    public Item m_5456_() { return this; }
    public ItemStack m_7968_() { return new ItemStack(this); }

    public void m_6883_(ItemStack stack, Level level, Entity holder, int slot, boolean selected) {
    }

    public boolean m_6832_(ItemStack tool, ItemStack material) { return false; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    /**
     * Unlike Minecraft, the remaining fraction is not clamped at zero, so damage above the maximum
     * is not held at red.
     */
    public int m_142159_(ItemStack stack) {
        float left = 1.0F - (float) stack.m_41773_() / getMaxDamage(stack);
        return java.awt.Color.HSBtoRGB(left / 3.0F, 1.0F, 1.0F) & 0xFFFFFF;
    }

    public int getMaxDamage(ItemStack stack) { return maxDamage; }
    public int getMaxStackSize(ItemStack stack) { return maxStackSize; }
    public String getArmorTexture(ItemStack stack, Entity wearer, EquipmentSlot slot, String layer) { return null; }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;

        public Properties m_41487_(int size) {
            maxStackSize = size;
            return this;
        }

        public Properties m_41503_(int durability) {
            maxDamage = durability;
            return m_41487_(1);
        }
    }
}
