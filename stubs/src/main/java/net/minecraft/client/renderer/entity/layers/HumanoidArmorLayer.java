// Plain stand-in for the real net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

// Draws the armour the entity wears: a stack in an armour slot is armour when its item has an armour
// texture (assets/<namespace>/textures/models/armor/<item>_layer_<1, or 2 for the legs>.png). It is
// drawn with the inner model for the legs, the outer one for the rest, posed like the parent model,
// showing only the parts of that slot.
public class HumanoidArmorLayer<T extends net.minecraft.world.entity.LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private static final EquipmentSlot[] SLOTS = {EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD};
    private final A innerModel, outerModel;

    public HumanoidArmorLayer(RenderLayerParent<T, M> renderer, A innerModel, A outerModel, ModelManager modelManager) {
        super(renderer); this.innerModel = innerModel; this.outerModel = outerModel;
    }

    @Override public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) { // render
        for (EquipmentSlot slot : SLOTS) {
            ItemStack stack = entity.getItemBySlot(slot);
            ResourceLocation item = stack.m_41619_() ? null : ForgeRegistries.ITEMS.getKey(stack.m_41720_());
            if (item == null) continue;
            ResourceLocation texture = new ResourceLocation(item.m_135827_(), "textures/models/armor/" + item.m_135815_() + "_layer_" + (slot == EquipmentSlot.LEGS ? 2 : 1) + ".png");
            if (HumanoidArmorLayer.class.getClassLoader().getResource("assets/" + texture.m_135827_() + "/" + texture.m_135815_()) == null) continue;
            A model = slot == EquipmentSlot.LEGS ? innerModel : outerModel;
            m_117386_().copyPropertiesTo(model);
            model.setAllVisible(false);
            switch (slot) {
                case HEAD -> model.f_102808_.f_104207_ = model.f_102809_.f_104207_ = true;
                case CHEST -> model.f_102810_.f_104207_ = model.f_102811_.f_104207_ = model.f_102812_.f_104207_ = true;
                case LEGS -> model.f_102810_.f_104207_ = model.f_102813_.f_104207_ = model.f_102814_.f_104207_ = true;
                default -> model.f_102813_.f_104207_ = model.f_102814_.f_104207_ = true;
            }
            model.m_7695_(pose, buffers.m_6299_(RenderType.armorCutoutNoCull(texture)), light, OverlayTexture.f_118083_, 1F, 1F, 1F, 1F);
        }
    }
}
