// Plain stand-in for the real net.minecraft.world.level.block.state.BlockState.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { this.owner = owner; this.values = values; }

    public Block m_60734_() { return owner; } // getBlock
    public boolean m_60713_(Block block) { return owner == block; } // is
    public boolean m_204336_(TagKey<Block> tag) { return owner.isInTag(tag); } // is(tag)

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) { // getValue
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) { // setValue
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (!property.getPossibleValues().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return owner.getStateDefinition().withValues(changed);
    }

    public boolean m_60795_() { return owner.properties().isAir; } // isAir
    public FluidState m_60819_() { return owner.m_5888_(this); } // getFluidState
    /**
     * Checks only for BaseEntityBlock, while the real method accepts any block that implements
     * EntityBlock.
     */
    public boolean m_155947_() { return owner instanceof net.minecraft.world.level.block.BaseEntityBlock; } // hasBlockEntity
    public BlockState m_60717_(Rotation rotation) { return owner.m_6843_(this, rotation); } // rotate
    public float m_60800_(BlockGetter level, BlockPos pos) { return owner.properties().destroyTime; } // getDestroySpeed
    public float getExplosionResistance() { return owner.properties().explosionResistance; }
    public int getLightEmission(BlockGetter level, BlockPos pos) { return owner.properties().lightEmission.applyAsInt(this); } // Forge
    public boolean m_247087_() { return owner.properties().replaceable; } // canBeReplaced
    public boolean isRandomlyTicking() { return owner.properties().isRandomlyTicking; }
    public boolean canOcclude() { return owner.properties().canOcclude; }

    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return getShape(level, pos, CollisionContext.m_82749_()); } // getShape
    public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext context) { return owner.m_5940_(this, level, pos, context); }
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return getCollisionShape(level, pos, CollisionContext.m_82749_()); } // getCollisionShape
    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext context) { return owner.m_5939_(this, level, pos, context); }

    /**
     * A face counts as sturdy here only when one collision box alone spans it; the real check uses
     * the block's support shape as a whole, so pieces that together cover a face pass there but
     * not here.
     */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) { // isFaceSturdy
        for (AABB box : m_60812_(level, pos).m_83299_()) {
            boolean coversX = box.f_82288_ <= 0 && box.f_82291_ >= 1, coversY = box.f_82289_ <= 0 && box.f_82292_ >= 1, coversZ = box.f_82290_ <= 0 && box.f_82293_ >= 1;
            boolean sturdy = switch (face) {
                case UP -> box.f_82292_ >= 1 && coversX && coversZ;
                case DOWN -> box.f_82289_ <= 0 && coversX && coversZ;
                case NORTH -> box.f_82290_ <= 0 && coversX && coversY;
                case SOUTH -> box.f_82293_ >= 1 && coversX && coversY;
                case WEST -> box.f_82288_ <= 0 && coversY && coversZ;
                case EAST -> box.f_82291_ >= 1 && coversY && coversZ;
            };
            if (sturdy) return true;
        }
        return false;
    }

    public boolean m_280296_() { // isSolid
        if (m_60795_() || !m_60819_().m_76178_()) return false;
        VoxelShape shape = m_60812_(BlockGetter.EMPTY, BlockPos.f_121853_);
        if (shape.m_83281_()) return false;
        AABB box = shape.m_83215_();
        // The average-side threshold here is 0.7, where the real class uses about 0.729, and this
        // stub has no flags that force a block solid or not solid.
        return (box.f_82291_ - box.f_82288_ + box.f_82292_ - box.f_82289_ + box.f_82293_ - box.f_82290_) / 3 >= 0.7 || box.f_82292_ - box.f_82289_ >= 1;
    }

    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return owner.m_6227_(this, level, hit.m_82425_(), player, hand, hit); } // use
    public void m_222972_(ServerLevel level, BlockPos pos, RandomSource random) { owner.m_213898_(this, level, pos, random); } // randomTick
    public void tick(ServerLevel level, BlockPos pos, RandomSource random) { owner.m_213897_(this, level, pos, random); }
    public void onPlace(Level level, BlockPos pos, BlockState old, boolean moved) { owner.m_6807_(this, level, pos, old, moved); }
    public void onRemove(Level level, BlockPos pos, BlockState replacement, boolean moved) { owner.onRemove(this, level, pos, replacement, moved); }
    public BlockState updateShape(Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) { return owner.m_7417_(this, direction, neighbour, level, pos, neighbourPos); }
    public boolean canEntityDestroy(BlockGetter level, BlockPos pos, Entity entity) { return owner.canEntityDestroy(this, level, pos, entity); }

    public String valueName(String property) { return values.entrySet().stream().filter(e -> e.getKey().getName().equals(property)).map(e -> name(e.getKey(), e.getValue())).findFirst().orElse(null); } // the value's name, null without that property

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(Property<T> property, Comparable<?> value) { return property.getName((T) value); }

    @Override public String toString() {
        String id = String.valueOf(net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(owner));
        return values.isEmpty() ? "Block{" + id + "}" : "Block{" + id + "}" + values.entrySet().stream().map(e -> e.getKey().getName() + "=" + name(e.getKey(), e.getValue())).collect(Collectors.joining(",", "[", "]"));
    }
}
