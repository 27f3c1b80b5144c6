/*
 * Armor item in two materials. Adaminite pieces give defense and a vis discount. Mithminite pieces
 * give more of both, plus one attribute bonus per piece through ItemAttributeModifierEvent. Both
 * helmets reveal nodes and popups. The static checks mithminite and wearing are what ClientSetup
 * and DressEffects use to decide whether a mithminite piece is in its own slot.
 */
package lanvalio;

import java.util.Locale;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import tc4revival.aspect.Aspect;
import tc4revival.content.RevealingGear;
import tc4revival.content.VisDiscountGear;

@Mod.EventBusSubscriber(modid = "lanvalio")
public class Dress extends ArmorItem implements RevealingGear, VisDiscountGear {
   enum Material implements ArmorMaterial {
      ADAMINITE(5, 8, 6, 4),
      MITHMINITE(8, 15, 10, 6);

      /**
       * Indexed by ArmorItem.Type ordinal, so the constructor's head, chest, legs, feet order must
       * match that enum.
       */
      private final int[] defense;

      Material(int head, int chest, int legs, int feet) {
         defense = new int[] {head, chest, legs, feet};
      }

      @Override
      public int m_266425_(ArmorItem.Type type) { return 0; }

      @Override
      public int m_7366_(ArmorItem.Type type) { return defense[type.ordinal()]; }

      @Override
      public int m_6646_() { return 40; }

      @Override
      public SoundEvent m_7344_() { return SoundEvents.f_11673_; }

      @Override
      public Ingredient m_6230_() {
         // Repair ingredient is the forge ingot tag named after the material, for example
         // forge:ingots/mithminite.
         return Ingredient.m_204132_(
            ItemTags.create(new ResourceLocation("forge", "ingots/" + m_6082_())));
      }

      @Override
      public String m_6082_() { return name().toLowerCase(Locale.ROOT); }

      @Override
      public float m_6651_() { return 8.0F; }

      @Override
      public float m_6649_() { return 0.0F; }
   }

   Dress(Material material, ArmorItem.Type type) {
      super(material, type, new Item.Properties().m_41487_(1));
   }

   @Override
   public boolean showNodes(ItemStack stack, LivingEntity wearer) {
      return m_266204_() == ArmorItem.Type.HELMET;
   }

   @Override
   public boolean showIngamePopups(ItemStack stack,
                                   LivingEntity wearer) {
      return m_266204_() == ArmorItem.Type.HELMET;
   }

   @Override
   public int visDiscount(ItemStack stack, Player wearer, Aspect aspect) {
      boolean mithminite = m_40401_() == Material.MITHMINITE;
      // Same for every aspect. A full mithminite set adds 15 + 20 + 15 + 10 = 60; a full adaminite
      // set adds 8 + 10 + 8 + 4 = 30.
      return switch (m_266204_()) {
         case HELMET, LEGGINGS -> mithminite ? 15 : 8;
         case CHESTPLATE -> mithminite ? 20 : 10;
         case BOOTS -> mithminite ? 10 : 4;
      };
   }

   @Override
   public String getArmorTexture(ItemStack stack, Entity wearer,
                                 EquipmentSlot slot, String layer) {
      // Leggings use layer _1 and every other slot uses _0, for example
      // lanvalio:textures/armor/adaminite_1.png.
      return "lanvalio:textures/armor/" + m_40401_().m_6082_()
         + (slot == EquipmentSlot.LEGS ? "_1.png" : "_0.png");
   }

   /**
    * True only for a mithminite Dress of exactly the given type; an adaminite piece or a piece of
    * another type gives false.
    */
   public static boolean mithminite(ItemStack stack, ArmorItem.Type type) {
      return stack.m_41720_() instanceof Dress dress && dress.m_40401_() == Material.MITHMINITE
         && dress.m_266204_() == type;
   }

   static boolean wearing(LivingEntity wearer, ArmorItem.Type type) {
      // Reads the stack in the slot mapped from the type, so the piece must be in its own slot to
      // count.
      return mithminite(wearer.m_6844_(type.m_266308_()), type);
   }

   private static AttributeModifier bonus(String id, String name, double amount,
                                          AttributeModifier.Operation operation) {
      // Each modifier has a constant UUID, so the same bonus keeps the same identity on every
      // query.
      return new AttributeModifier(UUID.fromString(id), name, amount, operation);
   }

   private static final AttributeModifier HEALTH = bonus("6d9fc731-af91-48d8-93db-474086598005",
      "Mithminite robe health", 20.0D, AttributeModifier.Operation.ADDITION);
   /**
    * MULTIPLY_BASE with 1.0 adds 100 percent of the attribute's base value, for example base 0.1
    * becomes 0.2 from this modifier.
    */
   private static final AttributeModifier LUCK = bonus("dea99946-f1a5-4318-a3db-867db17d1e05",
      "Mithminite hood luck", 1.0D, AttributeModifier.Operation.MULTIPLY_BASE);
   private static final AttributeModifier SPEED = bonus("6e9fc731-af91-48d8-a3db-474086598005",
      "Mithminite belt speed", 1.0D, AttributeModifier.Operation.MULTIPLY_BASE);
   /**
    * Plain addition: 0.5 is added to the Forge step-height attribute.
    */
   private static final AttributeModifier STEP = bonus("91d19946-f1a5-4318-a3db-867db17d1e05",
      "Mithminite boots step", 0.5D, AttributeModifier.Operation.ADDITION);

   @SubscribeEvent
   public static void attributes(ItemAttributeModifierEvent event) {
      // The event fires for every slot. Bonuses are added only when the queried slot is the
      // piece's own equipment slot, and only for mithminite.
      if (!(event.getItemStack().m_41720_() instanceof Dress dress)
         || dress.m_40401_() != Material.MITHMINITE || dress.m_40402_() != event.getSlotType()) return;
      // Exactly one bonus per piece type; the switch covers all four types.
      switch (dress.m_266204_()) {
         case HELMET -> event.addModifier(Attributes.f_22286_, LUCK);
         case LEGGINGS -> event.addModifier(Attributes.f_22279_, SPEED);
         case CHESTPLATE -> event.addModifier(Attributes.f_22276_, HEALTH);
         case BOOTS -> event.addModifier(ForgeMod.STEP_HEIGHT_ADDITION.get(), STEP);
      }
   }
}
