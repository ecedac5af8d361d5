package revival.spiderqueen;

/**
 * What an owner told a friendly spider to do. Ordinals are saved and synced, and 0 is the default.
 */
public enum SpiderOrder {
    FOLLOW, WAIT, WARM_EGG;

    /**
     * Out-of-range ids become FOLLOW.
     */
    public static SpiderOrder byId(int id) { return id >= 0 && id < values().length ? values()[id] : FOLLOW; }
    public SpiderOrder next() { return values()[(ordinal() + 1) % values().length]; }
}
