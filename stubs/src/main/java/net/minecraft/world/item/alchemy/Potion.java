// Plain stand-in for the real net.minecraft.world.item.alchemy.Potion.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds an id but no effects.
 */
public class Potion {
    private final ResourceLocation id;

    public Potion(ResourceLocation id) { this.id = id; }
    public ResourceLocation id() { return id; }
}
