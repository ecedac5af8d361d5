/*
 * Intercepts new-world creation on the create-world screen before it starts and hands control to
 * OriginChoice with a world key, the screen and a resume action. When OriginChoice returns true,
 * the original call is cancelled. The resume action later calls the same method again by
 * reflection with the captured arguments.
 */
package revival.spiderqueen.mixin;

import com.mojang.serialization.Lifecycle;

import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.core.LayeredRegistryAccess;
import net.minecraft.server.RegistryLayer;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import revival.spiderqueen.client.OriginChoice;

@Mixin(CreateWorldScreen.class)
public abstract class CreateWorldScreenMixin {

	// Defers world creation until an origin is chosen, then re-invokes the original method
	@Inject(
			method = { "createNewWorld", "m_245184_" },
			at = @At("HEAD"),
			cancellable = true,
			remap = false
	)
	private void choose(PrimaryLevelData.SpecialWorldProperty special, LayeredRegistryAccess<RegistryLayer> registries, Lifecycle lifecycle, CallbackInfo ci) {
		CreateWorldScreen screen = (CreateWorldScreen)(Object)this;
		// The resume call passes through this handler again, so creation only continues once
		// requestNewWorld returns false on that pass.
		if (OriginChoice.requestNewWorld("world:" + screen.m_267748_().m_275837_(), screen, () -> {
			try {
				ObfuscationReflectionHelper.findMethod(CreateWorldScreen.class, "m_245184_", PrimaryLevelData.SpecialWorldProperty.class, LayeredRegistryAccess.class, Lifecycle.class)
						.invoke(screen, special, registries, lifecycle);
			} catch (ReflectiveOperationException e) {
				// A Runnable cannot throw checked exceptions, so reflection failures are rethrown
				// as an unchecked exception.
				throw new IllegalStateException("Could not resume world creation", e);
			}
		})) {
			ci.cancel();
		}
	}
}
