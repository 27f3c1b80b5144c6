// Stand-in for Forge's mod loading, and the start.
package net.minecraftforge.fml.javafmlmod;

import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

import net.minecraft.client.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.eventbus.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.registries.*;

public final class StandInLoader {
    public static final List<ForgeRegistry<?>> REGISTRIES = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
            ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES, Registries.f_279569_);
    private static String loaded;

    public static void main(String[] args) throws Exception {
        load(Dist.CLIENT);
        for (ForgeRegistry<?> registry : REGISTRIES) System.out.println(registry.name() + " " + registry.getKeys());
        for (ResourceLocation id : Registries.f_279569_.getKeys()) {
            CreativeModeTab tab = Registries.f_279569_.getValue(id);
            System.out.println(id + " " + tab.m_40786_().key() + " icon " + name(tab.m_40787_()) + " items " + tab.m_261235_().stream().map(StandInLoader::name).toList());
        }
    }

    public static synchronized void load(Dist dist) throws Exception {
        if (loaded != null) return;
        ClassLoader loader = StandInLoader.class.getClassLoader();
        Path toml = Path.of(loader.getResource("META-INF/mods.toml").toURI());
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml, StandardCharsets.UTF_8));
        if (!modId.find()) throw new IllegalStateException("No modId in " + toml);
        String id = modId.group(1);
        Path root = toml.getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        // Mod classes are found by walking the compiled output folder and loading every class,
        // unlike Forge, which reads annotations from scan data without loading the classes.
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        IEventBus bus = new EventBus();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(id, bus));
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(id)) type.getConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(id) && List.of(subscriber.value()).contains(dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        for (ForgeRegistry<?> registry : REGISTRIES) bus.post(new RegisterEvent(registry));
        setup(bus, new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            new Minecraft();
            setup(bus, new FMLClientSetupEvent());
            bus.post(new EntityRenderersEvent.RegisterRenderers());
            bus.post(new RegisterGuiOverlaysEvent());
        }
        loaded = id;
    }

    private static ResourceLocation name(ItemStack stack) { return ForgeRegistries.ITEMS.getKey(stack.m_41720_()); }

    /**
     * Listeners run one after another on this thread, unlike Forge, which dispatches setup events
     * to mods in parallel; the queued work then runs afterwards, as in Forge.
     */
    private static void setup(IEventBus bus, ParallelDispatchEvent event) {
        bus.post(event);
        event.runWork();
    }
}
