// Plain stand-in for the real net.minecraftforge.fml.ModLoader: finds the mod, constructs it and runs its setup.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.net.URI;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

// Each classpath root holding META-INF/mods.toml is a mod file. Its classes are scanned for
// annotations with ASM (so nothing is loaded for the scan), then the @Mod class of every modId is
// constructed, its event subscribers registered on their bus for this Dist, and the mod-bus setup
// events posted: the registers, entity attributes and spawn placements.
public final class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static final Map<String, List<String>> ANNOTATED = new HashMap<>();
    private static final List<String> MOD_IDS = new ArrayList<>();
    private static boolean loaded;

    private ModLoader() {}

    public static synchronized void load(Dist dist) {
        if (loaded) return;
        loaded = true;
        FMLEnvironment.dist = dist;
        Bootstrap.bootStrap();
        try {
            Enumeration<URL> tomls = ModLoader.class.getClassLoader().getResources("META-INF/mods.toml");
            while (tomls.hasMoreElements()) scan(tomls.nextElement());
            for (String mod : MOD_IDS) {
                for (Class<?> type : annotated(Mod.class))
                    if (type.getAnnotation(Mod.class).value().equals(mod)) type.getDeclaredConstructor().newInstance();
                for (Class<?> type : annotated(Mod.EventBusSubscriber.class)) {
                    Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                    // An empty modid matches every mod id here, while Forge gives such a
                    // subscriber the mod whose file holds the class.
                    if ((subscriber.modid().isEmpty() || subscriber.modid().equals(mod)) && Arrays.asList(subscriber.value()).contains(dist))
                        subscriber.bus().bus().register(type);
                }
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ForgeRegistries.all().forEach(registry -> bus.post(new RegisterEvent(registry)));
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
        bus.post(new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        SpawnPlacementRegisterEvent placements = new SpawnPlacementRegisterEvent();
        bus.post(placements);
        placements.placements().forEach(ModLoader::place);
        if (dist == Dist.CLIENT) {
            bus.post(new EntityRenderersEvent.RegisterRenderers());
            bus.post(new RegisterColorHandlersEvent.Item(ItemColors.client()));
        }
    }

    // The mod classes carrying a class-level annotation, loaded without being initialised.
    public static List<Class<?>> annotated(Class<? extends Annotation> annotation) {
        List<Class<?>> classes = new ArrayList<>();
        for (String name : ANNOTATED.getOrDefault(annotation.getName(), List.of())) {
            try {
                classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return classes;
    }

    // Only REPLACE and plain registrations reach a type without rules; AND and OR join the rule before them.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void place(EntityType<?> type, List<SpawnPlacementRegisterEvent.Placement<?>> rules) {
        SpawnPlacements.SpawnPredicate combined = null;
        SpawnPlacementRegisterEvent.Placement<?> last = null;
        for (SpawnPlacementRegisterEvent.Placement<?> rule : rules) {
            SpawnPlacements.SpawnPredicate before = combined, next = rule.predicate();
            combined = before == null || rule.operation() == SpawnPlacementRegisterEvent.Operation.REPLACE ? next
                    : rule.operation() == SpawnPlacementRegisterEvent.Operation.AND
                    ? (t, l, r, p, rand) -> before.m_217080_(t, l, r, p, rand) && next.m_217080_(t, l, r, p, rand)
                    : (t, l, r, p, rand) -> before.m_217080_(t, l, r, p, rand) || next.m_217080_(t, l, r, p, rand);
            last = rule;
        }
        if (last != null) SpawnPlacements.register((EntityType) type, last.placement(), last.heightmap(), combined);
    }

    private static void scan(URL toml) throws IOException {
        try (InputStream in = toml.openStream()) {
            // Unlike FML, which parses mods.toml as TOML, this takes every modId = "..." in the
            // file, wherever it stands.
            Matcher m = MOD_ID.matcher(new String(in.readAllBytes()));
            while (m.find()) MOD_IDS.add(m.group(1));
        }
        String url = toml.toString();
        URI root = URI.create(url.substring(0, url.length() - "META-INF/mods.toml".length()));
        if (root.getScheme().equals("jar")) {
            try (FileSystem jar = FileSystems.newFileSystem(root, Map.of())) { scanTree(jar.getPath("/")); }
        } else scanTree(Paths.get(root));
    }

    private static void scanTree(Path root) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                String name = reader.getClassName().replace('/', '.');
                reader.accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        String annotation = descriptor.substring(1, descriptor.length() - 1).replace('/', '.');
                        ANNOTATED.computeIfAbsent(annotation, k -> new ArrayList<>()).add(name);
                        return null;
                    }
                }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            }
        }
    }
}
