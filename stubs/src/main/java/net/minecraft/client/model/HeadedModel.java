// Plain stand-in for the real net.minecraft.client.model.HeadedModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

// A model with a head part.
public interface HeadedModel {
    ModelPart getHead();
}
