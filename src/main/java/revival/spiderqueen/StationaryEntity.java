/*
 * Base class for entities that stay put but still fall. Each tick adds 0.04 downward speed unless
 * gravity is off, moves by the velocity, then multiplies horizontal speed by 0.8 and vertical
 * speed by 0.98, zeroing vertical speed on the ground. They report as pickable and not pushable,
 * and clients receive them through Forge's entity spawn packet.
 */
package revival.spiderqueen;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public abstract class StationaryEntity extends Entity {
    protected StationaryEntity(EntityType<?> type, Level level) { super(type, level); }
    @Override public boolean m_6087_() { return true; }
    @Override public boolean m_6094_() { return false; }
    @Override public void m_8119_() {
        super.m_8119_();
        if (!m_20068_()) m_20256_(m_20184_().m_82520_(0, -0.04, 0));
        m_6478_(MoverType.SELF, m_20184_());
        m_20256_(m_20184_().m_82542_(0.8, m_20096_() ? 0 : 0.98, 0.8));
    }
    @Override public Packet<ClientGamePacketListener> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }
}
