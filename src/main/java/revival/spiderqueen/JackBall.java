/*
 * Projectile fired by Jack's m_6504_: on the server it calls m_6469_ with 6.0 on the first entity
 * hit other than its owner, and calls m_146870_ on any block hit or once f_19797_ passes 120, so a
 * missed shot does not last forever.
 */
package revival.spiderqueen;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public final class JackBall extends ThrowableItemProjectile {
    public JackBall(EntityType<? extends JackBall> type, Level level) {
        super(type, level);
    }

    public JackBall(Level level, LivingEntity owner) {
        super(ModContent.JACK_BALL.get(), owner, level);
    }

    @Override
    protected Item m_7881_() {
        return ModContent.JACK_BLOCK_ITEM.get();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // Hits on the owner cause no m_6469_ call and do not end the ball here.
        if (!m_9236_().f_46443_ && result.m_82443_() != m_19749_()) {
            result.m_82443_().m_6469_(m_269291_().m_269390_(this, m_19749_()), 6.0F);
            m_146870_();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        if (!m_9236_().f_46443_) {
            m_146870_();
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_ && f_19797_ > 120) {
            m_146870_();
        }
    }
}
