/*
 * Applies the effects of mithminite armor to players, reading each piece through Dress.wearing.
 * The end-phase player tick pushes boot wearers on both sides. On the server only, it also runs
 * flight handling and the hood, robe and full-set effects. Flight handling records what it granted
 * in two keys in the player's persistent data, and logout replays it with both pieces off so those
 * grants are undone. Separate handlers add the jump boost, cancel falls, block matching attacks
 * and repair damaged items from experience pickups.
 */
package lanvalio;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lanvalio")
public final class DressEffects {
   private static final String FLIGHT = "LanvaLioGrantedFlight";
   private static final String FLIGHT_SPEED = "LanvaLioPreviousFlightSpeed";

   @SubscribeEvent
   public static void tick(TickEvent.PlayerTickEvent event) {
      // Only the END phase is handled, so each tick's work runs once rather than twice.
      if (event.phase != TickEvent.Phase.END) return;
      Player player = event.player;
      boolean boots = Dress.wearing(player, ArmorItem.Type.BOOTS);
      // Runs before the ServerPlayer check, so it acts on both sides. It needs the boots, a clear
      // f_35935_ ability flag, a positive f_20902_, and m_20096_ or m_20069_. The push is 0.03 in
      // the m_20069_ case and 0.06 otherwise.
      if (boots && !player.m_150110_().f_35935_ && player.f_20902_ > 0.0F
         && (player.m_20096_() || player.m_20069_()))
         player.m_19920_(player.m_20069_() ? 0.03F : 0.06F, new Vec3(0.0D, 0.0D, 1.0D));

      if (!(player instanceof ServerPlayer serverPlayer)) return;
      boolean hood = Dress.wearing(player, ArmorItem.Type.HELMET);
      boolean robe = Dress.wearing(player, ArmorItem.Type.CHESTPLATE);
      boolean belt = Dress.wearing(player, ArmorItem.Type.LEGGINGS);
      flight(serverPlayer, robe, belt);

      // Refreshed when f_19797_ is a multiple of 10. The durations of 31 and 299 exceed that
      // interval, so the effects are renewed before they run out.
      if (hood && player.f_19797_ % 10 == 0) {
         if (player.m_5842_())
            player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 31, 0, true, false));
         // Counted as dark when the light at the player's position is below 7.
         boolean dark = player.m_9236_().m_46803_(player.m_20183_()) < 7;
         ItemStack helmet = player.m_6844_(ArmorItem.Type.HELMET.m_266308_());
         // With the AimNightVision flag set, a lit spot can still count as dark when the block
         // looked at within 12 blocks has light below 3 on its hit face.
         if (!dark && helmet.m_41782_() && helmet.m_41783_().m_128471_("AimNightVision")) {
            if (player.m_19907_(12.0D, 1.0F, false) instanceof BlockHitResult hit
               && hit.m_6662_() == HitResult.Type.BLOCK)
               dark = player.m_9236_().m_46803_(hit.m_82425_().m_121945_(hit.m_82434_())) < 3;
         }
         if (dark)
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 299, 0, true, false));
      }
      if (robe && player.m_6060_()) {
         player.m_20095_();
         player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 119, 0, true, false));
      }
      if (hood && robe && belt && boots && player.f_19797_ % 20 == 0)
         for (MobEffectInstance effect : List.copyOf(player.m_21220_()))
            if (effect.m_19544_().m_19483_() == MobEffectCategory.HARMFUL)
               player.m_21195_(effect.m_19544_());
   }

   /**
    * The FLIGHT marker records that flight was granted here, so only granted flight is revoked.
    * In creative or spectator mode the ability flags stay, though the marker is still cleared.
    */
   private static void flight(ServerPlayer player, boolean robe, boolean belt) {
      CompoundTag data = player.getPersistentData();
      Abilities abilities = player.m_150110_();
      boolean changed = false;
      // Flight is granted only when f_35936_ is not already set. Flight allowed by something else
      // never gets the marker and is never revoked here.
      if (robe && player.m_6084_() && !player.m_5833_() && !abilities.f_35936_) {
         data.m_128379_(FLIGHT, true);
         abilities.f_35936_ = true;
         changed = true;
      } else if ((!robe || !player.m_6084_()) && data.m_128441_(FLIGHT)) {
         data.m_128473_(FLIGHT);
         // The marker is removed either way. The flags are cleared only outside the m_7500_ and
         // m_5833_ cases.
         if (!player.m_7500_() && !player.m_5833_()) {
            abilities.f_35936_ = false;
            abilities.f_35935_ = false;
            changed = true;
         }
      }
      // The speed before doubling is stored once. For example, 0.05 is saved and becomes 0.1 while
      // the belt stays on.
      if (belt && player.m_6084_() && !data.m_128441_(FLIGHT_SPEED)) {
         data.m_128350_(FLIGHT_SPEED, abilities.m_35942_());
         abilities.m_35943_(abilities.m_35942_() * 2.0F);
         changed = true;
      } else if ((!belt || !player.m_6084_()) && data.m_128441_(FLIGHT_SPEED)) {
         float previous = data.m_128457_(FLIGHT_SPEED);
         // Restored only if the speed is still exactly double the saved value; if something else
         // changed it meanwhile, the current speed is kept.
         if (abilities.m_35942_() == previous * 2.0F) abilities.m_35943_(previous);
         data.m_128473_(FLIGHT_SPEED);
         changed = true;
      }
      // m_6885_ is called at most once per pass, and only when a flag or speed actually changed.
      if (changed) player.m_6885_();
   }

   @SubscribeEvent
   public static void logout(PlayerEvent.PlayerLoggedOutEvent event) {
      // Passing false for both pieces undoes whatever the two markers record, as if the robe and
      // belt were taken off.
      if (event.getEntity() instanceof ServerPlayer player) flight(player, false, false);
   }

   @SubscribeEvent
   public static void jump(LivingEvent.LivingJumpEvent event) {
      if (Dress.wearing(event.getEntity(), ArmorItem.Type.BOOTS))
         event.getEntity().m_20256_(event.getEntity().m_20184_().m_82520_(0.0D, 0.275D, 0.0D));
   }

   @SubscribeEvent
   public static void fall(LivingFallEvent event) {
      // Cancelling the whole event skips the fall, not just part of its damage.
      if (Dress.wearing(event.getEntity(), ArmorItem.Type.BOOTS)) event.setCanceled(true);
   }

   @SubscribeEvent
   public static void fire(LivingAttackEvent event) {
      // Runs only when f_46443_ is false. Matching attacks on a mithminite robe wearer are
      // cancelled outright and the same 119-tick effect as in the tick is applied.
      if (!event.getEntity().m_9236_().f_46443_ && event.getSource().m_269533_(DamageTypeTags.f_268745_)
         && Dress.wearing(event.getEntity(), ArmorItem.Type.CHESTPLATE)) {
         event.setCanceled(true);
         event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19607_, 119, 0, true, false));
      }
   }

   @SubscribeEvent
   public static void experience(PlayerXpEvent.PickupXp event) {
      Player player = event.getEntity();
      if (player.m_9236_().f_46443_ || !Dress.wearing(player, ArmorItem.Type.HELMET)) return;
      // Each damageable stack loses orb-value damage, clamped at zero: damage 7 with an orb of 3
      // becomes 4, damage 2 with an orb of 5 becomes 0.
      for (ItemStack item : player.m_6167_())
         if (item.m_41768_())
            item.m_41721_(Math.max(0, item.m_41773_() - event.getOrb().m_20801_()));
   }
}
