package lanvalio;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.util.*;
import javax.imageio.ImageIO;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.*;

import net.minecraft.Util;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.javafmlmod.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import lanvalio.client.SmelterScreen;
import tc4revival.aspect.*;
import tc4revival.client.ClientKnowledge;
import tc4revival.client.TCRenderTypes;
import tc4revival.content.*;
import tc4revival.network.ElementalProspectingPacket;
import tc4revival.research.PlayerKnowledge;
import thaumcraft.api.client.ClientAspectViews;
import thaumcraft.api.equipment.BootsBehaviorProviders;
import thaumcraft.api.resources.ExternalResourceConverters;
import thaumcraft.api.visnet.VisNetHandler;

/** The mod's jobs, each through the mod as the stand-in loader loads it. */
class ModTest {
    static {
        load();
    }

    static void load() {
        try {
            StandInLoader.load(Dist.CLIENT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static ItemStack stack(String name) {
        return new ItemStack(ThaumicAdditions.item(name));
    }

    static BlockState state(String name) {
        return ((BlockItem) ThaumicAdditions.item(name)).m_40614_().m_49966_();
    }

    static <P extends Player> P wear(P player, String metal, String... parts) {
        for (var part : parts) player.m_8061_(((ArmorItem) stack(metal + "_" + part).m_41720_()).m_40402_(), stack(metal + "_" + part));
        return player;
    }

    static <E extends Event> E post(E event) {
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    // The mod registers its content.
    @Test
    void theModRegistersItsContent() {
        var names = new ArrayList<String>();
        for (var metal : ThaumicAdditions.METALS) {
            for (var shape : List.of("nugget", "ingot", "plate", "block")) names.add(metal + "_" + shape);
        }
        names.addAll(List.of("thaumium_plate", "void_plate", "adaminite_fabric", "mithminite_fabric", "mithrillium_resonator",
                "mithminite_blade", "mithminite_handle", "jar_brass", "jar_thaumium", "jar_eldritch", "jar_mithrillium", "jar_adaminite",
                "jar_mithminite", "mithrillium_smelter", "adaminite_smelter", "mithminite_smelter", "void_elemental_pickaxe",
                "void_elemental_shovel", "void_elemental_axe", "void_elemental_hoe", "vis_scribing_tools"));
        for (var metal : List.of("adaminite_", "mithminite_")) List.of("hood", "robe", "belt", "boots").forEach(part -> names.add(metal + part));
        var ids = names.stream().map(ThaumicAdditions::id).toList();
        assertEquals(ids, List.copyOf(ForgeRegistries.ITEMS.getKeys()));
        int jar = 0;
        var bonus = new ArrayList<Integer>();
        for (var id : ForgeRegistries.BLOCKS.getKeys()) {
            var block = ForgeRegistries.BLOCKS.getValue(id);
            assertSame(block, ((BlockItem) ForgeRegistries.ITEMS.getValue(id)).m_40614_());
            assertEquals(block instanceof ReinforcedJar, ThaumicAdditions.JAR_ENTITY.get().m_155262_(block.m_49966_()));
            assertEquals(block instanceof MetalSmelter, ThaumicAdditions.SMELTER_ENTITY.get().m_155262_(block.m_49966_()));
            if (block instanceof ReinforcedJar reinforced) assertEquals(128 << jar++, reinforced.capacity);
            if (block instanceof MetalSmelter smelter) bonus.add(smelter.bonusPercent);
        }
        assertEquals(List.of(6, 5, 20, 35), List.of(jar, bonus.get(0), bonus.get(1), bonus.get(2)));
        assertEquals(4096, ((ReinforcedJar.PortableItem) ThaumicAdditions.item("jar_mithminite")).capacity());
        assertEquals("[lanvalio:reinforced_jar, lanvalio:metal_smelter]", ForgeRegistries.BLOCK_ENTITY_TYPES.getKeys().toString());
        assertSame(ThaumicAdditions.SMELTER_MENU.get(), ForgeRegistries.MENU_TYPES.getValue(ThaumicAdditions.id("metal_smelter")));
        var tab = Registries.f_279569_.getValue(ThaumicAdditions.id("additions"));
        assertEquals("itemGroup.lanvalio", tab.m_40786_().key());
        assertSame(ThaumicAdditions.item("mithrillium_ingot"), tab.m_40787_().m_41720_());
        assertEquals(ids, tab.m_261235_().stream().map(ItemStack::m_41720_).map(ForgeRegistries.ITEMS::getKey).toList());
    }

    // The book background converter and the boots' air movement.
    static byte[] image(String format, int... row) throws IOException {
        var image = new BufferedImage(row.length, 1, format.equals("png") ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < row.length; x++) image.setRGB(x, 0, row[x]);
        var out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    @Test
    void bookBackground() throws Exception {
        var files = new HashMap<String, byte[]>();
        load();
        ExternalResourceConverters.convert(files);
        assertEquals(Map.of(), files);
        var gui = "assets/lanvalio/textures/gui/";
        files.put(gui + "thaumonomicon_back.jpg", image("jpg", 0xFF0000, 0xFF0000, 0xFF0000, 0xFF0000, 0xFF0000, 0xFF0000));
        assertThrows(IllegalStateException.class, () -> ExternalResourceConverters.convert(files));
        files.put(gui + "gui_research_back_over.png", new byte[] { 1, 2, 3 });
        assertThrows(IllegalStateException.class, () -> ExternalResourceConverters.convert(files));
        files.put(gui + "gui_research_back_over.png", image("png", 0xFF0000FF, 0));
        ExternalResourceConverters.convert(files);
        var back = ImageIO.read(new ByteArrayInputStream(files.get(gui + "thaumonomicon_back.png")));
        assertEquals(List.of(6, 1, 0xFF0000FF), List.of(back.getWidth(), back.getHeight(), back.getRGB(2, 0)));
        assertTrue((back.getRGB(3, 0) & 0xFFFF) < 0x4040 && (back.getRGB(3, 0) >> 16 & 0xFF) > 0xC0);
    }

    @Test
    void mithminiteBootsAirSpeed() {
        var player = new Player(new Level(false, 1));
        assertEquals(Optional.empty(), BootsBehaviorProviders.airSpeed(player, 0.02F));
        assertEquals(Optional.empty(), BootsBehaviorProviders.airSpeed(wear(player, "adaminite", "boots"), 0.02F));
        wear(player, "mithminite", "boots").f_20902_ = 1;
        assertEquals(0.05F, BootsBehaviorProviders.airSpeed(player, 0.02F).get());
        player.f_19861_ = true;
        assertEquals(0.02F, BootsBehaviorProviders.airSpeed(player, 0.02F).get());
        player.f_19861_ = false;
        player.m_150110_().f_35935_ = true;
        assertEquals(0.02F, BootsBehaviorProviders.airSpeed(player, 0.02F).get());
        player.m_150110_().f_35935_ = false;
        player.f_20902_ = 0;
        assertEquals(0.02F, BootsBehaviorProviders.airSpeed(player, 0.02F).get());
    }

    // Mithminite and adaminite robes.
    static ServerPlayer server(String metal, String... parts) {
        return wear(new ServerPlayer(new Level(false, 1)), metal, parts);
    }

    static <P extends Player> P tick(P player) {
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player)).player.f_19797_++;
        return player;
    }

    static boolean has(Player player, MobEffect effect) {
        return player.m_21220_().stream().anyMatch(instance -> instance.m_19544_() == effect);
    }

    @Test
    void armour() {
        var found = new ArrayList<>();
        for (var name : List.of("adaminite_hood", "adaminite_robe", "adaminite_belt", "adaminite_boots", "mithminite_hood", "mithminite_robe",
                "mithminite_belt", "mithminite_boots")) {
            var stack = stack(name);
            var dress = (Dress) stack.m_41720_();
            found.addAll(List.of(dress.m_40401_().m_7366_(dress.m_266204_()), dress.visDiscount(stack, null, null),
                    dress.getArmorTexture(stack, null, dress.m_40402_(), null), dress.showNodes(stack, null) && dress.showIngamePopups(stack, null)));
            assertTrue(dress.m_6832_(stack, stack(name.split("_")[0] + "_ingot")) && !dress.m_6832_(stack, stack("mithrillium_ingot")));
        }
        var armor = "lanvalio:textures/armor/";
        assertEquals(List.of(5, 8, armor + "adaminite_0.png", true, 8, 10, armor + "adaminite_0.png", false, 6, 8, armor + "adaminite_1.png", false,
                4, 4, armor + "adaminite_0.png", false, 8, 15, armor + "mithminite_0.png", true, 15, 20, armor + "mithminite_0.png", false,
                10, 15, armor + "mithminite_1.png", false, 6, 10, armor + "mithminite_0.png", false), found);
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
                player.f_20902_ = 1;
                tick(player).f_19861_ = true;
                tick(player).f_19861_ = false;
                level.m_46597_(BlockPos.f_121853_, Blocks.f_49990_.m_49966_());
                tick(player);
                level.m_46597_(BlockPos.f_121853_, Blocks.f_50016_.m_49966_());
                post(new LivingEvent.LivingJumpEvent(player));
                var worn = metal.equals("mithminite");
                assertEquals(List.of(worn ? 90L : 0L, worn ? 275L : 0L), List.of(Math.round(player.m_20184_().f_82481_ * 1000), Math.round(player.m_20184_().f_82480_ * 1000)));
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
            tick(each).m_150110_().f_35935_ = each.m_150110_().f_35936_;
            each.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
            assertEquals(each != player, tick(each).m_150110_().f_35936_ && each.m_150110_().f_35935_);
        }
        player = server("mithminite", "robe");
        player.m_20254_(5);
        assertTrue(!tick(player).m_6060_() && has(player, MobEffects.f_19607_));
        assertTrue(post(new LivingAttackEvent(player, new DamageSource(new ResourceLocation("lava")))).isCanceled());
        assertFalse(post(new LivingAttackEvent(player, new DamageSource(new ResourceLocation("fall")))).isCanceled());
    }

    @Test
    void belt() {
        var player = tick(server("mithminite", "belt"));
        assertEquals(List.of(0.1F, 1.0F), List.of(player.m_150110_().m_35942_(), post(new ComputeFovModifierEvent(player, 1.3F)).getNewFovModifier()));
        player.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
        assertEquals(0.05F, tick(player).m_150110_().m_35942_());
        tick(wear(player, "mithminite", "belt")).m_150110_().m_35943_(0.3F);
        player.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
        assertEquals(List.of(0.3F, 1.3F), List.of(tick(player).m_150110_().m_35942_(), post(new ComputeFovModifierEvent(player, 1.3F)).getNewFovModifier()));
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
            tick(player).f_19797_ += 9;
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
            assertTrue(has(tick(player), poison));
            assertEquals(List.of(metal.equals("adaminite"), true), List.of(has(tick(player), poison), has(player, MobEffects.f_19611_)));
            post(new PlayerEvent.PlayerLoggedOutEvent(player));
            assertEquals(List.of(false, 0.05F), List.of(player.m_150110_().f_35936_, player.m_150110_().m_35942_()));
        }
    }

    // Reinforced jars and their renderer.
    static final Aspect ORDO = new Aspect("ordo");
    final Level level = new Level(false, 1);
    final Map<RenderType, BufferBuilder> buffers = new HashMap<>();
    final MultiBufferSource source = type -> buffers.computeIfAbsent(type, key -> new BufferBuilder(64));

    static class Tube extends BlockEntity implements EssentiaTransport {
        Tube() {
            super(null, BlockPos.f_121853_.m_7494_(), null);
        }

        public boolean connectable(Direction face) {
            return face == Direction.DOWN;
        }

        public Aspect essentiaType(Direction face) {
            return ORDO;
        }

        public int takeEssentia(Aspect aspect, int amount, Direction face) {
            return amount;
        }
    }

    static ItemStack filled(String name, int amount, String filter) {
        var stack = stack(name);
        if (amount > 0) AspectNbt.write(stack.m_41784_(), new AspectAmounts().add(ORDO, amount));
        if (filter != null) stack.m_41784_().m_128359_("AspectFilter", filter);
        return stack;
    }

    ReinforcedJar.Entity jar(String name, int amount, String filter) {
        level.m_46597_(BlockPos.f_121853_, state(name));
        var jar = (ReinforcedJar.Entity) level.m_7702_(BlockPos.f_121853_);
        jar.readItem(filled(name, amount, filter));
        return jar;
    }

    @Test
    void capacityAndSignal() {
        var signals = new ArrayList<Integer>();
        for (int amount : new int[] { 0, 1, 64, 128 }) {
            jar("jar_brass", amount, null);
            signals.add(state("jar_brass").m_60734_().m_6782_(null, level, BlockPos.f_121853_));
        }
        assertEquals(List.of(0, 1, 8, 15, 128, 4096), List.of(signals.get(0), signals.get(1), signals.get(2), signals.get(3),
                jar("jar_brass", 0, null).capacity(), jar("jar_mithminite", 0, null).capacity()));
    }

    @Test
    void ticking() {
        var jar = jar("jar_brass", 0, null);
        var block = (ReinforcedJar) jar.m_58900_().m_60734_();
        assertNull(block.m_142354_(new Level(true, 1), jar.m_58900_(), ThaumicAdditions.JAR_ENTITY.get()));
        level.m_151523_(new Tube());
        block.m_142354_(level, jar.m_58900_(), ThaumicAdditions.JAR_ENTITY.get()).m_155252_(level, BlockPos.f_121853_, jar.m_58900_(), jar);
        assertEquals(List.of(ORDO, 1), List.of(jar.aspect(), jar.amount()));
    }

    @Test
    void itemForm() {
        var stack = jar("jar_mithminite", 300, "ordo").asItem();
        var copy = jar("jar_mithminite", 0, null);
        copy.readItem(stack);
        var item = stack.m_41720_();
        assertEquals(List.of(ORDO, 300, ORDO, 1, 1, 64), List.of(copy.aspect(), copy.amount(), copy.filter(), item.getMaxStackSize(stack),
                item.getMaxStackSize(jar("jar_brass", 0, "ordo").asItem()), item.getMaxStackSize(jar("jar_brass", 0, null).asItem())));
    }

    void assertJarDrawn(int light, float top) {
        var liquid = buffers.get(TCRenderTypes.ESSENTIA_LIQUID).vertices;
        var view = ClientAspectViews.view(ORDO);
        var xs = liquid.stream().mapToDouble(BufferBuilder.Vertex::x).summaryStatistics();
        var ys = liquid.stream().mapToDouble(BufferBuilder.Vertex::y).summaryStatistics();
        var last = liquid.get(23);
        assertEquals(List.of(24, 0.25, 0.75, 0.0725F, top, view.color() >> 8 & 0xFF, light), List.of(liquid.size(), xs.getMin(), xs.getMax(),
                (float) ys.getMin(), (float) ys.getMax(), last.color()[1], last.light()));
        assertEquals(4, buffers.get(TCRenderTypes.worldTranslucent(ThaumicAdditions.id("textures/models/label.png"))).vertices.size());
        assertEquals(view.color() & 0xFF, buffers.get(TCRenderTypes.worldTranslucent(view.texture())).vertices.get(0).color()[2]);
    }

    @Test
    void blockRenderer() {
        var jar = jar("jar_brass", 0, null);
        var renderer = Minecraft.m_91087_().m_167982_().m_112265_(jar);
        renderer.m_6922_(jar, 0, new PoseStack(), source, 100, 0);
        assertEquals(Map.of(), buffers);
        jar.readItem(filled("jar_brass", 64, "ordo"));
        renderer.m_6922_(jar, 0, new PoseStack(), source, 100, 0);
        assertJarDrawn(200, 0.385F);
        var collar = RenderType.m_110458_(ThaumicAdditions.id("textures/models/jarbrine.png"));
        assertNull(buffers.get(collar));
        level.m_151523_(new Tube());
        renderer.m_6922_(jar, 0, new PoseStack(), source, 240, 0);
        assertEquals(24, buffers.get(collar).vertices.size());
    }

    @Test
    void heldJar() {
        var stack = filled("jar_brass", 128, "ordo");
        IClientItemExtensions.of(stack.m_41720_()).getCustomRenderer().m_108829_(stack, ItemDisplayContext.GUI, new PoseStack(), source, 220, 0);
        assertJarDrawn(220, 0.6975F);
        assertEquals(2, buffers.values().stream().filter(buffer -> buffer.vertices.size() == 24).count());
    }

    // Metal smelters, their menu and their screen.
    static MetalSmelter.Entity place(Level level, String name) {
        level.m_46597_(BlockPos.f_121853_, state(name));
        return (MetalSmelter.Entity) level.m_7702_(BlockPos.f_121853_);
    }

    static int smelt(MetalSmelter.Entity smelter, AspectAmounts input) {
        var stack = stack("void_plate");
        AspectNbt.write(stack.m_41784_(), input);
        smelter.insert(stack, 1000);
        var ticker = ((MetalSmelter) smelter.m_58900_().m_60734_()).m_142354_(smelter.m_58904_(), smelter.m_58900_(), ThaumicAdditions.SMELTER_ENTITY.get());
        for (int tick = 0; tick < 1000; tick++) ticker.m_155252_(smelter.m_58904_(), BlockPos.f_121853_, smelter.m_58900_(), smelter);
        return smelter.vis();
    }

    @Test
    void smelting() {
        var smelter = place(new Level(false, 7), "mithminite_smelter");
        assertEquals(List.of(400, 4.0, 5, 10), List.of(smelter.capacity(), smelter.smeltingSpeed(), smelter.exportInterval(), smelter.alembicLimit()));
        assertNull(((MetalSmelter) smelter.m_58900_().m_60734_())
                .m_142354_(new Level(true, 7), smelter.m_58900_(), ThaumicAdditions.SMELTER_ENTITY.get()));
        var ordo = new Aspect("ordo");
        var vitium = new Aspect("vitium");
        smelt(smelter, new AspectAmounts().add(ordo, 20).add(vitium, 10));
        assertEquals(List.of(26, 10), List.of(smelter.contents().amount(ordo), smelter.contents().amount(vitium)));
        assertEquals(400, smelt(smelter, new AspectAmounts().add(ordo, 350)));
    }

    @Test
    void menu() {
        var smelter = place(new Level(false, 1), "adaminite_smelter");
        assertEquals("block.lanvalio.adaminite_smelter", smelter.m_5446_().key());
        var menu = (SmelterMenu) smelter.m_7208_(3, null, null);
        smelter.data[3] = 42;
        assertEquals(List.of(ThaumicAdditions.SMELTER_MENU.get(), 42), List.of(menu.m_6772_(), menu.value(3)));
        var level = new ClientLevel(1);
        place(level, "adaminite_smelter");
        var client = ThaumicAdditions.SMELTER_MENU.get().create(4, new LocalPlayer(level).m_150109_(), new FriendlyByteBuf().m_130064_(BlockPos.f_121853_));
        assertEquals(List.of(SmelterMenu.class, 400), List.of(client.getClass(), client.tankCapacity()));
    }

    @Test
    void screen() {
        var smelter = place(new Level(false, 1), "mithrillium_smelter");
        var menu = (SmelterMenu) smelter.m_7208_(1, null, null);
        var screen = MenuScreens.getScreenFactory(ThaumicAdditions.SMELTER_MENU.get()).m_96214_(menu, null, smelter.m_5446_());
        var graphics = new GuiGraphics();
        for (int[] data : new int[][] { { 30, 30, 60, 200, 60 }, { 9, 9, 0, 900, 0 } }) {
            System.arraycopy(data, 0, smelter.data, 0, 5);
            ((SmelterScreen) screen).m_88315_(graphics, 0, 0, 0);
        }
        var expected = "[[0, 0, 176, 166], [80, 36, 16, 10], [106, 36, 9, 23], [61, 36, 8, 24], [60, 8, 10, 55], [0, 0, 176, 166], "
                + "[80, 26, 16, 20], [106, 13, 9, 46], [61, 12, 8, 48], [60, 8, 10, 55]]";
        assertEquals(expected, graphics.blits.stream().map(blit -> List.of(blit.x(), blit.y(), blit.width(), blit.height())).toList().toString());
    }

    // Vis scribing tools and void tools.
    static final thaumcraft.api.aspects.Aspect ORDER = thaumcraft.api.aspects.Aspect.ORDER;

    @Test
    void refillFromTheVisNet() {
        var level = new Level(false, 1);
        var holder = new Player(level);
        var tools = stack("vis_scribing_tools");
        var item = (VisScribingTools) tools.m_41720_();
        tools.m_41721_(30);
        VisNetHandler.addVis(level, new BlockPos(3, 0, 0), ORDER, 160);
        var seen = new ArrayList<>();
        for (int tick : new int[] { 20, 21, 40, 60, 80 }) {
            if (tick == 80) VisNetHandler.addVis(level, BlockPos.f_121853_, ORDER, 50);
            holder.f_19797_ = tick;
            item.m_6883_(tools, level, holder, 0, false);
            seen.addAll(List.of(item.getInk(tools), tools.m_41783_().m_128451_("AdditionsVisHundredths")));
        }
        item.m_6883_(tools, new Level(true, 1), holder, 0, false);
        assertEquals("[123, 0, 123, 0, 123, 60, 123, 60, 126, 0]126", seen.toString() + item.getInk(tools));
        item.setInk(tools, 160);
        assertEquals(List.of(150, 0xFF00E5), List.of(item.getInk(tools), item.m_142159_(tools)));
        item.setInk(tools, -5);
        assertEquals(0, item.getInk(tools));
    }

    @Test
    void refillWithAWand() {
        var player = new Player(new Level(false, 1));
        var tools = stack("vis_scribing_tools");
        tools.m_41721_(30);
        player.m_8061_(EquipmentSlot.MAINHAND, tools);
        var results = new ArrayList<>();
        var use = (Runnable) () -> results.add(tools.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).m_19089_());
        use.run();
        var wand = new ItemStack(new CastingWandItem());
        player.m_8061_(EquipmentSlot.OFFHAND, wand);
        use.run();
        AspectNbt.write(wand.m_41784_(), new AspectAmounts().add(ORDER.unwrap(), 2));
        use.run();
        tools.m_41721_(0);
        use.run();
        assertEquals("[PASS, FAIL, CONSUME, PASS]", results.toString());
        assertEquals(List.of(1, 3), List.of(AspectNbt.read(wand.m_41783_()).amount(ORDER.unwrap()), 30 - 27));
    }

    @Test
    void voidTools() {
        var holder = new Player(new Level(false, 1));
        holder.f_19797_ = 20;
        for (var name : List.of("pickaxe", "shovel", "axe", "hoe")) {
            var tool = stack("void_elemental_" + name);
            tool.m_41721_(5);
            tool.m_41720_().m_6883_(tool, holder.m_9236_(), holder, 0, false);
            tool.m_41720_().m_6883_(tool, new Level(true, 1), holder, 0, false);
            assertEquals(List.of(4, true, false), List.of(tool.m_41773_(), tool.m_41720_().m_6832_(tool, stack("void_plate")),
                    tool.m_41720_().m_6832_(tool, stack("mithminite_ingot"))));
        }
    }

    // The sanity HUD and the ore-vein highlight.
    final Minecraft minecraft = Minecraft.m_91087_();

    LocalPlayer enter() {
        minecraft.f_91073_ = new ClientLevel(1);
        return minecraft.f_91074_ = wear(new LocalPlayer(minecraft.f_91073_), "mithminite", "hood");
    }

    String hud() {
        var graphics = new GuiGraphics();
        new ForgeGui().m_280421_(graphics, 0);
        return graphics.blits.stream().map(blit -> List.of(blit.y(), blit.u(), blit.height(), Arrays.toString(blit.color()))).toList().toString();
    }

    @Test
    void sanityHud() {
        var player = enter();
        ClientKnowledge.receive(new PlayerKnowledge(25, 8, 5));
        var white = "[1.0, 1.0, 1.0, 1.0]]";
        assertEquals("[[1, 152, 76, " + white + ", [31, 200, 5, [1.0, 0.5, 1.0, 1.0]], [36, 200, 8, [0.75, 0.0, 0.75, 1.0]], "
                + "[44, 200, 25, [0.5, 0.0, 0.5, 1.0]], [1, 176, 76, " + white + "]", hud());
        ClientKnowledge.receive(new PlayerKnowledge(40, 8, 5));
        assertTrue(hud().endsWith("[1, 216, 16, " + white + "]"));
        player.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(TCItems.SANITY_CHECKER.get()));
        minecraft.f_91080_ = new Screen();
        assertEquals("[]", hud());
        minecraft.f_91080_ = null;
        assertEquals("[]", hud());
        player.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        minecraft.f_91066_.f_92062_ = true;
        assertEquals("[]", hud());
        minecraft.f_91066_.f_92062_ = false;
        player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        assertEquals("[]", hud());
    }

    int draw(long now) {
        Util.clock = () -> now;
        int before = BufferUploader.DRAWS.size();
        post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES, new PoseStack(), new Camera()));
        return BufferUploader.DRAWS.size() == before ? 0 : BufferUploader.DRAWS.get(before).buffer().vertices().size();
    }

    @Test
    void veinHighlight() {
        var player = enter();
        var level = minecraft.f_91073_;
        for (var pos : List.of(new BlockPos(0, 0, 0), new BlockPos(1, 0, 0), new BlockPos(1, 1, 0))) level.m_46597_(pos, state("mithminite_block"));
        level.m_46597_(new BlockPos(2, 0, 0), state("adaminite_block"));
        level.m_46597_(new BlockPos(0, 5, 0), state("mithminite_block"));
        var packet = new ElementalProspectingPacket(new BlockPos(0, 2, 0), List.of(new ElementalProspecting.Mark(0, -2, 0, 1),
                new ElementalProspecting.Mark(0, 3, 0, -1)));
        Util.clock = () -> 1000;
        packet.handle();
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_CULL_FACE);
        RenderSystem.setShaderColor(0.5F, 0.5F, 0.5F, 1);
        assertEquals(56, draw(2000));
        var drawn = BufferUploader.DRAWS.get(BufferUploader.DRAWS.size() - 1);
        assertEquals(List.of(92, ThaumicAdditions.id("textures/gui/thaumonomicon_back.png"), 1.0F),
                List.of(drawn.buffer().vertices().get(0).color()[3], RenderSystem.TEXTURES.get(drawn.texture() - 1), drawn.color()[0]));
        assertTrue(GL11.glIsEnabled(GL11.GL_DEPTH_TEST) && GL11.glIsEnabled(GL11.GL_CULL_FACE) && !GL11.glIsEnabled(GL11.GL_BLEND));
        assertEquals(0.5F, RenderSystem.getShaderColor()[0]);
        draw(5700);
        assertEquals(46, BufferUploader.DRAWS.get(BufferUploader.DRAWS.size() - 1).buffer().vertices().get(0).color()[3]);
        assertEquals(0, draw(6000));
        packet.handle();
        minecraft.f_91073_ = new ClientLevel(1);
        assertEquals(0, draw(1000));
        minecraft.f_91073_ = level;
        packet.handle();
        post(new ClientPlayerNetworkEvent.LoggingOut());
        assertEquals(0, draw(1000));
        packet.handle();
        player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        assertEquals(0, draw(1000));
    }
}
