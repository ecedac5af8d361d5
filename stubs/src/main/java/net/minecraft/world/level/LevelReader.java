// Plain stand-in for the real net.minecraft.world.level.LevelReader.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public interface LevelReader extends BlockGetter, LevelHeightAccessor {
    DimensionType m_6042_(); // dimensionType
    RegistryAccess m_9598_(); // registryAccess
    WorldBorder m_6857_(); // getWorldBorder
    Holder<Biome> m_204166_(BlockPos pos); // getBiome
    boolean m_45527_(BlockPos pos); // canSeeSky
    int getBrightness(LightLayer layer, BlockPos pos);
    int m_46803_(BlockPos pos); // getMaxLocalRawBrightness

    @Override default int m_141937_() { return m_6042_().minY(); }
    @Override default int m_141928_() { return m_6042_().height(); }
    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); } // isEmptyBlock
    default boolean m_46805_(BlockPos pos) { return true; } // hasChunkAt: every chunk is at hand

    // One past the highest block in the column that the heightmap counts, or the floor of the world.
    default int m_6924_(Heightmap.Types type, int x, int z) { // getHeight
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) if (type.isOpaque(m_8055_(new BlockPos(x, y, z)))) return y + 1;
        return m_141937_();
    }

    // The block collision boxes, in world coordinates, that overlap the box.
    default Iterable<VoxelShape> m_186434_(Entity entity, AABB box) { // getBlockCollisions
        List<VoxelShape> shapes = new ArrayList<>();
        // The empty context ignores the entity, whereas the game builds the context from it, so
        // shapes that depend on the entity always take their default here.
        CollisionContext context = CollisionContext.m_82749_();
        for (int x = (int) Math.floor(box.f_82288_ - 1.0E-7); x <= (int) Math.floor(box.f_82291_ + 1.0E-7); x++)
            for (int y = (int) Math.floor(box.f_82289_ - 1.0E-7); y <= (int) Math.floor(box.f_82292_ + 1.0E-7); y++)
                for (int z = (int) Math.floor(box.f_82290_ - 1.0E-7); z <= (int) Math.floor(box.f_82293_ + 1.0E-7); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    for (AABB part : m_8055_(pos).getCollisionShape(this, pos, context).m_83299_()) {
                        AABB placed = part.m_82386_(x, y, z);
                        if (placed.m_82381_(box)) shapes.add(Shapes.m_83048_(placed.f_82288_, placed.f_82289_, placed.f_82290_, placed.f_82291_, placed.f_82292_, placed.f_82293_));
                    }
                }
        return shapes;
    }
    /**
     * Only block shapes and the border count here. The game also treats boats, shulkers and other
     * solid entities as collisions.
     */
    default boolean m_45756_(Entity entity, AABB box) { return !m_186434_(entity, box).iterator().hasNext() && m_6857_().m_61935_(box); } // noCollision
    default boolean m_45786_(Entity entity) { return m_45756_(entity, entity.m_20191_()); } // noCollision
}
