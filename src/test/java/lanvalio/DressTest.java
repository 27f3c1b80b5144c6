package lanvalio;

import static lanvalio.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;

import org.junit.jupiter.api.Test;

class DressTest {
    static ServerPlayer server(String metal, String... parts) {
        return wear(new ServerPlayer(new Level(false, 1)), metal, parts);
    }

    static void tick(Player player) {
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        player.f_19797_++;
    }

    static boolean has(Player player, MobEffect effect) {
        return player.m_21220_().stream().anyMatch(instance -> instance.m_19544_() == effect);
    }

    @Test
    void armour() {
        int[] defense = { 5, 8, 6, 4, 8, 15, 10, 6 };
        int i = 0;
        for (var metal : List.of("adaminite", "mithminite")) {
            int discount = 0;
            for (var part : List.of("hood", "robe", "belt", "boots")) {
                var stack = stack(metal + "_" + part);
                var dress = (Dress) stack.m_41720_();
                assertEquals(defense[i++], dress.m_40401_().m_7366_(dress.m_266204_()));
                assertEquals("lanvalio:textures/armor/" + metal + (part.equals("belt") ? "_1.png" : "_0.png"),
                        dress.getArmorTexture(stack, null, dress.m_40402_(), null));
                assertEquals(part.equals("hood"), dress.showNodes(stack, null) && dress.showIngamePopups(stack, null));
                assertTrue(dress.m_6832_(stack, stack(metal + "_ingot")) && !dress.m_6832_(stack, stack("mithrillium_ingot")));
                discount += dress.visDiscount(stack, null, null);
            }
            assertEquals(i * 30 / 4, discount);
        }
    }

    @Test
    void attributeBonuses() {
        Map.of("hood", Attributes.f_22286_, "belt", Attributes.f_22279_, "robe", Attributes.f_22276_,
                "boots", ForgeMod.STEP_HEIGHT_ADDITION.get()).forEach((part, attribute) -> {
            for (var slot : EquipmentSlot.values()) {
                var stack = stack("mithminite_" + part);
                assertEquals(slot == ((ArmorItem) stack.m_41720_()).m_40402_() ? Set.of(attribute) : Set.of(),
                        post(new ItemAttributeModifierEvent(stack, slot)).getModifiers().keySet());
                assertEquals(Map.of(), post(new ItemAttributeModifierEvent(stack("adaminite_" + part), slot)).getModifiers());
            }
        });
    }

    @Test
    void boots() {
        for (var level : List.of(new Level(false, 1), new Level(true, 1))) {
            for (var metal : List.of("mithminite", "adaminite")) {
                var player = wear(new Player(level), metal, "boots");
                var worn = metal.equals("mithminite");
                player.f_20902_ = 1;
                tick(player);
                player.f_19861_ = true;
                tick(player);
                level.m_46597_(BlockPos.f_121853_, Blocks.f_49990_.m_49966_());
                player.f_19861_ = false;
                tick(player);
                level.m_46597_(BlockPos.f_121853_, Blocks.f_50016_.m_49966_());
                post(new LivingEvent.LivingJumpEvent(player));
                assertEquals(worn ? 0.09 : 0, player.m_20184_().f_82481_, 1e-6);
                assertEquals(worn ? 0.275 : 0, player.m_20184_().f_82480_, 1e-6);
                assertEquals(worn, post(new LivingFallEvent(player)).isCanceled());
            }
        }
    }

    @Test
    void robe() {
        var creative = server("mithminite", "robe");
        creative.m_150110_().f_35937_ = true;
        var flier = server("mithminite", "robe");
        flier.m_150110_().f_35936_ = true;
        var player = server("mithminite", "robe");
        for (var each : List.of(creative, flier, player)) {
            tick(each);
            assertTrue(each.m_150110_().f_35936_);
            each.m_150110_().f_35935_ = true;
            each.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
            tick(each);
            assertEquals(each != player, each.m_150110_().f_35936_ && each.m_150110_().f_35935_);
        }
        player = server("mithminite", "robe");
        player.m_20254_(5);
        tick(player);
        assertTrue(!player.m_6060_() && has(player, MobEffects.f_19607_));
        var lava = new DamageSource(new ResourceLocation("lava"));
        assertTrue(post(new LivingAttackEvent(player, lava)).isCanceled());
        assertFalse(post(new LivingAttackEvent(player, new DamageSource(new ResourceLocation("fall")))).isCanceled());
        assertFalse(post(new LivingAttackEvent(wear(new Player(new Level(true, 1)), "mithminite", "robe"), lava)).isCanceled());
    }

    @Test
    void belt() {
        var player = server("mithminite", "belt");
        tick(player);
        assertEquals(0.1F, player.m_150110_().m_35942_());
        assertEquals(1.0F, post(new ComputeFovModifierEvent(player, 1.3F)).getNewFovModifier());
        player.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
        tick(player);
        assertEquals(0.05F, player.m_150110_().m_35942_());
        assertEquals(1.3F, post(new ComputeFovModifierEvent(player, 1.3F)).getNewFovModifier());
        tick(wear(player, "mithminite", "belt"));
        player.m_150110_().m_35943_(0.3F);
        player.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
        tick(player);
        assertEquals(0.3F, player.m_150110_().m_35942_());
    }

    @Test
    void hood() {
        var player = server("mithminite", "hood");
        var level = player.m_9236_();
        level.m_46597_(new BlockPos(0, 1, 0), Blocks.f_49990_.m_49966_());
        level.m_46597_(new BlockPos(0, 1, 5), state("mithrillium_block"));
        player.m_6844_(EquipmentSlot.HEAD).m_41784_().m_128379_("AimNightVision", true);
        for (int light : new int[] { 3, 2 }) {
            level.light.put(new BlockPos(0, 1, 4), light);
            tick(player);
            player.f_19797_ += 9;
            assertEquals(light == 2, has(player, MobEffects.f_19611_));
        }
        assertTrue(has(player, MobEffects.f_19608_));
        var tool = stack("void_elemental_pickaxe");
        tool.m_41721_(10);
        for (var wearer : List.of(player, server("adaminite", "hood"))) {
            wearer.m_8061_(EquipmentSlot.MAINHAND, tool);
            post(new PlayerXpEvent.PickupXp(wearer, new ExperienceOrb(level, 0, 0, 0, 4)));
        }
        assertEquals(6, tool.m_41773_());
    }

    @Test
    void fullSetAndLogout() {
        var poison = new MobEffect(MobEffectCategory.HARMFUL);
        for (var metal : List.of("mithminite", "adaminite")) {
            var player = server(metal, "hood", "robe", "belt", "boots");
            player.m_7292_(new MobEffectInstance(poison, 100, 0, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 100, 0, false, true));
            player.f_19797_ = 19;
            tick(player);
            assertTrue(has(player, poison));
            tick(player);
            assertEquals(metal.equals("adaminite"), has(player, poison));
            assertTrue(has(player, MobEffects.f_19611_));
            post(new PlayerEvent.PlayerLoggedOutEvent(player));
            assertFalse(player.m_150110_().f_35936_);
            assertEquals(0.05F, player.m_150110_().m_35942_());
        }
    }
}
