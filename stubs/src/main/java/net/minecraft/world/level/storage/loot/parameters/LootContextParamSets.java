// Plain stand-in for the real net.minecraft.world.level.storage.loot.parameters.LootContextParamSets.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSets {
    /**
     * Vanilla's ENTITY set also allows the killer and last-damage-player parameters, but this stub
     * does not.
     */
    public static final LootContextParamSet f_81415_ = new LootContextParamSet( // ENTITY
        Set.of(LootContextParams.f_81455_, LootContextParams.f_81460_, LootContextParams.f_81457_),
        Set.of(LootContextParams.f_81455_, LootContextParams.f_81460_, LootContextParams.f_81457_));
}
