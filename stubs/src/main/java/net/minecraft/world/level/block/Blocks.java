// Plain stand-in for the real net.minecraft.world.level.block.Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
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
    public static final Block f_50069_ = register("stone", new Block(Properties.of()));
    public static final Block f_50440_ = register("grass_block", new Block(Properties.of()));
    public static final Block f_50493_ = register("dirt", new Block(Properties.of()));
    public static final Block f_49992_ = register("sand", new Block(Properties.of()));
    public static final Block f_49990_ = register("water", liquid(Properties.of().m_60910_().replaceable(), true));
    public static final Block f_49991_ = register("lava", liquid(Properties.of().m_60910_().replaceable().m_60953_(s -> 15), false));
    public static final Block f_49999_ = register("oak_log", new Block(Properties.of()));
    public static final Block f_50050_ = register("oak_leaves", new Block(Properties.of().m_60955_()));
    public static final Block f_50705_ = register("oak_planks", new Block(Properties.of()));
    public static final Block f_50033_ = register("cobweb", new WebBlock(Properties.of().m_60910_()));
    public static final Block f_50034_ = register("grass", new BushBlock(Properties.of().replaceable().m_60910_()));
    public static final Block f_50058_ = register("glass", new Block(Properties.of().m_60955_()));
    public static final Block f_50066_ = register("white_bed", new BedBlock(Properties.of().m_60955_()));
    public static final Block f_50083_ = register("fire", new Block(Properties.of().replaceable().m_60910_().m_60953_(s -> 15)));
    /**
     * A full cube here. The game's chest is smaller, faces a direction and pairs up.
     */
    public static final Block f_50087_ = register("chest", new BaseEntityBlock(Properties.of()) {});
    public static final Block f_50752_ = register("bedrock", new Block(Properties.of().m_60978_(-1.0F)));
    public static final Block f_50092_ = register("wheat", new CropBlock(Properties.of().m_60910_().m_60977_()));
    /**
     * Half height here, whereas the game's farmland is fifteen sixteenths tall.
     */
    public static final Block f_50093_ = register("farmland", half(Properties.of()));
    public static final Block f_50125_ = register("snow", new Block(Properties.of().replaceable().m_60910_())); // a thin layer nothing collides with
    public static final Block f_50126_ = register("ice", new Block(Properties.of().m_60955_()));
    /**
     * A full cube with no contact damage, unlike the game's narrower cactus that hurts.
     */
    public static final Block f_50128_ = register("cactus", new Block(Properties.of()));
    public static final Block f_50133_ = register("pumpkin", new Block(Properties.of()));
    public static final Block f_50183_ = register("iron_bars", new Block(Properties.of().m_60955_()));
    public static final Block f_50222_ = register("stone_bricks", new Block(Properties.of()));
    /**
     * Always a bottom half here. The game's slab also has top and double forms.
     */
    public static final Block f_50398_ = register("oak_slab", half(Properties.of()));
    public static final Block f_50411_ = register("stone_brick_slab", half(Properties.of()));
    /**
     * Half height here, whereas the game's detector is six sixteenths tall.
     */
    public static final Block f_50336_ = register("daylight_detector", half(Properties.of()));
    public static final Block f_50677_ = register("structure_block", new Block(Properties.of().m_60978_(-1.0F)));
    public static final Block f_50717_ = register("bee_nest", new BeehiveBlock(Properties.of()));
    public static final Block f_50718_ = register("beehive", new BeehiveBlock(Properties.of()));

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", id), block);
        return block;
    }

    // The lower half of the cell.
    private static Block half(Properties properties) {
        VoxelShape shape = Block.m_49796_(0, 0, 0, 16, 8, 16);
        return new Block(properties) {
            @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return shape; }
        };
    }

    // A liquid source block: no outline, no collision, and the fluid it holds.
    private static Block liquid(Properties properties, boolean water) {
        // There is no level property or flow, so unlike the game's liquid blocks these stay
        // sources and never spread.
        return new Block(properties) {
            @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83040_(); }
            @Override public FluidState m_5888_(BlockState state) { return (water ? Fluids.f_76193_ : Fluids.f_76195_).m_76145_(); }
            @Override public RenderShape m_7514_(BlockState state) { return RenderShape.INVISIBLE; }
        };
    }
}
