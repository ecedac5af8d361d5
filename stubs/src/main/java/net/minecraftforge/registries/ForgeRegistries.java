// Plain stand-in for the real net.minecraftforge.registries.ForgeRegistries.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;

// Every registry, by name, in creation order (the order RegisterEvents are posted in). A
// Registries key without a field here gets its registry the first time it is asked for.
public class ForgeRegistries {
    private static final Map<ResourceLocation, IForgeRegistry<?>> ALL = new LinkedHashMap<>();

    public static final IForgeRegistry<Block> BLOCKS = get(new ResourceLocation("minecraft", "block"));
    public static final IForgeRegistry<Item> ITEMS = get(new ResourceLocation("minecraft", "item"));
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = get(new ResourceLocation("minecraft", "mob_effect"));
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = get(new ResourceLocation("minecraft", "sound_event"));
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = get(new ResourceLocation("minecraft", "entity_type"));
    public static final IForgeRegistry<Feature<?>> FEATURES = get(new ResourceLocation("minecraft", "worldgen/feature"));

    @SuppressWarnings("unchecked")
    public static synchronized <V> IForgeRegistry<V> get(ResourceLocation name) {
        return (IForgeRegistry<V>) ALL.computeIfAbsent(name, ForgeRegistry::new);
    }

    public static synchronized List<IForgeRegistry<?>> all() { return new ArrayList<>(ALL.values()); }
}
