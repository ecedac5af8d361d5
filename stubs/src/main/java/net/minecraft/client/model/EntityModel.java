// Plain stand-in for the real net.minecraft.client.model.EntityModel.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

// A model posed from an entity before each draw.
public abstract class EntityModel<T extends Entity> extends Model {
    public boolean f_102609_; // riding
    public boolean f_102610_; // young

    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch); // setupAnim
}
