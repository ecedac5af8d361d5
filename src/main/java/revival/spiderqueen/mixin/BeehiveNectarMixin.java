/*
 * Injects into the beehive block's static dropHoneycomb method, so the handler is static too and
 * receives only the level and position; the nectar drop runs after the original body has finished.
 */
package revival.spiderqueen.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import revival.spiderqueen.ModContent;

@Mixin(BeehiveBlock.class)
public abstract class BeehiveNectarMixin {

	// Server side only: every honeycomb drop also drops a nectar item
	@Inject(method = { "dropHoneycomb", "m_49600_" }, at = @At("TAIL"), remap = false)
	private static void dropNectar(Level level, BlockPos pos, CallbackInfo ci) {
		// A new one-item stack is built from the registered nectar supplier on each call.
		if (!level.f_46443_)
			Block.m_49840_(level, pos, new ItemStack((ItemLike) ModContent.NECTAR.get()));
	}
}
