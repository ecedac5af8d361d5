// Plain stand-in for the real net.minecraft.world.level.storage.loot.parameters.LootContextParam.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParam<T>(String name) {
}
