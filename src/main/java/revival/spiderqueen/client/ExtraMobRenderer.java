/*
 * Shared renderer for several extra mobs, keyed by a name that picks both the model and the
 * texture file textures/entities/<name>.png in the sq namespace. Names it does not list fall back
 * to a humanoid model. The friendly skeleton also gets a held-item layer, and the mini ghast is
 * shrunk before drawing.
 */
package revival.spiderqueen.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.CreeperModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.GhastModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public final class ExtraMobRenderer<T extends Mob> extends MobRenderer<T,EntityModel<T>> {
    /**
     * The super call must come first, so createModel takes the name as a parameter instead of
     * reading the field.
     */
    private final String texture;public ExtraMobRenderer(EntityRendererProvider.Context ctx,String texture){super(ctx,createModel(ctx,texture),.5F);this.texture=texture;
        // Only the friendly skeleton draws held items.
        if(texture.equals("friendly-skeleton"))m_115326_(new ItemInHandLayer(this,ctx.m_234598_()));}private static EntityModel createModel(EntityRendererProvider.Context ctx,String texture){
        // Both mandragora names share one model and differ only in texture; the vanilla models are
        // baked from their standard layers.
        return switch(texture){case "mandragora","friendly-mandragora"->new OriginalMandragoraModel();case "yuki"->new OriginalYukiModel();case "octopus"->new OriginalOctopusModel();case "mini-ghast"->new GhastModel(ctx.m_174023_(ModelLayers.f_171150_));
            case "friendly-creeper"->new CreeperModel(ctx.m_174023_(ModelLayers.f_171285_));case "friendly-skeleton"->new SkeletonModel(ctx.m_174023_(ModelLayers.f_171236_));default->new HumanoidModel(ctx.m_174023_(ModelLayers.f_171223_));};}
    @Override public ResourceLocation m_5478_(T entity){return new ResourceLocation("sq","textures/entities/"+texture+".png");}
    /**
     * The mini ghast is scaled to 0.35 on every axis; other names keep the default scale.
     */
    @Override protected void m_7546_(T entity,PoseStack pose,float partialTick){if(texture.equals("mini-ghast"))pose.m_85841_(.35F,.35F,.35F);}
}
