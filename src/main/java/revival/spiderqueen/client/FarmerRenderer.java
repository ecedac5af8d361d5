package revival.spiderqueen.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

import revival.spiderqueen.Farmer;
import revival.spiderqueen.HumanMob;

// Farmers and the humans of every profession: a plain humanoid holding its hoe, bow, sword or
// pickaxe. A HumanMob is a Farmer, so this one renderer serves both.
public final class FarmerRenderer extends MobRenderer<Farmer, HumanoidModel<Farmer>> {
    public FarmerRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171223_)), 0.5F);
        m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    // Humans by profession (human-archer.png), farmers by wealth 0 to 2 (farmer-0.png).
    @Override public ResourceLocation m_5478_(Farmer farmer) {
        return new ResourceLocation("sq", "textures/entities/" + (farmer instanceof HumanMob human
                ? "human-" + human.profession : "farmer-" + farmer.wealth()) + ".png");
    }
}
