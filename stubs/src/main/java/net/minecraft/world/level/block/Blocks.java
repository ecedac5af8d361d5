// Plain stand-in for the real net.minecraft.world.level.block.Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.of().air().replaceable().m_60910_()));
    public static final Block f_50069_ = register("stone", new Block(Properties.of().strength(1.5F, 6.0F)));
    public static final Block f_50440_ = register("grass_block", new Block(Properties.of().m_60978_(0.6F).m_60977_()));
    public static final Block f_50493_ = register("dirt", new Block(Properties.of().m_60978_(0.5F)));
    public static final Block f_49992_ = register("sand", new Block(Properties.of().m_60978_(0.5F)));
    public static final Block f_49990_ = register("water", liquid(Properties.of().m_60910_().replaceable().m_60978_(100.0F), true));
    public static final Block f_49991_ = register("lava", liquid(Properties.of().m_60910_().replaceable().m_60978_(100.0F).m_60953_(s -> 15), false));
    public static final Block f_49999_ = register("oak_log", new Block(Properties.of().m_60978_(2.0F)));
    public static final Block f_50050_ = register("oak_leaves", new Block(Properties.of().m_60978_(0.2F).m_60977_().m_60955_()));
    public static final Block f_50705_ = register("oak_planks", new Block(Properties.of().strength(2.0F, 3.0F)));
    public static final Block f_50033_ = register("cobweb", new WebBlock(Properties.of().m_60910_().m_60978_(4.0F)));
    public static final Block f_50034_ = register("grass", new BushBlock(Properties.of().replaceable().m_60910_().m_60978_(0.0F)));
    public static final Block f_50058_ = register("glass", new Block(Properties.of().m_60978_(0.3F).m_60955_()));
    public static final Block f_50066_ = register("white_bed", new BedBlock(Properties.of().m_60978_(0.2F).m_60955_()));
    public static final Block f_50083_ = register("fire", new Block(Properties.of().replaceable().m_60910_().m_60978_(0.0F).m_60953_(s -> 15)));
    public static final Block f_50087_ = register("chest", new BaseEntityBlock(Properties.of().m_60978_(2.5F)) {
        @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return m_49796_(1, 0, 1, 15, 14, 15); }
    });
    public static final Block f_50752_ = register("bedrock", new Block(Properties.of().strength(-1.0F, 3600000.0F)));
    public static final Block f_50092_ = register("wheat", new CropBlock(Properties.of().m_60910_().m_60977_().m_60978_(0.0F)));
    public static final Block f_50093_ = register("farmland", shaped(Properties.of().m_60978_(0.6F).m_60977_(), 0, 0, 0, 16, 15, 16));
    public static final Block f_50125_ = register("snow", new Block(Properties.of().replaceable().m_60978_(0.1F).m_60977_()) {
        // One layer of snow: a thin outline that nothing collides with.
        @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return m_49796_(0, 0, 0, 16, 2, 16); }
        @Override public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83040_(); }
    });
    public static final Block f_50126_ = register("ice", new Block(Properties.of().m_60977_().m_60978_(0.5F).m_60955_()));
    public static final Block f_50128_ = register("cactus", new Block(Properties.of().m_60977_().m_60978_(0.4F)) {
        @Override public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return m_49796_(1, 0, 1, 15, 15, 15); }
        @Override public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) { entity.m_6469_(level.m_269111_().m_269325_(), 1.0F); }
    });
    public static final Block f_50133_ = register("pumpkin", new Block(Properties.of().m_60978_(1.0F)));
    public static final Block f_50183_ = register("iron_bars", shaped(Properties.of().strength(5.0F, 6.0F).m_60955_(), 7, 0, 7, 9, 16, 9));
    public static final Block f_50222_ = register("stone_bricks", new Block(Properties.of().strength(1.5F, 6.0F)));
    public static final Block f_50398_ = register("oak_slab", shaped(Properties.of().strength(2.0F, 3.0F), 0, 0, 0, 16, 8, 16));
    public static final Block f_50411_ = register("stone_brick_slab", shaped(Properties.of().strength(2.0F, 6.0F), 0, 0, 0, 16, 8, 16));
    public static final Block f_50336_ = register("daylight_detector", shaped(Properties.of().m_60978_(0.2F), 0, 0, 0, 16, 6, 16));
    public static final Block f_50677_ = register("structure_block", new Block(Properties.of().strength(-1.0F, 3600000.0F)));
    public static final Block f_50717_ = register("bee_nest", new BeehiveBlock(Properties.of().m_60978_(0.3F)));
    public static final Block f_50718_ = register("beehive", new BeehiveBlock(Properties.of().m_60978_(0.6F)));

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", id), block);
        return block;
    }

    private static Block shaped(Properties properties, double x1, double y1, double z1, double x2, double y2, double z2) {
        VoxelShape shape = Block.m_49796_(x1, y1, z1, x2, y2, z2);
        return new Block(properties) {
            @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return shape; }
        };
    }

    // A liquid source block: no outline, no collision, and the fluid it holds.
    private static Block liquid(Properties properties, boolean water) {
        return new Block(properties) {
            @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83040_(); }
            @Override public FluidState m_5888_(BlockState state) { return (water ? Fluids.f_76193_ : Fluids.f_76195_).m_76145_(); }
            @Override public RenderShape m_7514_(BlockState state) { return RenderShape.INVISIBLE; }
        };
    }
}
