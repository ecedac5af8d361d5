// Plain stand-in for the real net.minecraft.network.chat.contents.TranslatableContents.
package net.minecraft.network.chat.contents;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import com.google.gson.JsonParser;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

public class TranslatableContents implements ComponentContents {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    private static Map<String, String> english;
    private final String key;
    private final Object[] args;

    public TranslatableContents(String key, Object[] args) { this.key = key; this.args = args; }
    public String m_237508_() { return key; } // getKey
    public Object[] m_237523_() { return args; } // getArgs

    // The English text of the key (the key itself when no en_us.json has it), its %s and %n$s filled with the arguments.
    @Override public String text() {
        // Text comes from en_us.json files on the class path instead of the game's loaded
        // Language, so no other selected language is ever used.
        Matcher m = ARG.matcher(english().getOrDefault(key, key));
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) m.appendReplacement(out, Matcher.quoteReplacement(m.group(2).equals("%") ? "%" : arg(m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++)));
        return m.appendTail(out).toString();
    }

    private String arg(int i) { return i >= args.length ? "" : args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]); }

    // Every assets/<namespace>/lang/en_us.json on the class path, read once; the first root's entry wins.
    private static synchronized Map<String, String> english() {
        if (english != null) return english;
        Map<String, String> found = new HashMap<>();
        ClassLoader loader = TranslatableContents.class.getClassLoader();
        try {
            Set<String> namespaces = new TreeSet<>();
            for (URL root : Collections.list(loader.getResources("assets"))) {
                if (root.getProtocol().equals("jar")) ((JarURLConnection) root.openConnection()).getJarFile().stream().map(e -> e.getName().split("/")).filter(p -> p.length > 2 && p[0].equals("assets")).forEach(p -> namespaces.add(p[1]));
                else try (Stream<java.nio.file.Path> dirs = Files.list(Paths.get(root.toURI()))) { dirs.forEach(d -> namespaces.add(d.getFileName().toString())); }
            }
            for (String namespace : namespaces) for (URL file : Collections.list(loader.getResources("assets/" + namespace + "/lang/en_us.json")))
                try (InputStream in = file.openStream()) {
                    JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().entrySet().forEach(e -> found.putIfAbsent(e.getKey(), e.getValue().getAsString()));
                }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return english = found;
    }

    @Override public boolean equals(Object o) { return o instanceof TranslatableContents t && t.key.equals(key) && Arrays.equals(t.args, args); }
    @Override public int hashCode() { return 31 * key.hashCode() + Arrays.hashCode(args); }
    @Override public String toString() { return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}"; }
}
