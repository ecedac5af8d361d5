/*
 * Changes living-entity climbing movement in two steps around handleOnClimbable. The HEAD handler
 * stores the incoming vector in a per-entity field. For queen players standing in a WebBlock, the
 * RETURN handler then rebuilds the result from that stored vector.
 */
package revival.spiderqueen.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import revival.spiderqueen.OriginData;
import revival.spiderqueen.WebBlock;

@Mixin(LivingEntity.class)
public abstract class QueenWebMovementMixin {

	/**
	 * Written at HEAD and read at RETURN of the same call; every call overwrites it.
	 */
	@Unique
	private Vec3 spiderqueen$originalWebMovement;

	@Inject(method = { "handleOnClimbable", "m_21297_" }, at = @At("HEAD"), remap = false)
	private void rememberWebMovement(Vec3 movement, CallbackInfoReturnable<Vec3> cir) {
		spiderqueen$originalWebMovement = movement;
	}

	// Queens inside their own webs keep the horizontal movement from before climbing was applied
	@Inject(method = { "handleOnClimbable", "m_21297_" }, at = @At("RETURN"), cancellable = true, remap = false)
	private void queenWebSpeed(Vec3 movement, CallbackInfoReturnable<Vec3> cir) {
		// For example, a call that received (0.3, -0.2, 0.1) and returned (0.15, 0.0, 0.05) gives
		// the queen (0.3, 0.0, 0.1); only the middle component comes from the computed result.
		if ((Object)this instanceof Player player && (OriginData.isQueen(player) && player.m_9236_().m_8055_(player.m_20183_()).m_60734_() instanceof WebBlock))
			cir.setReturnValue(new Vec3(spiderqueen$originalWebMovement.f_82479_, cir.getReturnValue().f_82480_, spiderqueen$originalWebMovement.f_82481_));
	}
}
