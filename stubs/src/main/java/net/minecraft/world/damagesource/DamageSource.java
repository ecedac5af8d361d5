// Plain stand-in for the real net.minecraft.world.damagesource.DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

// What hurt an entity: a kind (msgId), the entity that struck and the entity responsible.
public class DamageSource {
    private final String msgId;
    private final Entity directEntity, causingEntity;
    private final boolean bypassInvulnerability;

    public DamageSource(String msgId, Entity directEntity, Entity causingEntity, boolean bypassInvulnerability) {
        this.msgId = msgId; this.directEntity = directEntity; this.causingEntity = causingEntity; this.bypassInvulnerability = bypassInvulnerability;
    }
    public DamageSource(String msgId, Entity directEntity, Entity causingEntity) { this(msgId, directEntity, causingEntity, false); }
    public DamageSource(String msgId, Entity entity) { this(msgId, entity, entity); }
    public DamageSource(String msgId) { this(msgId, null, null); }

    public Entity m_7639_() { return causingEntity; } // getEntity
    public Entity getDirectEntity() { return directEntity; }
    public String getMsgId() { return msgId; }
    public boolean isBypassInvulnerability() { return bypassInvulnerability; }
    @Override public String toString() { return "DamageSource (" + msgId + ")"; }
}
