// Plain stand-in for the real net.minecraft.nbt.NbtUtils.
package net.minecraft.nbt;

public class NbtUtils {
    // Whether actual holds wanted: equal, or with partial, a compound holding each wanted key and a list holding
    // each wanted element (an empty wanted list matches only an empty list).
    public static boolean compareNbt(Tag wanted, Tag actual, boolean partial) {
        if (wanted == null) return true;
        if (actual == null || !partial || wanted.getClass() != actual.getClass()) return wanted.equals(actual);
        if (wanted instanceof CompoundTag w) {
            for (String key : w.getAllKeys()) if (!compareNbt(w.m_128423_(key), ((CompoundTag) actual).m_128423_(key), true)) return false;
            return true;
        }
        if (wanted instanceof ListTag w) {
            ListTag a = (ListTag) actual;
            if (w.isEmpty()) return a.isEmpty();
            return w.stream().allMatch(element -> a.stream().anyMatch(have -> compareNbt(element, have, true)));
        }
        return wanted.equals(actual);
    }
}
