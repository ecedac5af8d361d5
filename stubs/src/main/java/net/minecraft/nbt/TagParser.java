// Plain stand-in for the real net.minecraft.nbt.TagParser.
package net.minecraft.nbt;

// Reads SNBT: {key: value, ...}, [value, ...], "quoted" or 'quoted' strings, numbers with an optional b/s/l/f/d
// suffix (a whole number is an int, one with a point a double), true/false as bytes, other bare words as strings.
public class TagParser {
    private final String s;
    private int i;

    private TagParser(String s) { this.s = s; }

    public static CompoundTag parseTag(String snbt) {
        TagParser parser = new TagParser(snbt);
        Tag tag = parser.value();
        // Failures raise IllegalArgumentException, where the game's parser throws
        // CommandSyntaxException.
        if (!(tag instanceof CompoundTag compound) || parser.skip() < snbt.length()) throw new IllegalArgumentException("Not one compound tag: " + snbt);
        return compound;
    }

    private int skip() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; return i; }
    private boolean next(char c) { if (skip() < s.length() && s.charAt(i) == c) { i++; return true; } return false; }
    private void expect(char c) { if (!next(c)) throw new IllegalArgumentException("Expected '" + c + "' at " + i + " in " + s); }

    private Tag value() {
        if (next('{')) {
            CompoundTag tag = new CompoundTag();
            while (!next('}')) { String key = word(); expect(':'); tag.m_128365_(key, value()); if (!next(',')) { expect('}'); break; } }
            return tag;
        }
        // Typed arrays such as [I;1,2] fail at the ';', though the game reads them as int, byte or
        // long arrays.
        if (next('[')) {
            ListTag list = new ListTag();
            while (!next(']')) { list.add(value()); if (!next(',')) { expect(']'); break; } }
            return list;
        }
        boolean quoted = skip() < s.length() && (s.charAt(i) == '"' || s.charAt(i) == '\'');
        String word = word();
        if (quoted) return StringTag.m_129297_(word);
        if (word.equals("true") || word.equals("false")) return new ByteTag((byte) (word.equals("true") ? 1 : 0));
        if (!word.matches("[-+]?(\\d+|\\d*\\.\\d+)[bslfdBSLFD]?")) return StringTag.m_129297_(word);
        char suffix = Character.toLowerCase(word.charAt(word.length() - 1));
        String number = Character.isLetter(suffix) ? word.substring(0, word.length() - 1) : word;
        // An out-of-range value such as 300b throws NumberFormatException here, where the game
        // keeps it as a string.
        return switch (suffix) {
            case 'b' -> new ByteTag(Byte.parseByte(number));
            case 's' -> new ShortTag(Short.parseShort(number));
            case 'l' -> new LongTag(Long.parseLong(number));
            case 'f' -> new FloatTag(Float.parseFloat(number));
            case 'd' -> new DoubleTag(Double.parseDouble(number));
            default -> number.contains(".") ? new DoubleTag(Double.parseDouble(number)) : new IntTag(Integer.parseInt(number));
        };
    }

    // A quoted string (with \ escapes) or a bare run of letters, digits and _-.+
    private String word() {
        int start = skip();
        if (i < s.length() && (s.charAt(i) == '"' || s.charAt(i) == '\'')) {
            char quote = s.charAt(i++);
            StringBuilder out = new StringBuilder();
            while (i < s.length() && s.charAt(i) != quote) { if (s.charAt(i) == '\\') i++; out.append(s.charAt(i++)); }
            expect(quote);
            return out.toString();
        }
        while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || "_-.+".indexOf(s.charAt(i)) >= 0)) i++;
        if (i == start) throw new IllegalArgumentException("Expected a value at " + i + " in " + s);
        return s.substring(start, i);
    }
}
