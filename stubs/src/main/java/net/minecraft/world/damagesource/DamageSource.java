// Plain stand-in for the real net.minecraft.world.damagesource.DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

// What hurt an entity: a kind (msgId) and the entity responsible.
public class DamageSource {
    private final String msgId;
    private final Entity causingEntity;

    public DamageSource(String msgId, Entity causingEntity) { this.msgId = msgId; this.causingEntity = causingEntity; }
    public DamageSource(String msgId) { this(msgId, null); }

    public Entity m_7639_() { return causingEntity; } // getEntity
    @Override public String toString() { return "DamageSource (" + msgId + ")"; }
}
