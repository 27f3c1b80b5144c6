/*
 * Checks the mod's registrations, event handlers, items, blocks, renderers and screens after
 * StandInLoader has loaded it once for the client dist. Each test builds players, levels and
 * stacks, posts Forge events through post() or calls the mod directly, then gathers what it sees
 * into one list and compares it with one expected list or string, so a failure shows every value
 * at once. State outlives a test in the global event bus, the Minecraft singleton's level and
 * player, Util.clock and the static RenderSystem.TEXTURES and BufferUploader.DRAWS lists; the
 * instance fields are new for each test.
 */
package lanvalio;

import static lanvalio.ThaumicAdditions.*;
import static org.junit.jupiter.api.Assertions.*;
import static thaumcraft.api.resources.ExternalResourceConverters.convert;

import java.awt.image.*;
import java.io.*;
import java.util.*;
import javax.imageio.*;

import com.mojang.blaze3d.systems.*;
import com.mojang.blaze3d.vertex.*;

import net.minecraft.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.extensions.common.*;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

import org.junit.jupiter.api.*;
import org.lwjgl.opengl.*;

import lanvalio.client.*;
import tc4revival.aspect.*;
import tc4revival.client.*;
import tc4revival.content.*;
import tc4revival.network.*;
import tc4revival.research.*;
import thaumcraft.api.client.*;
import thaumcraft.api.equipment.*;
import thaumcraft.api.visnet.*;

/** The mod's jobs, each through the mod as the stand-in loader loads it. */
class ModTest {
    /**
     * Every jar and smelter is placed here; Tube sits at ORIGIN.m_7494_() and connects only
     * through its DOWN face.
     */
    static final BlockPos ORIGIN = BlockPos.f_121853_;
    /**
     * The one aspect the jar tests fill, filter and pipe; filled() writes the filter as the string
     * "ordo", the name this aspect is built with.
     */
    static final Aspect ORDO = new Aspect("ordo");
    /**
     * Each test gets its own level, since JUnit makes a new instance per test; tests that use a
     * new Level(true, 1) instead find the block tickers null there.
     */
    final Level level = new Level(false, 1);

    /**
     * Runs once before any test, and the renderer, screen factory and HUD tests below depend on
     * what loading for Dist.CLIENT registers.
     */
    @BeforeAll
    static void load() throws Exception { StandInLoader.load(Dist.CLIENT); }

    static ItemStack stack(String name) { return new ItemStack(item(name)); }

    /**
     * Takes the block held by the name's BlockItem and returns m_49966_ of it; a name whose item
     * is not a BlockItem fails with ClassCastException.
     */
    static BlockState state(String name) { return ((BlockItem) item(name)).m_40614_().m_49966_(); }

    /**
     * Each part's stack goes into the slot its ArmorItem reports through m_40402_, replacing what
     * was there; the same player comes back so calls can chain, and a part that is not an
     * ArmorItem fails the cast.
     */
    static <P extends Player> P wear(P player, String metal, String... parts) {
        for (var part : parts) player.m_8061_(((ArmorItem) item(metal + "_" + part)).m_40402_(), stack(metal + "_" + part));
        return player;
    }

    /**
     * Every handler the mod put on the global bus sees the event, and the same object comes back
     * so callers can read isCanceled or the values the handlers set.
     */
    static <E extends Event> E post(E event) {
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    // The mod registers its content.
    @Test
    void theModRegistersItsContent() {
        // Expected item order: each metal's nugget, ingot, plate and block in METALS order, then
        // the fixed names, then the four robe pieces for adaminite and then mithminite.
        var names = new ArrayList<String>();
        for (var metal : METALS) List.of("nugget", "ingot", "plate", "block").forEach(shape -> names.add(metal + "_" + shape));
        names.addAll(List.of("thaumium_plate", "void_plate", "adaminite_fabric", "mithminite_fabric", "mithrillium_resonator",
                "mithminite_blade", "mithminite_handle", "jar_brass", "jar_thaumium", "jar_eldritch", "jar_mithrillium", "jar_adaminite",
                "jar_mithminite", "mithrillium_smelter", "adaminite_smelter", "mithminite_smelter", "void_elemental_pickaxe",
                "void_elemental_shovel", "void_elemental_axe", "void_elemental_hoe", "vis_scribing_tools"));
        for (var metal : List.of("adaminite_", "mithminite_")) List.of("hood", "robe", "belt", "boots").forEach(part -> names.add(metal + part));
        var tab = Registries.f_279569_.getValue(id("additions"));
        // The first two entries come from the tab itself: its m_40786_ key, expected
        // itemGroup.lanvalio, and whether its m_40787_ stack holds mithrillium_ingot.
        var found = new ArrayList<Object>(List.of(tab.m_40786_().key(), tab.m_40787_().m_41720_() == item("mithrillium_ingot")));
        // Every block must have an item under the same id whose block is that very block; each
        // block then adds its jar capacity, its smelter bonus negated so smelters read below zero,
        // or 0. The expected tail 0, 0, 0 for the metal blocks, 128 to 4096 for six jars and -5,
        // -20, -35 for three smelters means METALS holds three metals.
        for (var id : ForgeRegistries.BLOCKS.getKeys()) {
            var block = ForgeRegistries.BLOCKS.getValue(id);
            assertSame(block, ((BlockItem) ForgeRegistries.ITEMS.getValue(id)).m_40614_());
            found.add(JAR_ENTITY.get().m_155262_(block.m_49966_()) ? ((ReinforcedJar) block).capacity
                    : SMELTER_ENTITY.get().m_155262_(block.m_49966_()) ? -((MetalSmelter) block).bonusPercent : 0);
        }
        // The tab must list exactly these names in this order, compared by registry path.
        assertEquals(names, tab.m_261235_().stream().map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).path()).toList());
        // The item registry must hold exactly these ids in this order, so adding or reordering a
        // registration breaks both this and the tab check.
        assertEquals(names.stream().map(ThaumicAdditions::id).toList(), List.copyOf(ForgeRegistries.ITEMS.getKeys()));
        // Only names ending in _block or _smelter, or starting with jar_, may be blocks; this
        // regex has to follow any new block name.
        assertEquals(names.stream().filter(name -> name.matches(".*_block|jar_.*|.*_smelter")).map(ThaumicAdditions::id).toList(),
                List.copyOf(ForgeRegistries.BLOCKS.getKeys()));
        // The same string also requires just the two block entity types and a menu type only for
        // the smelter.
        assertEquals("[itemGroup.lanvalio, true, 0, 0, 0, 128, 256, 512, 1024, 2048, 4096, -5, -20, -35][lanvalio:reinforced_jar, "
                + "lanvalio:metal_smelter][lanvalio:metal_smelter]", found + "" + ForgeRegistries.BLOCK_ENTITY_TYPES.getKeys() + ForgeRegistries.MENU_TYPES.getKeys());
    }

    // The book background converter and the boots' air movement.
    static byte[] image(String format, int type, int... row) throws IOException {
        // Gives real JPEG or PNG bytes for a one-pixel-high image of the given colours, so convert
        // reads files as it would from disk.
        var image = new BufferedImage(row.length, 1, type);
        for (int x = 0; x < row.length; x++) image.setRGB(x, 0, row[x]);
        var out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    @Test
    void bookBackground() throws Exception {
        var files = new HashMap<String, byte[]>();
        // With no source files present convert adds nothing and does not throw.
        convert(files);
        assertEquals(Map.of(), files);
        var gui = "assets/lanvalio/textures/gui/";
        int red = 0xFF0000;
        // A red 6 by 1 JPEG background alone is not enough: without the overlay convert throws
        // IllegalStateException.
        files.put(gui + "thaumonomicon_back.jpg", image("jpg", BufferedImage.TYPE_INT_RGB, red, red, red, red, red, red));
        assertThrows(IllegalStateException.class, () -> convert(files));
        // Bytes that are no image at all also throw.
        files.put(gui + "gui_research_back_over.png", new byte[] { 1, 2, 3 });
        assertThrows(IllegalStateException.class, () -> convert(files));
        // A two-pixel overlay: opaque blue, then fully transparent.
        files.put(gui + "gui_research_back_over.png", image("png", BufferedImage.TYPE_INT_ARGB, 0xFF0000FF, 0));
        convert(files);
        var back = ImageIO.read(new ByteArrayInputStream(files.get(gui + "thaumonomicon_back.png")));
        // The output PNG keeps the 6 by 1 background size; column 2 takes the overlay's blue and
        // column 3, under the transparent pixel, still shows red, which fits the overlay being
        // stretched to the background width. The masks keep only red's top bits and blue's top
        // bits there, so JPEG's lossy colours still pass.
        assertEquals(List.of(6, 1, 0xFF0000FF, 0xF0, 0), List.of(back.getWidth(), back.getHeight(), back.getRGB(2, 0),
                back.getRGB(3, 0) >> 16 & 0xF0, back.getRGB(3, 0) & 0xC0));
    }

    @Test
    void mithminiteBootsAirSpeed() {
        var player = new Player(level);
        // No boots and adaminite boots both give Optional.empty, the first two entries.
        var speeds = new ArrayList<Object>(List.of(BootsBehaviorProviders.airSpeed(player, 0.02F),
                BootsBehaviorProviders.airSpeed(wear(player, "adaminite", "boots"), 0.02F)));
        wear(player, "mithminite", "boots").f_20902_ = 1;
        // Each pass reads the speed, then sets up the next pass: with only f_20902_ = 1 the speed
        // is 0.05, and with f_19861_ set, then f_35935_ set, then f_20902_ back to 0, each falls
        // to the passed 0.02. orElseThrow fails the test if mithminite boots ever give empty.
        for (int step = 0; step < 4; step++) {
            speeds.add(BootsBehaviorProviders.airSpeed(player, 0.02F).orElseThrow());
            player.f_19861_ = step == 0;
            player.m_150110_().f_35935_ = step == 1;
            player.f_20902_ = step == 2 ? 0 : 1;
        }
        assertEquals("[Optional.empty, Optional.empty, 0.05, 0.02, 0.02, 0.02]", speeds.toString());
    }

    // Mithminite and adaminite robes.
    static ServerPlayer server(String metal, String... parts) { return wear(new ServerPlayer(new Level(false, 1)), metal, parts); }

    static <P extends Player> P tick(P player) {
        // f_19797_ goes up only after the END-phase handlers ran, so they see its value from
        // before this tick; fullSetAndLogout counts on that.
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player)).player.f_19797_++;
        return player;
    }

    /**
     * Matches the effect by identity, whatever its duration or amplifier.
     */
    static boolean has(Player player, MobEffect effect) { return player.m_21220_().stream().anyMatch(instance -> instance.m_19544_() == effect); }

    @Test
    void armour() {
        var found = new ArrayList<>();
        for (var metal : List.of("adaminite_", "mithminite_")) {
            for (var part : List.of("hood", "robe", "belt", "boots")) {
                var stack = stack(metal + part);
                var dress = (Dress) stack.m_41720_();
                // Per piece: m_7366_ of its material for its m_266204_, its vis discount with null
                // arguments, the texture name past its first 24 characters, and whether it shows
                // both nodes and popups. Expected for adaminite hood is 5, 8, adaminite_0.png,
                // true; only belts use the _1 texture, only hoods report true, and mithminite
                // values run higher, such as its robe's 15 and 20.
                found.addAll(List.of(dress.m_40401_().m_7366_(dress.m_266204_()), dress.visDiscount(stack, null, null),
                        dress.getArmorTexture(stack, null, dress.m_40402_(), null).substring(24), dress.showNodes(stack, null) && dress.showIngamePopups(stack, null)));
            }
            // A belt repairs only with its own metal's ingot; mithrillium ingot is refused.
            assertTrue(item(metal + "belt").m_6832_(null, stack(metal + "ingot")) && !item(metal + "belt").m_6832_(null, stack("mithrillium_ingot")));
        }
        assertEquals("[5, 8, adaminite_0.png, true, 8, 10, adaminite_0.png, false, 6, 8, adaminite_1.png, false, 4, 4, adaminite_0.png, false, "
                + "8, 15, mithminite_0.png, true, 15, 20, mithminite_0.png, false, 10, 15, mithminite_1.png, false, 6, 10, mithminite_0.png, false]",
                found.toString());
    }

    @Test
    void attributeBonuses() {
        // Each mithminite piece must add exactly its one listed attribute and only in its own
        // slot; adaminite pieces add no modifiers in any slot.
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
        var found = new ArrayList<>();
        // Runs on Level(false, 1) and on Level(true, 1); the expected string repeats the same six
        // values, so the level kind changes nothing here.
        for (var level : List.of(level, new Level(true, 1))) {
            for (var metal : List.of("mithminite", "adaminite")) {
                var player = wear(new Player(level), metal, "boots");
                player.f_20902_ = 1;
                // Ticks with f_20902_ = 1, then with f_19861_ true, then with f_19861_ false and
                // f_49990_ at ORIGIN; ORIGIN holds f_50016_ when the jump is posted.
                tick(player).f_19861_ = true;
                tick(player).f_19861_ = false;
                level.m_46597_(ORIGIN, Blocks.f_49990_.m_49966_());
                tick(player);
                level.m_46597_(ORIGIN, Blocks.f_50016_.m_49966_());
                post(new LivingEvent.LivingJumpEvent(player));
                // Motion parts are scaled by 1000 and rounded so the doubles compare exactly:
                // mithminite boots give 90 and 275 and cancel the fall, adaminite boots give 0 and
                // 0 and let the fall through.
                found.addAll(List.of(Math.round(player.m_20184_().f_82481_ * 1000), Math.round(player.m_20184_().f_82480_ * 1000),
                        post(new LivingFallEvent(player)).isCanceled()));
            }
        }
        assertEquals("[90, 275, true, 0, 0, false, 90, 275, true, 0, 0, false]", found.toString());
    }

    @Test
    void robe() {
        var creative = server("mithminite", "robe");
        creative.m_150110_().f_35937_ = true;
        var flier = server("mithminite", "robe");
        flier.m_150110_().f_35936_ = true;
        var found = new ArrayList<>();
        // Three robe wearers: one with f_35937_ set, one with f_35936_ set, one plain. Each ticks,
        // copies f_35936_ into f_35935_, loses the robe and ticks again; expected true, true,
        // false means only the plain wearer ends without both flags.
        for (var each : List.of(creative, flier, server("mithminite", "robe"))) {
            tick(each).m_150110_().f_35935_ = each.m_150110_().f_35936_;
            each.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
            found.add(tick(each).m_150110_().f_35936_ && each.m_150110_().f_35935_);
        }
        var player = server("mithminite", "robe");
        // Burning is started with m_20254_(5); after one tick in the robe m_6060_ is false and
        // f_19607_ has been given, and a lava attack is cancelled while a fall attack is not.
        player.m_20254_(5);
        found.addAll(List.of(tick(player).m_6060_(), has(player, MobEffects.f_19607_),
                post(new LivingAttackEvent(player, new DamageSource(new ResourceLocation("lava")))).isCanceled(),
                post(new LivingAttackEvent(player, new DamageSource(new ResourceLocation("fall")))).isCanceled()));
        assertEquals("[true, true, false, false, true, true, false]", found.toString());
    }

    @Test
    void belt() {
        var player = tick(server("mithminite", "belt"));
        // With the belt on, m_35942_ reads 0.1 and a FOV modifier of 1.3 comes back as 1.0; with
        // it off, 0.05 and 1.3 unchanged.
        var found = new ArrayList<Object>(List.of(player.m_150110_().m_35942_(), post(new ComputeFovModifierEvent(player, 1.3F)).getNewFovModifier()));
        player.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
        found.addAll(List.of(tick(player).m_150110_().m_35942_(), post(new ComputeFovModifierEvent(player, 1.3F)).getNewFovModifier()));
        // When m_35943_ sets another value, here 0.3, while the belt is worn, taking the belt off
        // leaves that value instead of resetting it to 0.05.
        tick(wear(player, "mithminite", "belt")).m_150110_().m_35943_(0.3F);
        player.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
        found.add(tick(player).m_150110_().m_35942_());
        assertEquals("[0.1, 1.0, 0.05, 1.3, 0.3]", found.toString());
    }

    @Test
    void hood() {
        var player = server("mithminite", "hood");
        var level = player.m_9236_();
        level.m_46597_(new BlockPos(0, 1, 0), Blocks.f_49990_.m_49966_());
        level.m_46597_(new BlockPos(0, 1, 5), state("mithrillium_block"));
        player.m_6844_(EquipmentSlot.HEAD).m_41784_().m_128379_("AimNightVision", true);
        var found = new ArrayList<>();
        // Each pass sets light at (0, 1, 4) and ticks, then moves the counter 9 further, 10 per
        // pass; light 3 gives no f_19611_ and light 2 gives it.
        for (int light : new int[] { 3, 2 }) {
            level.light.put(new BlockPos(0, 1, 4), light);
            tick(player).f_19797_ += 9;
            found.add(has(player, MobEffects.f_19611_));
        }
        // A second hood wearer without the AimNightVision tag, in its own level with light 6 at
        // ORIGIN, also gets f_19611_.
        var dark = server("mithminite", "hood");
        dark.m_9236_().light.put(ORIGIN, 6);
        found.add(has(tick(dark), MobEffects.f_19611_));
        var tool = stack("void_elemental_pickaxe");
        tool.m_41721_(10);
        // One shared pickaxe at damage 10 goes into both wearers' main hands and each picks up an
        // orb; afterwards its damage is 6 and the mithminite wearer has f_19608_.
        for (var wearer : List.of(player, server("adaminite", "hood"))) {
            wearer.m_8061_(EquipmentSlot.MAINHAND, tool);
            post(new PlayerXpEvent.PickupXp(wearer, new ExperienceOrb(level, 0, 0, 0, 4)));
        }
        found.addAll(List.of(has(player, MobEffects.f_19608_), tool.m_41773_()));
        assertEquals("[false, true, true, true, 6]", found.toString());
    }

    @Test
    void fullSetAndLogout() {
        var poison = new MobEffect(MobEffectCategory.HARMFUL);
        var found = new ArrayList<>();
        for (var metal : List.of("mithminite", "adaminite")) {
            var player = server(metal, "hood", "robe", "belt", "boots");
            // Both effects last 100 ticks, and with f_19797_ at 19 the first tick's handler sees
            // 19 and the second sees 20. A full mithminite set keeps the harmful effect after the
            // first tick and drops it after the second while f_19611_ stays; a full adaminite set
            // keeps all three.
            player.m_7292_(new MobEffectInstance(poison, 100, 0, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 100, 0, false, true));
            player.f_19797_ = 19;
            found.addAll(List.of(has(tick(player), poison), has(tick(player), poison), has(player, MobEffects.f_19611_)));
            // After logout both sets leave f_35936_ false and m_35942_ at 0.05.
            post(new PlayerEvent.PlayerLoggedOutEvent(player));
            found.addAll(List.of(player.m_150110_().f_35936_, player.m_150110_().m_35942_()));
        }
        assertEquals("[true, false, true, false, 0.05, true, true, true, false, 0.05]", found.toString());
    }

    // Reinforced jars and their renderer.
    final Map<RenderType, BufferBuilder> buffers = new HashMap<>();
    /**
     * One BufferBuilder per RenderType, made on first request, so the jar tests can count vertices
     * per type; the map starts empty in each test.
     */
    final MultiBufferSource source = type -> buffers.computeIfAbsent(type, key -> new BufferBuilder(64));

    /**
     * A neighbour above the jar that connects only downward, always offers ORDO and hands over any
     * amount asked, so a jar tick shows how much the jar itself pulls; it is built with null type
     * and state.
     */
    static class Tube extends BlockEntity implements EssentiaTransport {
        Tube() { super(null, ORIGIN.m_7494_(), null); }

        public boolean connectable(Direction face) { return face == Direction.DOWN; }

        public Aspect essentiaType(Direction face) { return ORDO; }

        public int takeEssentia(Aspect aspect, int amount, Direction face) { return amount; }
    }

    /**
     * Writes amount of ORDO into the stack's tag and, when filtered, the AspectFilter string, the
     * form readItem loads and asItem hands back.
     */
    static ItemStack filled(String name, int amount, boolean filtered) {
        var stack = stack(name);
        AspectNbt.write(stack.m_41784_(), new AspectAmounts().add(ORDO, amount));
        if (filtered) stack.m_41783_().m_128359_("AspectFilter", "ordo");
        return stack;
    }

    /**
     * Places the named jar at ORIGIN in this test's level and loads its contents from a filled
     * stack.
     */
    ReinforcedJar.Entity jar(String name, int amount, boolean filtered) {
        level.m_46597_(ORIGIN, state(name));
        var jar = (ReinforcedJar.Entity) level.m_7702_(ORIGIN);
        jar.readItem(filled(name, amount, filtered));
        return jar;
    }

    @Test
    void capacityAndSignal() {
        // A mithminite jar holds 4096 and the brass jar item reports 128.
        var found = new ArrayList<>(List.of(jar("jar_mithminite", 0, false).capacity(), ((ReinforcedJar.PortableItem) item("jar_brass")).capacity()));
        // m_6782_ for a brass jar holding 0, 1, 64 and 128 gives 0, 1, 8 and 15: any content gives
        // at least 1 and a full jar gives 15.
        for (int amount : new int[] { 0, 1, 64, 128 }) found.add(state("jar_brass").m_60734_().m_6782_(null, level, jar("jar_brass", amount, false).m_58899_()));
        assertEquals(List.of(4096, 128, 0, 1, 8, 15), found);
    }

    @Test
    void ticking() {
        var jar = jar("jar_brass", 0, false);
        var block = (ReinforcedJar) jar.m_58900_().m_60734_();
        // No ticker in Level(true, 1).
        assertNull(block.m_142354_(new Level(true, 1), jar.m_58900_(), JAR_ENTITY.get()));
        level.m_151523_(new Tube());
        // With Tube above, one tick moves a single ORDO into the empty jar, though Tube would give
        // any amount.
        block.m_142354_(level, jar.m_58900_(), JAR_ENTITY.get()).m_155252_(level, ORIGIN, jar.m_58900_(), jar);
        assertEquals(List.of(ORDO, 1), List.of(jar.aspect(), jar.amount()));
    }

    @Test
    void itemForm() {
        // 300 ORDO and the filter survive asItem then readItem; a stack with essentia or a filter
        // stacks to 1, and only an empty, unfiltered brass jar stacks to 64.
        var stack = jar("jar_mithminite", 300, true).asItem();
        var copy = jar("jar_mithminite", 0, false);
        copy.readItem(stack);
        var item = stack.m_41720_();
        assertEquals(List.of(ORDO, 300, ORDO, 1, 1, 64), List.of(copy.aspect(), copy.amount(), copy.filter(), item.getMaxStackSize(stack),
                item.getMaxStackSize(jar("jar_brass", 0, true).asItem()), item.getMaxStackSize(jar("jar_brass", 0, false).asItem())));
    }

    /**
     * The liquid must be 24 vertices spanning x 0.25 to 0.75 and y 0.0725 up to top, vertex 23
     * must carry the aspect colour's green byte and the given light, the label is one 4-vertex
     * quad, and the aspect icon's first vertex carries the colour's blue byte. The two tops fit
     * 0.0725 plus 0.625 times amount over 128: 64 gives 0.385, 128 gives 0.6975.
     */
    void assertJarDrawn(int light, float top) {
        var liquid = buffers.get(TCRenderTypes.ESSENTIA_LIQUID).vertices;
        var view = ClientAspectViews.view(ORDO);
        var xs = liquid.stream().mapToDouble(BufferBuilder.Vertex::x).summaryStatistics();
        var ys = liquid.stream().mapToDouble(BufferBuilder.Vertex::y).summaryStatistics();
        assertEquals(List.of(24, 0.25, 0.75, 0.0725F, top, view.color() >> 8 & 0xFF, light, 4, view.color() & 0xFF), List.of(liquid.size(),
                xs.getMin(), xs.getMax(), (float) ys.getMin(), (float) ys.getMax(), liquid.get(23).color()[1], liquid.get(23).light(),
                buffers.get(TCRenderTypes.worldTranslucent(id("textures/models/label.png"))).vertices.size(),
                buffers.get(TCRenderTypes.worldTranslucent(view.texture())).vertices.get(0).color()[2]));
    }

    @Test
    void blockRenderer() {
        var jar = jar("jar_brass", 0, false);
        var renderer = Minecraft.m_91087_().m_167982_().m_112265_(jar);
        // An empty jar draws nothing at all.
        renderer.m_6922_(jar, 0, new PoseStack(), source, 100, 0);
        assertEquals(Map.of(), buffers);
        jar.readItem(filled("jar_brass", 64, true));
        renderer.m_6922_(jar, 0, new PoseStack(), source, 100, 0);
        // Light 100 is passed, yet the liquid vertices carry 200.
        assertJarDrawn(200, 0.385F);
        // The jarbrine collar appears only once a Tube is connected above, as 24 vertices.
        var collar = RenderType.m_110458_(id("textures/models/jarbrine.png"));
        assertNull(buffers.get(collar));
        level.m_151523_(new Tube());
        renderer.m_6922_(jar, 0, new PoseStack(), source, 240, 0);
        assertEquals(24, buffers.get(collar).vertices.size());
    }

    @Test
    void heldJar() {
        var stack = filled("jar_brass", 128, true);
        // The held jar goes through the custom renderer from IClientItemExtensions; a full 128 jar
        // fills to 0.6975, and exactly two buffers hold 24 vertices.
        IClientItemExtensions.of(stack.m_41720_()).getCustomRenderer().m_108829_(stack, ItemDisplayContext.GUI, new PoseStack(), source, 220, 0);
        assertJarDrawn(220, 0.6975F);
        assertEquals(2, buffers.values().stream().filter(buffer -> buffer.vertices.size() == 24).count());
    }

    // Metal smelters, their menu and their screen.
    static MetalSmelter.Entity place(Level level, String name) {
        // Places the named smelter at ORIGIN of the given level; smelting uses a Level(false, 7)
        // of its own.
        level.m_46597_(ORIGIN, state(name));
        return (MetalSmelter.Entity) level.m_7702_(ORIGIN);
    }

    @Test
    void smelting() {
        var smelter = place(new Level(false, 7), "mithminite_smelter");
        var block = (MetalSmelter) smelter.m_58900_().m_60734_();
        // As with jars, the ticker is null in Level(true, 7).
        assertNull(block.m_142354_(new Level(true, 7), smelter.m_58900_(), SMELTER_ENTITY.get()));
        var ticker = block.m_142354_(smelter.m_58904_(), smelter.m_58900_(), SMELTER_ENTITY.get());
        var vitium = new Aspect("vitium");
        // A mithminite smelter reports capacity 400, speed 4.0, export interval 5 and alembic
        // limit 10.
        var found = new ArrayList<Object>(List.of(smelter.capacity(), smelter.smeltingSpeed(), smelter.exportInterval(), smelter.alembicLimit()));
        for (var input : List.of(new AspectAmounts().add(ORDO, 20).add(vitium, 10), new AspectAmounts().add(ORDO, 350))) {
            var stack = stack("void_plate");
            AspectNbt.write(stack.m_41784_(), input);
            // Each batch goes in through one void_plate stack and gets 1000 ticks from the ticker
            // fetched once above, and contents add up across batches: the first leaves 26 ORDO and
            // 10 vitium, the second 350 ORDO stops at 390, which with the 10 vitium makes the 400
            // capacity.
            smelter.insert(stack, 1000);
            for (int tick = 0; tick < 1000; tick++) ticker.m_155252_(smelter.m_58904_(), ORIGIN, smelter.m_58900_(), smelter);
            found.addAll(List.of(smelter.contents().amount(ORDO), smelter.contents().amount(vitium)));
        }
        assertEquals("[400, 4.0, 5, 10, 26, 10, 390, 10]", found.toString());
    }

    @Test
    void menu() {
        var smelter = place(level, "adaminite_smelter");
        var menu = (SmelterMenu) smelter.m_7208_(3, null, null);
        // data[3] changes after the menu was built and value(3) still gives 42, so the menu reads
        // the smelter's data as it is.
        smelter.data[3] = 42;
        var client = new ClientLevel(1);
        place(client, "adaminite_smelter");
        // The client menu is rebuilt from a buffer holding only ORIGIN, over a ClientLevel with
        // its own adaminite smelter there, and reports tank capacity 400.
        var built = SMELTER_MENU.get().create(4, new LocalPlayer(client).m_150109_(), new FriendlyByteBuf().m_130064_(ORIGIN));
        assertEquals(List.of("block.lanvalio.adaminite_smelter", SMELTER_MENU.get(), 42, SmelterMenu.class, 400),
                List.of(smelter.m_5446_().key(), menu.m_6772_(), menu.value(3), built.getClass(), built.tankCapacity()));
    }

    @Test
    void screen() {
        var smelter = place(level, "mithrillium_smelter");
        var menu = (SmelterMenu) smelter.m_7208_(1, null, null);
        var screen = (SmelterScreen) MenuScreens.getScreenFactory(SMELTER_MENU.get()).m_96214_(menu, null, smelter.m_5446_());
        var graphics = new GuiGraphics();
        // Each five-value row is copied into smelter.data and rendered once; each render blits the
        // 176 by 166 background, three bars and a fixed piece at (60, 8). The bars grow upward
        // from fixed bottoms, y plus height staying 46, 59 and 60, as 36 + 10 and 26 + 20 for the
        // first.
        for (int[] data : new int[][] { { 30, 30, 60, 200, 60 }, { 9, 9, 0, 900, 0 } }) {
            System.arraycopy(data, 0, smelter.data, 0, 5);
            screen.m_88315_(graphics, 0, 0, 0);
        }
        assertEquals("[[0, 0, 176, 166], [80, 36, 16, 10], [106, 36, 9, 23], [61, 36, 8, 24], [60, 8, 10, 55], [0, 0, 176, 166], "
                + "[80, 26, 16, 20], [106, 13, 9, 46], [61, 12, 8, 48], [60, 8, 10, 55]]",
                graphics.blits.stream().map(blit -> List.of(blit.x(), blit.y(), blit.width(), blit.height())).toList().toString());
    }

    // Vis scribing tools and void tools.
    static final thaumcraft.api.aspects.Aspect ORDER = thaumcraft.api.aspects.Aspect.ORDER;

    @Test
    void refillFromTheVisNet() {
        var holder = new Player(level);
        var tools = stack("vis_scribing_tools");
        var item = (VisScribingTools) tools.m_41720_();
        tools.m_41721_(30);
        VisNetHandler.addVis(level, new BlockPos(3, 0, 0), ORDER, 160);
        var found = new ArrayList<>();
        // Damage starts at 30 with 160 ORDER at (3, 0, 0). Tick 21 changes nothing, tick 40 builds
        // 60 hundredths without more ink, tick 60 adds nothing, and tick 80, after 50 ORDER more
        // at ORIGIN, raises ink from 123 to 126 and resets the hundredths to 0.
        for (int tick : new int[] { 20, 21, 40, 60, 80 }) {
            if (tick == 80) VisNetHandler.addVis(level, ORIGIN, ORDER, 50);
            holder.f_19797_ = tick;
            item.m_6883_(tools, level, holder, 0, false);
            found.addAll(List.of(item.getInk(tools), tools.m_41783_().m_128451_("AdditionsVisHundredths")));
        }
        // After a tick on Level(true, 1) the AdditionsVisHundredths key is gone.
        item.m_6883_(tools, new Level(true, 1), holder, 0, false);
        found.add(tools.m_41783_().m_128441_("AdditionsVisHundredths"));
        // Setting 160 reads back 150 and setting -5 reads back 0; m_142159_ gives 16711909 for
        // that stack.
        item.setInk(tools, 160);
        found.addAll(List.of(item.getInk(tools), item.m_142159_(tools)));
        item.setInk(tools, -5);
        found.add(item.getInk(tools));
        assertEquals("[123, 0, 123, 0, 123, 60, 123, 60, 126, 0, false, 150, 16711909, 0]", found.toString());
    }

    @Test
    void refillWithAWand() {
        var player = new Player(level);
        var tools = stack("vis_scribing_tools");
        tools.m_41721_(30);
        player.m_8061_(EquipmentSlot.MAINHAND, tools);
        var wand = new ItemStack(new CastingWandItem());
        var found = new ArrayList<>();
        // Use with the tools in main hand: no wand gives PASS, an empty wand in the off hand FAIL,
        // a wand holding 2 ORDER CONSUME, taking damage from 30 to 27 and the wand to 1 ORDER, and
        // at damage 0 PASS again without drawing vis.
        for (int step = 0; step < 4; step++) {
            if (step == 1) player.m_8061_(EquipmentSlot.OFFHAND, wand);
            // unwrap() gives the aspect that AspectAmounts takes, so the wand holds 2 ORDER.
            if (step == 2) AspectNbt.write(wand.m_41784_(), new AspectAmounts().add(ORDER.unwrap(), 2));
            if (step == 3) found.add(tools.m_41773_());
            if (step == 3) tools.m_41721_(0);
            found.add(tools.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        }
        found.add(AspectNbt.read(wand.m_41783_()).amount(ORDER.unwrap()));
        assertEquals("[PASS, FAIL, CONSUME, 27, PASS, 1]", found.toString());
    }

    @Test
    void voidTools() {
        var holder = new Player(level);
        // Each void tool at damage 5 drops to 4 after one tick in the server level and no further
        // on Level(true, 1), and repairs with void_plate but not mithminite_ingot.
        holder.f_19797_ = 20;
        for (var name : List.of("pickaxe", "shovel", "axe", "hoe")) {
            var tool = stack("void_elemental_" + name);
            tool.m_41721_(5);
            tool.m_41720_().m_6883_(tool, level, holder, 0, false);
            tool.m_41720_().m_6883_(tool, new Level(true, 1), holder, 0, false);
            assertEquals(List.of(4, true, false), List.of(tool.m_41773_(), tool.m_41720_().m_6832_(tool, stack("void_plate")),
                    tool.m_41720_().m_6832_(tool, stack("mithminite_ingot"))));
        }
    }

    // The sanity HUD and the ore-vein highlight.
    final Minecraft minecraft = Minecraft.m_91087_();

    /**
     * The shared Minecraft instance's level and player are overwritten here and never restored, so
     * they reach later tests; the new player wears a mithminite hood.
     */
    LocalPlayer enter() {
        minecraft.f_91073_ = new ClientLevel(1);
        return minecraft.f_91074_ = wear(new LocalPlayer(minecraft.f_91073_), "mithminite", "hood");
    }

    String hud() {
        var graphics = new GuiGraphics();
        // Renders m_280421_ of a new ForgeGui into fresh graphics and lists each blit's y, u,
        // height and colour.
        new ForgeGui().m_280421_(graphics, 0);
        return graphics.blits.stream().map(blit -> List.of(blit.y(), blit.u(), blit.height(), Arrays.toString(blit.color()))).toList().toString();
    }

    @Test
    void sanityHud() {
        var player = enter();
        // Knowledge (25, 8, 5) gives a 76-high blit at u 152, three differently coloured bars
        // stacked from y 31 with no gaps, heights 5, 8 and 25, and a 76-high blit at u 176; at 40
        // the last blit is u 216 and 16 high instead. Holding TCItems.SANITY_CHECKER, an open
        // Screen, f_92062_ set or no hood each give an empty HUD.
        ClientKnowledge.receive(new PlayerKnowledge(25, 8, 5));
        var found = new ArrayList<Object>(List.of(hud()));
        ClientKnowledge.receive(new PlayerKnowledge(40, 8, 5));
        found.add(hud().endsWith("[1, 216, 16, [1.0, 1.0, 1.0, 1.0]]]"));
        player.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(TCItems.SANITY_CHECKER.get()));
        found.add(hud());
        player.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        minecraft.f_91080_ = new Screen();
        found.add(hud());
        minecraft.f_91080_ = null;
        minecraft.f_91066_.f_92062_ = true;
        found.add(hud());
        minecraft.f_91066_.f_92062_ = false;
        player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        found.add(hud());
        var white = "[1.0, 1.0, 1.0, 1.0]]";
        assertEquals("[[[1, 152, 76, " + white + ", [31, 200, 5, [1.0, 0.5, 1.0, 1.0]], [36, 200, 8, [0.75, 0.0, 0.75, 1.0]], "
                + "[44, 200, 25, [0.5, 0.0, 0.5, 1.0]], [1, 176, 76, " + white + "], true, [], [], [], []]", found.toString());
    }

    int draw(long now) {
        // Pins Util.clock to now and returns the alpha of the first vertex of the first draw this
        // post added, or 0 if it added none, so draws from earlier calls never count.
        Util.clock = () -> now;
        int before = BufferUploader.DRAWS.size();
        post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES, new PoseStack(), new Camera()));
        return BufferUploader.DRAWS.size() == before ? 0 : BufferUploader.DRAWS.get(before).vertices().get(0).color()[3];
    }

    @Test
    void veinHighlight() {
        var player = enter();
        var level = minecraft.f_91073_;
        // Mithminite blocks at ORIGIN, (1, 0, 0), (1, 1, 0) and (0, 5, 0), adaminite at (2, 0, 0).
        for (var pos : List.of(ORIGIN, new BlockPos(1, 0, 0), new BlockPos(1, 1, 0), new BlockPos(0, 5, 0))) level.m_46597_(pos, state("mithminite_block"));
        level.m_46597_(new BlockPos(2, 0, 0), state("adaminite_block"));
        // Added to the packet position (0, 2, 0), the two offsets give ORIGIN and (0, 5, 0), both
        // mithminite blocks.
        var packet = new ElementalProspectingPacket(new BlockPos(0, 2, 0), List.of(new ElementalProspecting.Mark(0, -2, 0, 1),
                new ElementalProspecting.Mark(0, 3, 0, -1)));
        // The packet is handled at clock 1000, the start the later draw times are measured
        // against.
        Util.clock = () -> 1000;
        packet.handle();
        // Depth test on and shader colour 0.5 before drawing, so the checks below show the
        // highlight restores both.
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        RenderSystem.setShaderColor(0.5F, 0.5F, 0.5F, 1);
        // Alpha is 92 at 2000, 46 at 5700 and 0 at 6000.
        var found = new ArrayList<Object>(List.of(draw(2000)));
        var drawn = BufferUploader.DRAWS.get(BufferUploader.DRAWS.size() - 1);
        // The last draw of the first pass has 56 vertices and a texture id that
        // RenderSystem.TEXTURES maps back, minus 1, to thaumonomicon_back.png; during it the
        // shader colour's red was 1.0, and afterwards it is 0.5 again with depth test on and blend
        // off.
        found.addAll(List.of(drawn.vertices().size(), RenderSystem.TEXTURES.get(drawn.texture() - 1).path(), drawn.color()[0],
                GL11.glIsEnabled(GL11.GL_DEPTH_TEST) && !GL11.glIsEnabled(GL11.GL_BLEND), RenderSystem.getShaderColor()[0], draw(5700), draw(6000)));
        // Each further handle restarts the highlight, which then draws nothing on a new
        // ClientLevel, after a LoggingOut event, or once the hood is off.
        packet.handle();
        minecraft.f_91073_ = new ClientLevel(1);
        found.add(draw(1000));
        minecraft.f_91073_ = level;
        packet.handle();
        post(new ClientPlayerNetworkEvent.LoggingOut());
        found.add(draw(1000));
        packet.handle();
        player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        found.add(draw(1000));
        assertEquals("[92, 56, textures/gui/thaumonomicon_back.png, 1.0, true, 0.5, 46, 0, 0, 0, 0]", found.toString());
    }
}
