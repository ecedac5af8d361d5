// Plain stand-in for the real net.minecraft.world.level.block.Block.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_; // stateDefinition
    private BlockState defaultState;
    private Item item;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.create(BlockState::new);
        defaultState = f_49792_.m_61090_();
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {} // createBlockStateDefinition
    protected final void m_49959_(BlockState state) { defaultState = state; } // registerDefaultState
    public final BlockState m_49966_() { return defaultState; } // defaultBlockState
    public StateDefinition<Block, BlockState> getStateDefinition() { return f_49792_; }
    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); } // getStateForPlacement
    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); } // getFluidState
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {} // playerWillDestroy
    public boolean isInTag(TagKey<Block> tag) { return tag.contains(this); }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { // box, in sixteenths
        return Shapes.m_83048_(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) { // popResource
        // The doTileDrops game rule is not checked as it is in the game, so drops always spawn on
        // the server.
        if (level.f_46443_ || stack.m_41619_()) return;
        double x = pos.m_123341_() + 0.5 + (level.f_46441_.m_188500_() - 0.5) * 0.5;
        double y = pos.m_123342_() + 0.5 + (level.f_46441_.m_188500_() - 0.5) * 0.5 - 0.125;
        double z = pos.m_123343_() + 0.5 + (level.f_46441_.m_188500_() - 0.5) * 0.5;
        level.m_7967_(new ItemEntity(level, x, y, z, stack));
    }

    // Rolls the block's loot table (blocks/<id>) at the position and pops each stack out there.
    public static void dropResources(BlockState state, Level level, BlockPos pos) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        if (!(level instanceof ServerLevel server) || id == null || state.m_60795_()) return;
        // Only origin and state feed the loot roll, unlike the game, which adds tool, breaker and
        // block entity, so silk touch and fortune never apply.
        LootParams params = new LootParams.Builder(server).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(pos)).m_287286_(LootContextParams.BLOCK_STATE, state).m_287235_(new LootContextParamSet(Set.of(LootContextParams.f_81460_, LootContextParams.BLOCK_STATE), Set.of(LootContextParams.f_81460_, LootContextParams.BLOCK_STATE)));
        server.m_7654_().m_278653_().m_278676_(new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_())).getRandomItems(params, level.f_46441_).forEach(stack -> m_49840_(level, pos, stack));
    }

    @Override public Item m_5456_() { // asItem
        if (item == null) item = ForgeRegistries.ITEMS.getValues().stream().filter(i -> i instanceof BlockItem b && b.m_40614_() == this).findFirst().orElse(null);
        return item == null ? Items.f_41852_ : item;
    }

    // Forge block hooks
    public boolean isLadder(BlockState state, LevelReader level, BlockPos pos, LivingEntity entity) { return false; }
    public boolean isBed(BlockState state, BlockGetter level, BlockPos pos, Entity sleeper) { return this instanceof BedBlock; }
    /**
     * Forge's default stops the ender dragon only on dragon-immune blocks and the wither only on
     * what it may not destroy, and otherwise allows it. This stub instead refuses any block with
     * negative hardness.
     */
    public boolean canEntityDestroy(BlockState state, BlockGetter level, BlockPos pos, Entity entity) { return state.m_60800_(level, pos) >= 0; }

    @Override public String toString() { return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}"; }
}
