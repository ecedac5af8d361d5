/*
 * Deferred registers, under the mod id, for the factory structure type and its piece type; their
 * entries exist only once the registers are attached to the mod event bus.
 */
package revival.spiderqueen;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class FactoryWorldgen {
    public static final DeferredRegister<StructureType<?>> STRUCTURES = DeferredRegister.create(Registries.f_256938_, "spiderqueenrevival");
    public static final DeferredRegister<StructurePieceType> PIECES = DeferredRegister.create(Registries.f_256786_, "spiderqueenrevival");

    public static final RegistryObject<StructureType<LegacyFactoryStructure>> FACTORY = STRUCTURES.register("legacy_factory",
        () -> () -> LegacyFactoryStructure.CODEC);
    /**
     * Saved chunks rebuild the piece through this factory, which passes along the context's
     * template manager.
     */
    public static final RegistryObject<StructurePieceType> PIECE = PIECES.register("factory_piece",
        () -> (context, tag) -> new FactoryPiece(context.f_226956_(), tag));
}
