/*
 * Client-only wiring on the mod bus: it routes prospecting packets to SoundingVeins, registers the
 * smelter screen and the jar renderer, and adds a sanity overlay drawn above all others. The
 * overlay needs the mithminite hood from Dress and a knowledge snapshot from ClientKnowledge, and
 * draws nothing without either. A nested subscriber on the default bus pins the field-of-view
 * modifier for mithminite leggings.
 */
package lanvalio;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import tc4revival.client.ClientKnowledge;
import tc4revival.client.LegacyGui;
import tc4revival.content.SanityGauge;
import tc4revival.content.TCItems;
import tc4revival.network.ElementalProspectingPacket;
import tc4revival.research.PlayerKnowledge;

import lanvalio.client.JarRenderer;
import lanvalio.client.SmelterScreen;
import lanvalio.client.SoundingVeins;

@Mod.EventBusSubscriber(modid = "lanvalio", value = Dist.CLIENT,
   bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientSetup {
   @SubscribeEvent
   public static void setup(FMLClientSetupEvent event) {
      ElementalProspectingPacket.addListener(SoundingVeins::accept);
      // enqueueWork runs the registration on the main thread after parallel setup.
      event.enqueueWork(() -> MenuScreens.m_96206_(ThaumicAdditions.SMELTER_MENU.get(),
         (menu, inventory, title) -> new SmelterScreen(menu, inventory, title)));
   }

   @SubscribeEvent
   public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
      event.registerBlockEntityRenderer(ThaumicAdditions.JAR_ENTITY.get(), JarRenderer::new);
   }

   @SubscribeEvent
   public static void overlays(RegisterGuiOverlaysEvent event) {
      ResourceLocation hud = ThaumicAdditions.id("textures/gui/sanity_hud.png");
      event.registerAboveAll("sanity", (gui, graphics, partial, width, height) -> {
         Minecraft minecraft = Minecraft.m_91087_();
         LocalPlayer player = minecraft.f_91074_;
         // Nothing is drawn without a player, while f_91080_ is set, or while the f_92062_ option
         // flag is on.
         if (player == null || minecraft.f_91080_ != null || minecraft.f_91066_.f_92062_) return;
         // The gauge needs the mithminite hood and is hidden while either m_21205_ or m_21206_
         // holds the sanity checker.
         if (!Dress.wearing(player, ArmorItem.Type.HELMET) || player.m_21205_().m_150930_(TCItems.SANITY_CHECKER.get())
            || player.m_21206_().m_150930_(TCItems.SANITY_CHECKER.get())) return;
         ClientKnowledge.displaySnapshot().ifPresent(knowledge -> {
            SanityGauge gauge = SanityGauge.of(
               knowledge.warp(PlayerKnowledge.WarpKind.PERMANENT),
               knowledge.warp(PlayerKnowledge.WarpKind.STICKY),
               knowledge.warp(PlayerKnowledge.WarpKind.TEMPORARY));
            // Layering order matters: background from u 152, then the bar slices, then the frame
            // from u 176 on top.
            LegacyGui.blit(graphics, hud, 1, 1, 152, 0, 20, 76);
            // The bar is 48 pixels tall, starting at y 21. Slices stack downward from the gap. For
            // example, gap 10, temporary 5 and sticky 8 give rows 31 to 35, then 36 to 43, then
            // the rest from 44 down to 68.
            int top = gauge.gap();
            if (gauge.temporary() > 0) {
               graphics.m_280246_(1.0F, 0.5F, 1.0F, 1.0F);
               // The texture row equals the offset top, so each slice samples the same part of the
               // bar it covers on screen.
               LegacyGui.blit(graphics, hud, 7, 21 + top, 200, top, 8, gauge.temporary());
               top += gauge.temporary();
            }
            if (gauge.sticky() > 0) {
               graphics.m_280246_(0.75F, 0.0F, 0.75F, 1.0F);
               LegacyGui.blit(graphics, hud, 7, 21 + top, 200, top, 8, gauge.sticky());
               top += gauge.sticky();
            }
            // Whatever is left of the 48 rows is filled last. When the slices already reach 48,
            // this step is skipped.
            if (top < 48) {
               graphics.m_280246_(0.5F, 0.0F, 0.5F, 1.0F);
               LegacyGui.blit(graphics, hud, 7, 21 + top, 200, top, 8, 48 - top);
            }
            // Reset to all ones so the m_280246_ values set for the slices do not carry over to
            // the frame and marker.
            graphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
            LegacyGui.blit(graphics, hud, 1, 1, 176, 0, 20, 76);
            // The extra 20 by 16 piece is drawn only when the gauge reports saturation.
            if (gauge.saturated()) LegacyGui.blit(graphics, hud, 1, 1, 216, 0, 20, 16);
         });
      });
   }

   @Mod.EventBusSubscriber(modid = "lanvalio", value = Dist.CLIENT)
   public static class FieldOfView {
      /**
       * Registered without a bus argument, so this nested class listens on the default game bus,
       * where this event is posted.
       */
      @SubscribeEvent
      public static void movement(ComputeFovModifierEvent event) {
         // Fixing the modifier at 1.0 replaces whatever value the event computed, including any
         // change from the leggings' speed modifier.
         if (Dress.wearing(event.getPlayer(), ArmorItem.Type.LEGGINGS)) event.setNewFovModifier(1.0F);
      }
   }
}
