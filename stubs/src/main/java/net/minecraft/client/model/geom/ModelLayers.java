// Plain stand-in for the real net.minecraft.client.model.geom.ModelLayers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

// The vanilla model layers the stand-in defines (see LayerDefinitions).
public class ModelLayers {
    public static final ModelLayerLocation f_171162_ = main("player"); // PLAYER
    public static final ModelLayerLocation f_171166_ = main("player_slim"); // PLAYER_SLIM: no layer, as every skin is "default"
    public static final ModelLayerLocation f_171223_ = main("zombie"); // a plain humanoid
    public static final ModelLayerLocation f_171236_ = main("skeleton"); // SKELETON
    public static final ModelLayerLocation f_171285_ = main("creeper"); // CREEPER
    public static final ModelLayerLocation f_171150_ = main("ghast"); // GHAST
    public static final ModelLayerLocation SPIDER = main("spider");

    private static ModelLayerLocation main(String model) { return new ModelLayerLocation(new ResourceLocation("minecraft", model), "main"); }
}
