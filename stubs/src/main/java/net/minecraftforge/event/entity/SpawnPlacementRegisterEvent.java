// Plain stand-in for the real net.minecraftforge.event.entity.SpawnPlacementRegisterEvent.
package net.minecraftforge.event.entity;

import java.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

// Mod-bus event collecting spawn rules per entity type. REPLACE drops the rules before it (vanilla's
// too); AND and OR combine a predicate with the rule before it, in order.
public class SpawnPlacementRegisterEvent extends Event {
    public enum Operation { AND, OR, REPLACE }

    public record Placement<T extends Entity>(SpawnPlacements.Type placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {}

    private final Map<EntityType<?>, List<Placement<?>>> placements = new LinkedHashMap<>();

    public <T extends Entity> void register(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        List<Placement<?>> list = placements.computeIfAbsent(type, t -> new ArrayList<>());
        if (operation == Operation.REPLACE) list.clear();
        list.add(new Placement<>(placement, heightmap, predicate, operation));
    }

    public Map<EntityType<?>, List<Placement<?>>> placements() { return placements; }
}
