package lanvalio;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class RegistrationTest {
    @Test
    void theModRegistersItsContent() throws Exception {
        StandInLoader.load(Dist.CLIENT);
        var names = new ArrayList<String>();
        for (var metal : ThaumicAdditions.METALS) {
            for (var shape : List.of("nugget", "ingot", "plate", "block")) names.add(metal + "_" + shape);
        }
        names.addAll(List.of("thaumium_plate", "void_plate", "adaminite_fabric", "mithminite_fabric", "mithrillium_resonator",
                "mithminite_blade", "mithminite_handle"));
        var jars = List.of("jar_brass", "jar_thaumium", "jar_eldritch", "jar_mithrillium", "jar_adaminite", "jar_mithminite");
        names.addAll(jars);
        ThaumicAdditions.METALS.forEach(metal -> names.add(metal + "_smelter"));
        for (var tool : List.of("pickaxe", "shovel", "axe", "hoe")) names.add("void_elemental_" + tool);
        names.add("vis_scribing_tools");
        for (var metal : List.of("adaminite", "mithminite")) {
            for (var part : List.of("hood", "robe", "belt", "boots")) names.add(metal + "_" + part);
        }
        var ids = names.stream().map(ThaumicAdditions::id).toList();
        assertEquals(ids, List.copyOf(ForgeRegistries.ITEMS.getKeys()));
        for (var id : ForgeRegistries.BLOCKS.getKeys()) {
            assertSame(ForgeRegistries.BLOCKS.getValue(id), ((BlockItem) ForgeRegistries.ITEMS.getValue(id)).m_40614_());
            var state = ForgeRegistries.BLOCKS.getValue(id).m_49966_();
            assertEquals(id.path().startsWith("jar_"), ThaumicAdditions.JAR_ENTITY.get().m_155262_(state));
            assertEquals(id.path().endsWith("_smelter"), ThaumicAdditions.SMELTER_ENTITY.get().m_155262_(state));
        }
        assertEquals(12, ForgeRegistries.BLOCKS.getKeys().size());
        for (int i = 0; i < jars.size(); i++) {
            assertEquals(128 << i, ((ReinforcedJar) ForgeRegistries.BLOCKS.getValue(ThaumicAdditions.id(jars.get(i)))).capacity);
            assertEquals(128 << i, ((ReinforcedJar.PortableItem) ThaumicAdditions.item(jars.get(i))).capacity());
        }
        assertEquals(List.of(5, 20, 35), ThaumicAdditions.METALS.stream()
                .map(metal -> ((MetalSmelter) ForgeRegistries.BLOCKS.getValue(ThaumicAdditions.id(metal + "_smelter"))).bonusPercent).toList());
        assertEquals(List.of(ThaumicAdditions.id("reinforced_jar"), ThaumicAdditions.id("metal_smelter")),
                List.copyOf(ForgeRegistries.BLOCK_ENTITY_TYPES.getKeys()));
        assertSame(ThaumicAdditions.SMELTER_MENU.get(), ForgeRegistries.MENU_TYPES.getValue(ThaumicAdditions.id("metal_smelter")));
        var tab = Registries.f_279569_.getValue(ThaumicAdditions.id("additions"));
        assertEquals("itemGroup.lanvalio", tab.m_40786_().key());
        assertSame(ThaumicAdditions.item("mithrillium_ingot"), tab.m_40787_().m_41720_());
        assertEquals(ids, tab.m_261235_().stream().map(ItemStack::m_41720_).map(ForgeRegistries.ITEMS::getKey).toList());
    }
}
