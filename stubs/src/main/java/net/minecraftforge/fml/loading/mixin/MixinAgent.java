// Plain stand-in for the real Forge mixin bootstrap: a Java agent that starts the Mixin library and applies the mixins as classes load.
package net.minecraftforge.fml.loading.mixin;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.Manifest;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

// Start the JVM with -javaagent:<stubs jar> and -Dforge.dist=CLIENT or DEDICATED_SERVER (the default).
// Every MixinConfigs attribute of a META-INF/MANIFEST.MF on the class path names configs to apply, as Forge 47 reads them.
public final class MixinAgent {
    private static final String[] SKIP = { "java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/", "com/google/", "net/minecraftforge/fml/loading/mixin/" };

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        FMLEnvironment.dist = Dist.valueOf(System.getProperty("forge.dist", Dist.DEDICATED_SERVER.name()));
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(FMLEnvironment.dist == Dist.CLIENT ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
        Set<String> configs = new LinkedHashSet<>(); // the mod may be on the class path both as a jar and as classes
        Enumeration<URL> manifests = ClassLoader.getSystemClassLoader().getResources("META-INF/MANIFEST.MF");
        while (manifests.hasMoreElements()) {
            try (InputStream in = manifests.nextElement().openStream()) {
                String names = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (names != null) for (String name : names.split(",")) if (!name.isBlank()) configs.add(name.trim());
            }
        }
        configs.forEach(Mixins::addConfiguration);
        IMixinTransformer transformer = ((ClasspathMixinService) org.spongepowered.asm.service.MixinService.getService()).startDefaultPhase();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || redefined != null) return null;
                for (String prefix : SKIP) if (name.startsWith(prefix)) return null;
                try {
                    return transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), name.replace('/', '.'), bytes);
                } catch (Throwable t) { // the JVM would swallow it and load the class unpatched
                    System.err.println("Mixin could not transform " + name);
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }
}
