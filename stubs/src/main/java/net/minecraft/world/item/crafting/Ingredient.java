// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.function.*;

import net.minecraft.tags.*;
import net.minecraft.world.item.*;

public record Ingredient(TagKey<Item> tag) implements Predicate<ItemStack> {
    public static Ingredient m_204132_(TagKey<Item> tag) { return new Ingredient(tag); }

    @Override
    public boolean test(ItemStack stack) { return stack.m_204117_(tag); }
}
