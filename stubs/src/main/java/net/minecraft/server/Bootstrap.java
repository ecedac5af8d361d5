// Plain stand-in for the real net.minecraft.server.Bootstrap.
package net.minecraft.server;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

// Loads the classes that hold the vanilla registry entries, so that each is registered before any mod loads.
public class Bootstrap {
    private static final Class<?>[] HOLDERS = {SoundEvents.class, Fluids.class, Blocks.class, Items.class, EntityType.class, MobEffects.class, Potions.class,
        Attributes.class, ParticleTypes.class, EntityDataSerializers.class, MenuType.class, Stats.class, GameRules.class, Biomes.class, BlockTags.class, ItemTags.class};
    private static volatile boolean done;

    public static synchronized void bootStrap() {
        if (done) return;
        for (Class<?> holder : HOLDERS) {
            // Only initializes these classes; the game's bootStrap also bootstraps and freezes the
            // built-in registries and wraps standard output.
            try { Class.forName(holder.getName(), true, holder.getClassLoader()); }
            catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
        }
        done = true;
    }
}
