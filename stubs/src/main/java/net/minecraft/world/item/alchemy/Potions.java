// Plain stand-in for the real net.minecraft.world.item.alchemy.Potions.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;

public class Potions {
    public static final Potion f_43599_ = new Potion(new ResourceLocation("minecraft", "water")); // WATER
    public static final Potion f_43623_ = new Potion(new ResourceLocation("minecraft", "healing")); // HEALING
}
