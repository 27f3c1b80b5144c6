/*
 * Smelter block and its alchemy-furnace entity. The block ticks the entity only when f_46443_ is
 * false. The entity raises capacity and speed, shortens the export interval and caps alembics. Its
 * smeltedYield adds random extra points of each smelted aspect, at the block's bonus percentage,
 * limited by the capacity still free.
 */
package lanvalio;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import tc4revival.aspect.Aspect;
import tc4revival.aspect.AspectAmounts;
import tc4revival.content.AlchemyFurnaceBlockEntity;

import thaumicfutures.expansion.RestoredSmelter;

/** Smelter block whose alchemy-furnace entity may yield bonus aspects. */
public class MetalSmelter extends RestoredSmelter.Device {
   /** Percentage chance, per smelted aspect point, of one extra point of that aspect. */
   final int bonusPercent;

   MetalSmelter(int bonusPercent) {
      this.bonusPercent = bonusPercent;
   }

   @Override
   public BlockEntity m_142194_(BlockPos pos, BlockState state) {
      return new Entity(pos, state);
   }

   @Override
   public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                 BlockEntityType<T> type) {
      // No ticker is returned when f_46443_ is true. Otherwise m_152132_ ticks only when the type
      // matches the smelter entity type.
      return level.f_46443_ ? null
         : m_152132_(type, ThaumicAdditions.SMELTER_ENTITY.get(),
         (world, pos, block, entity) -> entity.tick());
   }

   /** Alchemy furnace with a larger vis pool, faster smelting and export, and a bonus yield. */
   public static class Entity extends AlchemyFurnaceBlockEntity {
      public Entity(BlockPos pos, BlockState state) {
         super(ThaumicAdditions.SMELTER_ENTITY.get(), pos, state);
      }

      @Override
      public int capacity() {
         return 400;
      }

      @Override
      protected double smeltingSpeed() {
         return 4.0D;
      }

      @Override
      public int exportInterval() {
         // A quarter of the inherited interval, never below one: 20 becomes 5, and 3 would become
         // 0 and is raised to 1.
         return Math.max(1, super.exportInterval() / 4);
      }

      @Override
      public int alembicLimit() {
         return 10;
      }

      @Override
      public Component m_5446_() {
         return Component.m_237115_(m_58900_().m_60734_().m_7705_());
      }

      @Override
      public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
         return new SmelterMenu(id, inventory, this);
      }

      @Override
      protected AspectAmounts smeltedYield(AspectAmounts input) {
         AspectAmounts out = input.copy();
         // The cast assumes the entity sits on a MetalSmelter block. Any other block throws
         // ClassCastException.
         int chance = ((MetalSmelter) m_58900_().m_60734_()).bonusPercent;
         // Free space after this batch. For example, vis 350 and an input total of 40 leave room
         // 10, so at most 10 bonus points can be added.
         int room = capacity() - vis() - (int) input.total();
         // With no chance or no room, the copy is returned unchanged.
         if (chance == 0 || room <= 0) return out;
         for (Aspect aspect : input.aspects()) {
            // Vitium never earns a bonus point.
            if (aspect.tag().equals("vitium")) continue;
            for (int i = 0; i < input.amount(aspect) && room > 0; ++i)
               if (f_58857_.f_46441_.m_188503_(100) < chance) {
                  out.add(aspect, 1);
                  --room;
               }
         }
         return out;
      }
   }
}
