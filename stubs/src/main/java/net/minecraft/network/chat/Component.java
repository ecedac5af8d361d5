// Plain stand-in for the real net.minecraft.network.chat.Component.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.Locale;
import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component {
    ComponentContents m_214077_(); // getContents
    String getString();

    static MutableComponent m_237119_() { return m_237113_(""); } // empty
    static MutableComponent m_237113_(String text) { return new MutableComponent(new LiteralContents(text)); } // literal
    static MutableComponent m_237115_(String key) { return m_237110_(key); } // translatable
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(new TranslatableContents(key, args)); } // translatable

    class Serializer {
        public static String m_130703_(Component c) { return toJson(c).toString(); } // toJson

        private static JsonElement toJson(Component c) {
            JsonObject o = new JsonObject();
            if (c.m_214077_() instanceof TranslatableContents t) {
                o.addProperty("translate", t.m_237508_());
                if (t.m_237523_().length > 0) {
                    JsonArray with = new JsonArray();
                    // Numbers and booleans stay JSON numbers and booleans, where the game writes
                    // each argument that is not a component as a string.
                    for (Object a : t.m_237523_())
                        with.add(a instanceof Component ac ? toJson(ac) : a instanceof Number n ? new JsonPrimitive(n) : a instanceof Boolean b ? new JsonPrimitive(b) : new JsonPrimitive(String.valueOf(a)));
                    o.add("with", with);
                }
            } else o.addProperty("text", c.getString());
            if (c instanceof MutableComponent m && m.color() != null) o.addProperty("color", m.color().name().toLowerCase(Locale.ROOT));
            return o;
        }
    }
}
