// Plain stand-in for the real net.minecraft.client.model.geom.ModelLayers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

// The vanilla model layers the stand-in defines (see LayerDefinitions).
public class ModelLayers {
    public static final ModelLayerLocation f_171162_ = main("player"); // PLAYER
    public static final ModelLayerLocation f_171166_ = main("player_slim"); // PLAYER_SLIM
    public static final ModelLayerLocation PLAYER_INNER_ARMOR = layer("player", "inner_armor");
    public static final ModelLayerLocation PLAYER_OUTER_ARMOR = layer("player", "outer_armor");
    public static final ModelLayerLocation f_171223_ = main("zombie"); // a plain humanoid
    public static final ModelLayerLocation f_171236_ = main("skeleton"); // SKELETON
    public static final ModelLayerLocation f_171285_ = main("creeper"); // CREEPER
    public static final ModelLayerLocation f_171150_ = main("ghast"); // GHAST
    public static final ModelLayerLocation SPIDER = main("spider");
    public static final ModelLayerLocation ELYTRA = main("elytra");

    private static ModelLayerLocation main(String model) { return layer(model, "main"); }
    private static ModelLayerLocation layer(String model, String layer) { return new ModelLayerLocation(new ResourceLocation("minecraft", model), layer); }
}
