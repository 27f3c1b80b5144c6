/*
 * Four void elemental tools that share two rules. Each mends itself through VoidEquipment.repair
 * during inventory ticks, and each accepts any item tagged forge:ingots/void as repair material.
 * The class only holds them; ThaumicAdditions registers each by constructor reference.
 */
package lanvalio;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import tc4revival.content.ElementalAxeItem;
import tc4revival.content.ElementalHoeItem;
import tc4revival.content.ElementalPickaxeItem;
import tc4revival.content.ElementalShovelItem;
import tc4revival.content.VoidEquipment;

final class VoidTools {
    private VoidTools() {
    }

    /**
     * Any item in the shared forge:ingots/void tag counts, not one specific ingot.
     */
    private static final TagKey<Item> VOID_INGOTS = ItemTags.create(new ResourceLocation("forge", "ingots/void"));

    static class Pick extends ElementalPickaxeItem {
        @Override
        public void m_6883_(ItemStack stack, Level level, Entity holder, int slot, boolean selected) {
            // Repair happens only on the server side. The other three tools repeat this exact rule.
            if (!level.f_46443_) {
                // The holder is passed along, so repair runs whenever the stack ticks in its
                // inventory.
                VoidEquipment.repair(stack, holder);
            }
        }

        @Override
        public boolean m_6832_(ItemStack tool, ItemStack material) {
            // Only the material stack is checked; the tool stack itself is ignored.
            return material.m_204117_(VOID_INGOTS);
        }
    }

    /**
     * Same two overrides as Pick on the shovel base; a change to repair or material must be made
     * in all four classes.
     */
    static class Shovel extends ElementalShovelItem {
        @Override
        public void m_6883_(ItemStack stack, Level level, Entity holder, int slot, boolean selected) {
            if (!level.f_46443_) {
                VoidEquipment.repair(stack, holder);
            }
        }

        @Override
        public boolean m_6832_(ItemStack tool, ItemStack material) {
            return material.m_204117_(VOID_INGOTS);
        }
    }

    /**
     * Same overrides again, here on the axe base.
     */
    static class Axe extends ElementalAxeItem {
        @Override
        public void m_6883_(ItemStack stack, Level level, Entity holder, int slot, boolean selected) {
            if (!level.f_46443_) {
                VoidEquipment.repair(stack, holder);
            }
        }

        @Override
        public boolean m_6832_(ItemStack tool, ItemStack material) {
            return material.m_204117_(VOID_INGOTS);
        }
    }

    /**
     * Same overrides again, here on the hoe base.
     */
    static class Hoe extends ElementalHoeItem {
        @Override
        public void m_6883_(ItemStack stack, Level level, Entity holder, int slot, boolean selected) {
            if (!level.f_46443_) {
                VoidEquipment.repair(stack, holder);
            }
        }

        @Override
        public boolean m_6832_(ItemStack tool, ItemStack material) {
            return material.m_204117_(VOID_INGOTS);
        }
    }
}
