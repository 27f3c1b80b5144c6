/*
 * Registers all of the mod's content under the "lanvalio" namespace. Static blocks run in textual
 * order and queue metals, materials, jars, smelters, tools, robes and a creative tab on deferred
 * registers, so the tab lists items in that same order. The constructor attaches each register to
 * the mod event bus and adds setup, which hooks the mithminite boots into a movement provider.
 * Helper methods build ids, look up items and pair each block with a BlockItem.
 */
package lanvalio;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import thaumcraft.api.equipment.BootsBehaviorProviders;
import thaumcraft.api.resources.ExternalResourceConverters;

@Mod(ThaumicAdditions.ID)
public class ThaumicAdditions {
    public static final String ID = "lanvalio";
    static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, ID);
    static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, ID);
    private static final DeferredRegister<BlockEntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, ID);
    private static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, ID);
    private static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, ID);

    /**
     * SmelterMenu::new resolves to the FriendlyByteBuf constructor, the one a menu created from
     * network data needs.
     */
    static final RegistryObject<MenuType<SmelterMenu>> SMELTER_MENU = MENUS.register(
            "metal_smelter",
            () -> IForgeMenuType.create(SmelterMenu::new)
    );

    /**
     * Order matters: the smelter block below gives bonus percents by index, so mithrillium gets 5,
     * adaminite 20 and mithminite 35. It must stay above the static blocks that read it.
     */
    public static final List<String> METALS = List.of("mithrillium", "adaminite", "mithminite");

    static {
        for (var metal : METALS) {
            for (var shape : List.of("nugget", "ingot", "plate")) {
                // This produces ids such as "adaminite_nugget", "adaminite_ingot" and
                // "adaminite_plate".
                material(metal + "_" + shape);
            }
            // block also registers a BlockItem of the same name, so each metal block has an item
            // form.
            block(
                    metal + "_block",
                    () -> new Block(
                            BlockBehaviour.Properties.m_284310_()
                                    .m_60913_(5, 10)
                                    .m_60918_(SoundType.f_56743_)
                                    .m_60999_()
                    )
            );
        }
        for (var material : List.of(
                "thaumium_plate",
                "void_plate",
                "adaminite_fabric",
                "mithminite_fabric",
                "mithrillium_resonator",
                "mithminite_blade",
                "mithminite_handle"
        )) {
            material(material);
        }
    }

    /**
     * Assigned exactly once in the next static block, after every jar block is registered.
     */
    static final RegistryObject<BlockEntityType<ReinforcedJar.Entity>> JAR_ENTITY;

    static {
        var jars = new ArrayList<RegistryObject<ReinforcedJar>>();
        var names = List.of("brass", "thaumium", "eldritch", "mithrillium", "adaminite", "mithminite");
        for (int i = 0; i < names.size(); i++) {
            var name = "jar_" + names.get(i);
            // Each step doubles the capacity: brass 128, thaumium 256, eldritch 512, mithrillium
            // 1024, adaminite 2048, mithminite 4096; the per-iteration local gives each supplier
            // its own value.
            int capacity = 128 << i;
            var jar = BLOCKS.register(name, () -> new ReinforcedJar(capacity));
            // jar.get() runs inside the supplier, so the item is only built once its block exists.
            ITEMS.register(name, () -> new ReinforcedJar.PortableItem(jar.get()));
            jars.add(jar);
        }
        // The entity type accepts only the six jar blocks collected above;
        // ReinforcedJar.Entity.capacity relies on that.
        JAR_ENTITY = ENTITIES.register(
                "reinforced_jar",
                () -> BlockEntityType.Builder.m_155273_(
                        ReinforcedJar.Entity::new,
                        jars.stream().map(RegistryObject::get).toArray(Block[]::new)
                ).m_58966_(null)
        );
    }

    static final RegistryObject<BlockEntityType<MetalSmelter.Entity>> SMELTER_ENTITY;

    static {
        var smelters = new ArrayList<RegistryObject<MetalSmelter>>();
        for (int i = 0; i < METALS.size(); i++) {
            // This list must be as long as METALS; a fourth metal would throw
            // IndexOutOfBoundsException here.
            int bonusPercent = List.of(5, 20, 35).get(i);
            smelters.add(block(
                    METALS.get(i) + "_smelter",
                    () -> new MetalSmelter(bonusPercent)
            ));
        }
        // As with the jars, the smelter entity type is bound only to the blocks collected in this
        // loop.
        SMELTER_ENTITY = ENTITIES.register(
                "metal_smelter",
                () -> BlockEntityType.Builder.m_155273_(
                        MetalSmelter.Entity::new,
                        smelters.stream().map(RegistryObject::get).toArray(Block[]::new)
                ).m_58966_(null)
        );
    }

    static {
        ITEMS.register("void_elemental_pickaxe", VoidTools.Pick::new);
        ITEMS.register("void_elemental_shovel", VoidTools.Shovel::new);
        ITEMS.register("void_elemental_axe", VoidTools.Axe::new);
        ITEMS.register("void_elemental_hoe", VoidTools.Hoe::new);
        ITEMS.register("vis_scribing_tools", VisScribingTools::new);
        for (var material : Dress.Material.values()) {
            for (var type : ArmorItem.Type.values()) {
                // Every armor type needs a name here. Ids come out as the material's name plus
                // "_hood", "_robe", "_belt" or "_boots".
                var part = switch (type) {
                    case BOOTS -> "boots";
                    case LEGGINGS -> "belt";
                    case CHESTPLATE -> "robe";
                    case HELMET -> "hood";
                };
                // DeferredRegister rejects duplicate names, so each material's m_6082_() must be
                // distinct.
                ITEMS.register(material.m_6082_() + "_" + part, () -> new Dress(material, type));
            }
        }
    }

    static {
        TABS.register(
                "additions",
                () -> CreativeModeTab.builder()
                        .m_257941_(Component.m_237115_("itemGroup." + ID))
                        .m_257737_(() -> item("mithrillium_ingot").m_7968_())
                        .m_257501_((params, output) -> ITEMS.getEntries()
                                .forEach(item -> output.m_246326_(item.get())))
                        .m_257652_()
        );
    }

    public ThaumicAdditions() {
        // Ties the "lanvalio:book_background" resource to BookBackground.convert before any
        // registry is attached.
        ExternalResourceConverters.register(id("book_background"), BookBackground::convert);
        var bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Each register must be attached to the mod bus here, or its queued entries never reach
        // the game.
        for (var registry : List.of(BLOCKS, ITEMS, ENTITIES, MENUS, TABS)) {
            registry.register(bus);
        }
        bus.addListener(this::setup);
    }

    private void setup(FMLCommonSetupEvent event) {
        // enqueueWork defers this to the main thread after parallel setup.
        event.enqueueWork(() -> BootsBehaviorProviders.registerMovementProvider(
                ID + ":mithminite_boots", 0,
                item -> Dress.mithminite(item, ArmorItem.Type.BOOTS),
                (context, speed) -> context.forward() && !context.flying() && !context.grounded()
                        ? 0.05f
                        : speed
        ));
    }

    public static ResourceLocation id(String path) {
        return new ResourceLocation(ID, path);
    }

    static Item item(String name) {
        // Only meaningful after item registration has run.
        return ForgeRegistries.ITEMS.getValue(id(name));
    }

    private static void material(String name) {
        ITEMS.register(name, () -> new Item(new Item.Properties()));
    }

    /**
     * Returns the block's RegistryObject so callers such as the smelter loop can collect it for an
     * entity type.
     */
    private static <T extends Block> RegistryObject<T> block(String name, Supplier<T> factory) {
        var block = BLOCKS.register(name, factory);
        ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
        return block;
    }
}
