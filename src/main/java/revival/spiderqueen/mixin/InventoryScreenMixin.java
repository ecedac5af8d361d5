/*
 * Wraps the inventory entity-preview render with a shared static counter. The HEAD handler raises
 * InventoryPreview.depth and the RETURN handler lowers it, so other code can tell when a render is
 * happening inside a preview.
 */
package revival.spiderqueen.mixin;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Quaternionf;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import revival.spiderqueen.client.InventoryPreview;

@Mixin(InventoryScreen.class)
public abstract class InventoryScreenMixin {

	// Tracks whether an entity is currently being rendered as an inventory preview
	@Inject(method = { "renderEntityInInventory", "m_280432_" }, at = @At("HEAD"), remap = false)
	private static void begin(GuiGraphics graphics, int x, int y, int size, Quaternionf rotation, Quaternionf camera, LivingEntity entity, CallbackInfo ci) {
		// A counter rather than a flag stays correct when calls nest: an outer call takes it from
		// 0 to 1, a nested one from 1 to 2, and after the nested call returns it is still 1.
		InventoryPreview.depth++;
	}

	@Inject(method = { "renderEntityInInventory", "m_280432_" }, at = @At("RETURN"), remap = false)
	private static void end(GuiGraphics graphics, int x, int y, int size, Quaternionf rotation, Quaternionf camera, LivingEntity entity, CallbackInfo ci) {
		InventoryPreview.depth--;
	}
}
