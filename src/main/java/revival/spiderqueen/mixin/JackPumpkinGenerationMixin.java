/*
 * Hooks the simple block feature's place method after it returns. When placement succeeded on a
 * matching block, it may swap that block for the mod's jack block with a random horizontal facing,
 * drawing from the feature's own random source.
 */
package revival.spiderqueen.mixin;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.SimpleBlockFeature;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import revival.spiderqueen.JackBlock;
import revival.spiderqueen.ModContent;

@Mixin(SimpleBlockFeature.class)
public abstract class JackPumpkinGenerationMixin {

	// Replaces one in six generated pumpkins with a randomly facing jack block
	@Inject(method = { "place", "m_142674_" }, at = @At("RETURN"), remap = false)
	private void jackPumpkin(FeaturePlaceContext<SimpleBlockConfiguration> context, CallbackInfoReturnable<Boolean> cir) {
		// The && chain short-circuits, so the six-sided roll is drawn only for successful
		// placements of the matching block, and the random sequence is untouched otherwise; the
		// facing is a second draw from the same source.
		if (cir.getReturnValue() && context.m_159774_().m_8055_(context.m_159777_()).m_60713_(Blocks.f_50133_) && context.m_225041_().m_188503_(6) == 0)
			context.m_159774_().m_7731_(context.m_159777_(), ModContent.JACK_BLOCK.get().m_49966_().m_61124_(JackBlock.f_54117_, Direction.Plane.HORIZONTAL.m_235690_(context.m_225041_())), 2);
	}
}
