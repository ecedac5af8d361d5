/*
 * Builds its own spider mesh of one body cube and eight legs, and animates those legs itself. The
 * superclass still receives the standard spider layer, but m_142109_ is overridden to return the
 * custom mesh, so code that works from that root uses this mesh. EnderPreviewScreen checks this
 * tree for exactly ten parts and no head.
 */
package revival.spiderqueen.client;

import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

import revival.spiderqueen.FriendlySpider;

public final class EnderSpiderModel extends SpiderModel<FriendlySpider> {
    private final ModelPart ender;
    public EnderSpiderModel() {
        super(SpiderModel.m_170985_().m_171564_());
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // The body is a 6-unit cube centred at height 11.9.
        root.m_171599_("enderSpiderBody", CubeListBuilder.m_171558_().m_171514_(0,0).m_171481_(-3,-3,-3,6,6,6), PartPose.m_171423_(0,11.9F,0,0,0,0));
        // Even-numbered legs start at x 2 to 2.5 and their box spans -1 to 16 along x, pointing
        // toward +x. The odd-numbered legs below start at -15, so they span -15 to 2 and point
        // toward -x.
        root.m_171599_("enderSpiderLeg8", CubeListBuilder.m_171558_().m_171514_(18,0).m_171481_(-1,-1,-1,17,1,1), PartPose.m_171423_(2.5F,10.3F,-1,0.2974289F,0.5759587F,1.230457F));
        root.m_171599_("enderSpiderLeg6", CubeListBuilder.m_171558_().m_171514_(18,0).m_171481_(-1,-1,-1,17,1,1), PartPose.m_171423_(2.5F,10.3F,0,0.5948578F,0.2792527F,1.22173F));
        root.m_171599_("enderSpiderLeg4", CubeListBuilder.m_171558_().m_171514_(18,0).m_171481_(-1,-1,-1,17,1,1), PartPose.m_171423_(2,10.3F,1,0,-0.2792527F,1.22173F));
        root.m_171599_("enderSpiderLeg2", CubeListBuilder.m_171558_().m_171514_(18,0).m_171481_(-1,-1,-1,17,1,1), PartPose.m_171423_(2,10.3F,2,0.2974289F,-0.5759587F,1.230457F));
        root.m_171599_("enderSpiderLeg7", CubeListBuilder.m_171558_().m_171514_(18,0).m_171481_(-15,-1,-1,17,1,1), PartPose.m_171423_(-2.5F,11.3F,-1,0,-0.5759587F,-1.230457F));
        root.m_171599_("enderSpiderLeg5", CubeListBuilder.m_171558_().m_171514_(18,0).m_171481_(-15,-1,-1,17,1,1), PartPose.m_171423_(-2.5F,11.3F,0,0,-0.2792527F,-1.22173F));
        root.m_171599_("enderSpiderLeg3", CubeListBuilder.m_171558_().m_171514_(18,0).m_171481_(-15,-1,-1,17,1,1), PartPose.m_171423_(-2.5F,11.3F,1,0,0.2792527F,-1.22173F));
        root.m_171599_("enderSpiderLeg1", CubeListBuilder.m_171558_().m_171514_(18,0).m_171481_(-15,-1,-1,17,1,1), PartPose.m_171423_(-2.5F,11.3F,2,0.3665191F,0.5759587F,-1.230457F));
        // The mesh is baked with a 64 by 32 texture size.
        ender = LayerDefinition.m_171565_(mesh,64,32).m_171564_();
    }
    public ModelPart m_142109_() { return ender; }
    @Override public void m_6973_(FriendlySpider spider,float limb,float amount,float age,float yaw,float pitch){
        // Each part is first returned to its baked pose, and the loop below sets every leg
        // rotation absolutely, so angles from earlier frames do not accumulate.
        ender.m_171331_().forEach(ModelPart::m_233569_);
        // Resting yaw per leg, where index 0 is enderSpiderLeg1: ±π/4 for pairs 0 and 3 and ±π/8
        // for pairs 1 and 2.
        float[] base={0.7853982F,-0.7853982F,0.3926991F,-0.3926991F,-0.3926991F,0.3926991F,-0.7853982F,0.7853982F};
        for(int i=0;i<8;i++){
            // Legs pair by index, so leg1 and leg2 form pair 0; even indices (odd leg numbers, the
            // -x side) get side -1.
            ModelPart leg=ender.m_171324_("enderSpiderLeg"+(i+1)); int pair=i/2;float side=i%2==0?-1:1;
            // Pairs are offset a quarter turn apart: pair 0 at 0, pair 1 at π, pair 2 at π/2 and
            // pair 3 at 3π/2.
            float phase=pair==0?0:pair==1?3.1415927F:pair==2?1.5707964F:4.712389F;
            // Yaw swings at twice the limb frequency; with amount 0 a leg keeps its base yaw, for
            // example leg1 stays at π/4.
            leg.f_104203_=0F; leg.f_104204_=base[i]+side*Mth.m_14089_(limb*0.6662F*2+phase)*0.4F*amount;
            // Roll rests at ±π/4 for the end pairs and about ±0.58 for the middle pairs, and moves
            // toward zero by up to 0.4 times amount as the leg steps. For side -1 this gives
            // -0.785 plus the lift.
            leg.f_104205_=side*(pair==0||pair==3?0.7853982F:0.58119464F)-side*Math.abs(Mth.m_14031_(limb*0.6662F+phase)*0.4F)*amount;
        }
    }
}
