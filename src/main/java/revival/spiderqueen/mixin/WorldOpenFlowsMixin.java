/*
 * Routes both loading an existing world and creating a fresh one through OriginChoice before they
 * run, keyed by "world:" plus the folder name. Each handler cancels the original call when
 * OriginChoice returns true. It also supplies a lambda that calls the same method again with the
 * same arguments.
 */
package revival.spiderqueen.mixin;

import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.WorldOpenFlows;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.levelgen.WorldDimensions;
import net.minecraft.world.level.levelgen.WorldOptions;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import revival.spiderqueen.client.OriginChoice;

@Mixin(WorldOpenFlows.class)
public abstract class WorldOpenFlowsMixin {

	@Inject(method = { "loadLevel", "m_233133_" }, at = @At("HEAD"), cancellable = true, remap = false)
	private void load(Screen parent, String folder, CallbackInfo ci) {
		// The lambda calls the target method directly, so it passes through this handler again;
		// loading proceeds only when request returns false on that pass.
		if (OriginChoice.request("world:" + folder, parent, () -> ((WorldOpenFlows)(Object)this).m_233133_(parent, folder)))
			ci.cancel();
	}

	@SuppressWarnings("deprecation")
	@Inject(method = { "createFreshLevel", "m_233157_" }, at = @At("HEAD"), cancellable = true, remap = false)
	private void create(String folder, LevelSettings settings, WorldOptions options,
						Function<RegistryAccess, WorldDimensions> dimensions, CallbackInfo ci) {
		// This method takes no parent screen as a parameter, so one is read from the client
		// instance instead.
		if (OriginChoice.requestNewWorld("world:" + folder, Minecraft.m_91087_().f_91080_,
				() -> ((WorldOpenFlows)(Object)this).m_233157_(folder, settings, options, dimensions)))
			ci.cancel();
	}
}
