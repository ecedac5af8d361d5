// Plain stand-in for the real net.minecraft.core.registries.Registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

/**
 * Holds six registry keys, a small part of Minecraft's, with the same names.
 */
public class Registries {
    public static final ResourceKey<Registry<Block>> f_256747_ = create("block"); // BLOCK
    public static final ResourceKey<Registry<Item>> f_256913_ = create("item"); // ITEM
    public static final ResourceKey<Registry<Biome>> f_256952_ = create("worldgen/biome"); // BIOME
    public static final ResourceKey<Registry<StructureType<?>>> f_256938_ = create("worldgen/structure_type"); // STRUCTURE_TYPE
    public static final ResourceKey<Registry<StructurePieceType>> f_256786_ = create("worldgen/structure_piece"); // STRUCTURE_PIECE
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = create("creative_mode_tab"); // CREATIVE_MODE_TAB

    private static <T> ResourceKey<Registry<T>> create(String name) { return ResourceKey.createRegistryKey(new ResourceLocation(name)); }
}
