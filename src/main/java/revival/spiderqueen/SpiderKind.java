/*
 * Spider kinds whose ordinals serve as stored ids and whose lower-case names feed keys; byId maps
 * any out-of-range id to WIMPY.
 */
package revival.spiderqueen;

import java.util.Locale;

public enum SpiderKind {
    WIMPY, NORMAL, BOOM, SLINGER, NOVA, TANK, ENDER, PACK, RIDER;
    public static SpiderKind byId(int id) { return id >= 0 && id < values().length ? values()[id] : WIMPY; }
    public String id() { return name().toLowerCase(Locale.ROOT); }
}
