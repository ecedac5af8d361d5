// Plain stand-in for the real net.minecraft.server.packs.resources.ResourceManager.
package net.minecraft.server.packs.resources;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

// The data packs on the class path: every data/<namespace>/... file of every root (folder or jar), in class-path order.
public class ResourceManager {
    private final Map<String, List<byte[]>> files = new LinkedHashMap<>(); // "data/ns/folder/x.json" -> contents, one per root

    public ResourceManager(Iterable<Path> roots) {
        for (Path root : roots) {
            try {
                if (Files.isDirectory(root)) {
                    Path data = root.resolve("data");
                    if (!Files.isDirectory(data)) continue;
                    try (Stream<Path> walk = Files.walk(data)) {
                        for (Path file : (Iterable<Path>) walk.filter(Files::isRegularFile).sorted()::iterator)
                            add(root.relativize(file).toString().replace(File.separatorChar, '/'), Files.readAllBytes(file));
                    }
                } else if (Files.isRegularFile(root)) {
                    try (JarFile jar = new JarFile(root.toFile())) {
                        for (ZipEntry entry : Collections.list(jar.entries()))
                            if (!entry.isDirectory() && entry.getName().startsWith("data/")) add(entry.getName(), jar.getInputStream(entry).readAllBytes());
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException("Cannot read data from " + root, e);
            }
        }
    }

    private void add(String path, byte[] content) { files.computeIfAbsent(path, p -> new ArrayList<>()).add(content); }

    // Every root of the class loader: those holding data/, the folders and jars it answers for, java.class.path and the
    // Class-Path of the jars on it (a launcher jar may carry the whole class path in its manifest).
    public static ResourceManager classpath() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : ResourceManager.class.getClassLoader();
        Set<Path> roots = new LinkedHashSet<>();
        try {
            for (String probe : new String[] {"data", "", "META-INF/MANIFEST.MF"})
                for (Enumeration<URL> urls = loader.getResources(probe); urls.hasMoreElements();) {
                    Path root = root(urls.nextElement(), probe);
                    if (root != null) roots.add(root);
                }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<Path> entries = new ArrayList<>(roots);
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) if (!entry.isEmpty()) entries.add(Paths.get(entry).toAbsolutePath().normalize());
        Set<Path> followed = new HashSet<>();
        for (Path entry : entries) addWithManifest(roots, followed, entry);
        return new ResourceManager(roots);
    }

    private static Path root(URL url, String probe) {
        try {
            String s = url.toString();
            if (s.startsWith("jar:")) return Paths.get(new URL(s.substring(4, s.indexOf("!/"))).toURI()).toAbsolutePath().normalize();
            if (!s.startsWith("file:")) return null;
            Path path = Paths.get(url.toURI()).toAbsolutePath().normalize();
            for (int i = probe.isEmpty() ? 0 : probe.split("/").length; i > 0; i--) path = path.getParent();
            return path;
        } catch (Exception e) {
            return null;
        }
    }

    private static void addWithManifest(Set<Path> roots, Set<Path> followed, Path root) {
        roots.add(root);
        if (!followed.add(root) || !Files.isRegularFile(root)) return;
        try (JarFile jar = new JarFile(root.toFile())) {
            Manifest manifest = jar.getManifest();
            String classPath = manifest == null ? null : manifest.getMainAttributes().getValue("Class-Path");
            if (classPath != null) for (String entry : classPath.trim().split("\\s+")) {
                Path path = entry.startsWith("file:") ? Paths.get(new URL(entry).toURI()) : root.resolveSibling(entry);
                addWithManifest(roots, followed, path.toAbsolutePath().normalize());
            }
        } catch (Exception e) {
            // not a jar: nothing more to follow
        }
    }

    // The files under data/<namespace>/<folder>/ ending in extension, as namespace:path-without-folder-and-extension,
    // each with its contents from every root that has it (the first root first).
    public Map<ResourceLocation, List<byte[]>> listAll(String folder, String extension) {
        Map<ResourceLocation, List<byte[]>> found = new LinkedHashMap<>();
        files.forEach((path, contents) -> {
            String[] parts = path.split("/", 3); // data, namespace, rest
            // Keys drop the folder and extension; the game's listResources keeps the full path, as
            // namespace:folder/x.json.
            if (parts.length == 3 && parts[2].startsWith(folder + "/") && parts[2].endsWith(extension))
                found.put(new ResourceLocation(parts[1], parts[2].substring(folder.length() + 1, parts[2].length() - extension.length())), contents);
        });
        return found;
    }

    // The resource data/<namespace>/<path>, if a root has it.
    public Optional<Resource> m_213713_(ResourceLocation id) { return files.containsKey("data/" + id.m_135827_() + "/" + id.m_135815_()) ? Optional.of(new Resource()) : Optional.empty(); } // getResource

    // The JSON files of a folder, the first root's copy of each.
    public Map<ResourceLocation, JsonElement> json(String folder) {
        Map<ResourceLocation, JsonElement> found = new LinkedHashMap<>();
        // The first root wins here; in the game the highest pack, listed last, overrides the
        // others.
        listAll(folder, ".json").forEach((id, contents) -> found.put(id, parse(id, contents.get(0))));
        return found;
    }

    public static JsonElement parse(ResourceLocation id, byte[] content) {
        try {
            return JsonParser.parseString(new String(content, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new IllegalStateException("Bad JSON in " + id + ": " + e.getMessage(), e);
        }
    }
}
