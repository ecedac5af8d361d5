// Plain stand-in for the real net.minecraft.client.model.geom.LayerDefinitions.
package net.minecraft.client.model.geom;

import java.util.Map;
import net.minecraft.client.model.CreeperModel;
import net.minecraft.client.model.GhastModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

// The definition of every vanilla layer in ModelLayers.
public class LayerDefinitions {
    public static Map<ModelLayerLocation, LayerDefinition> createRoots() {
        LayerDefinition humanoid = LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.NONE, 0F), 64, 64);
        // This stub defines only these six layers, so baking any other location throws, unlike the
        // real map, which covers every vanilla layer.
        return Map.of(ModelLayers.f_171162_, PlayerModel.createLayer(), ModelLayers.f_171223_, humanoid, ModelLayers.f_171236_, humanoid,
                ModelLayers.f_171285_, CreeperModel.createBodyLayer(), ModelLayers.f_171150_, GhastModel.createBodyLayer(), ModelLayers.SPIDER, SpiderModel.m_170985_());
    }
}
