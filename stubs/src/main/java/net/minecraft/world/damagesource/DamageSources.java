// Plain stand-in for the real net.minecraft.world.damagesource.DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

// Makes the damage sources of one level.
public class DamageSources {
    private final DamageSource generic = new DamageSource("generic"), magic = new DamageSource("magic"), fall = new DamageSource("fall"),
            lightningBolt = new DamageSource("lightningBolt"), cactus = new DamageSource("cactus");

    public DamageSource m_269264_() { return generic; } // generic
    public DamageSource magic() { return magic; }
    public DamageSource fall() { return fall; }
    public DamageSource lightningBolt() { return lightningBolt; }
    public DamageSource m_269325_() { return cactus; } // cactus
    public DamageSource m_269075_(Player player) { return new DamageSource("player", player); } // playerAttack
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource("mob", mob); } // mobAttack
    /**
     * Drops the projectile; the game's source keeps it as the direct entity and the thrower as the
     * cause.
     */
    public DamageSource m_269390_(Entity projectile, Entity thrower) { return new DamageSource("thrown", thrower); } // thrown
    public DamageSource arrow(Entity shooter) { return new DamageSource("arrow", shooter); }
    public DamageSource explosion(Entity causing) { return new DamageSource("explosion", causing); }
}
