package revival.spiderqueen;

import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Which mobs a cocoon can hold and which spider kind an egg hatches after eating it. Ordinals are
 * saved, so new kinds must go at the end.
 */
public enum CocoonKind {
    COW(SpiderKind.NORMAL, 50, () -> List.of(EntityType.f_20557_)),
    ZOMBIE(SpiderKind.TANK, 25, () -> List.of(EntityType.f_20501_)),
    SKELETON(SpiderKind.SLINGER, 25, () -> List.of(EntityType.f_20524_)),
    CREEPER(SpiderKind.BOOM, 25, () -> List.of(EntityType.f_20558_)),
    ENDERMAN(SpiderKind.ENDER, 10, () -> List.of(EntityType.f_20566_)),
    HORSE(SpiderKind.RIDER, 25, () -> List.of(EntityType.f_20457_)),
    WOLF(SpiderKind.NORMAL, 35, () -> List.of(EntityType.f_20499_)),
    HUMAN(SpiderKind.NOVA, 20, () -> { List<EntityType<? extends Mob>> types = new java.util.ArrayList<>(List.of(ModContent.FARMER.get())); CreatureContent.HUMANS.values().forEach(type -> types.add(type.get())); return types; }),
    VILLAGER(SpiderKind.PACK, 35, () -> List.of(EntityType.f_20492_, EntityType.f_20494_)),
    BLACK_ANT(SpiderKind.WIMPY, 60, () -> insect(InsectKind.BLACK_ANT)),
    RED_ANT(SpiderKind.WIMPY, 60, () -> insect(InsectKind.RED_ANT)),
    GATHERER_BEE(SpiderKind.WIMPY, 60, () -> insect(InsectKind.GATHERER_BEE)),
    WARRIOR_BEE(SpiderKind.NORMAL, 40, () -> insect(InsectKind.WARRIOR_BEE)),
    QUEEN_BEE(SpiderKind.NOVA, 30, () -> insect(InsectKind.QUEEN_BEE)),
    WASP(SpiderKind.SLINGER, 40, () -> insect(InsectKind.WASP));

    private final SpiderKind spider;
    private final int chance;
    private final Supplier<List<EntityType<? extends Mob>>> types;

    CocoonKind(SpiderKind spider, int chance, Supplier<List<EntityType<? extends Mob>>> types) {
        this.spider = spider;
        this.chance = chance;
        this.types = types;
    }

    private static List<EntityType<? extends Mob>> insect(InsectKind kind) { return List.of(ModContent.INSECTS.get(kind).get()); }

    /**
     * Out-of-range ids become COW.
     */
    public static CocoonKind byId(int id) { return id >= 0 && id < values().length ? values()[id] : COW; }
    public String id() { return name().toLowerCase(Locale.ROOT); }
    public SpiderKind spider() { return spider; }
    /**
     * The first accepted type is the one an empty cocoon item is filled with.
     */
    public EntityType<? extends Mob> entityType() { return types.get().get(0); }
    public boolean accepts(EntityType<?> type) { return types.get().contains(type); }
    /**
     * Compares a saved entity id such as minecraft:cow with the accepted types' registry names.
     */
    public boolean acceptsId(String id) { return types.get().stream().anyMatch(type -> String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(type)).equals(id)); }
    /**
     * An empty result means the mob cannot be captured.
     */
    public static Optional<CocoonKind> forMob(Mob mob) {
        for (CocoonKind kind : values()) if (kind.accepts(mob.m_6095_())) return Optional.of(kind);
        return Optional.empty();
    }
    /**
     * The kind's chance at full health, rising as the mob loses health, up to 100 percent.
     */
    public int captureChance(Mob mob) {
        float health = mob.m_21223_();
        return health <= 0 ? 100 : (int) Math.min(100, chance * mob.m_21233_() / health);
    }
}
