// Plain stand-in for the real net.minecraft.gametest.framework.GameTestServer: as Forge's runGameTestServer starts it.
package net.minecraft.gametest.framework;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;

// Loads the mod on the dedicated-server Dist, creates the server, and runs every @GameTest of the
// mod's @GameTestHolder classes one after another, each in its own area placed from its template,
// ticking the level until the test succeeds, fails or times out.
public final class GameTestServer {
    private static final int SPACING = 640;

    public record Result(String name, boolean passed, String message) {}

    private GameTestServer() {}

    public static void main(String[] args) {
        int passed = 0, failed = 0;
        for (Result result : runAll()) {
            System.out.println((result.passed() ? "PASS " : "FAIL ") + result.name() + (result.passed() ? "" : ": " + result.message()));
            if (result.passed()) passed++; else failed++;
        }
        System.out.println(passed + " passed, " + failed + " failed");
        System.exit(failed == 0 ? 0 : 1);
    }

    public static List<Result> runAll() {
        ModLoader.load(Dist.DEDICATED_SERVER);
        MinecraftServer server = MinecraftServer.create();
        List<Result> results = new ArrayList<>();
        int index = 0;
        // Tests run one at a time, each area 640 blocks further along x, whereas the real server
        // starts them in batches that run side by side.
        for (Method test : tests()) results.add(run(server, test, new BlockPos(index++ * SPACING, 0, 0)));
        return results;
    }

    // Every static @GameTest method of the holders, by class and method name.
    public static List<Method> tests() {
        List<Method> tests = new ArrayList<>();
        for (Class<?> holder : ModLoader.annotated(GameTestHolder.class))
            for (Method method : holder.getDeclaredMethods())
                if (method.isAnnotationPresent(GameTest.class) && Modifier.isStatic(method.getModifiers())) tests.add(method);
        tests.sort(Comparator.comparing(GameTestServer::name));
        return tests;
    }

    public static String name(Method test) { return test.getDeclaringClass().getSimpleName() + "." + test.getName(); }

    private static Result run(MinecraftServer server, Method test, BlockPos origin) {
        ServerLevel level = server.m_129783_();
        GameTest settings = test.getAnnotation(GameTest.class);
        Class<?> holder = test.getDeclaringClass();
        PrefixGameTestTemplate prefix = test.isAnnotationPresent(PrefixGameTestTemplate.class) ? test.getAnnotation(PrefixGameTestTemplate.class) : holder.getAnnotation(PrefixGameTestTemplate.class);
        String path = (prefix == null || prefix.value() ? holder.getSimpleName().toLowerCase(Locale.ROOT) + "." : "") + settings.m_177046_();
        ResourceLocation id = new ResourceLocation(holder.getAnnotation(GameTestHolder.class).value(), path);
        StructureTemplate template = server.m_236738_().m_230407_(id).orElse(null);
        if (template == null) return new Result(name(test), false, "missing template " + id);
        // The template is always placed unrotated, and the setup ticks and required flag of the
        // annotation are not read, unlike the game's own runner.
        template.placeInWorld(level, origin, new StructurePlaceSettings(), level.m_213780_(), 2);
        GameTestHelper helper = new GameTestHelper(level, origin);
        try {
            test.invoke(null, helper);
            while (!helper.done() && helper.tickCount() < settings.m_177042_()) {
                server.tick();
                helper.tick();
            }
        } catch (InvocationTargetException e) {
            helper.fail(e.getCause());
        } catch (Throwable t) {
            helper.fail(t);
        } finally {
            level.getAllEntities().forEach(Entity::m_146870_);
            server.tick();
        }
        if (helper.succeeded()) return new Result(name(test), true, "");
        Throwable failure = helper.failure();
        return new Result(name(test), false, failure == null ? "timed out after " + settings.m_177042_() + " ticks" : String.valueOf(failure));
    }
}
