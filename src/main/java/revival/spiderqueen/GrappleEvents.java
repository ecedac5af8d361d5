/*
 * Runs a server-side grapple each player tick from the SpiderGrapple compound in the player's
 * persistent data, and ends it through GrappleNetwork.clear whenever a check fails. Each tick it
 * moves the anchor to a tracked entity and checks range and the anchoring block. It then adjusts a
 * stored rope Length from the Reel and Lower flags that GrappleNetwork.Input writes, pulls the
 * player toward the anchor when the rope is taut, and sends State packets and particles at
 * intervals. Death, dimension change and logout also clear the grapple, and because clear removes
 * the compound, later ticks return at the first lookup.
 */
package revival.spiderqueen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "spiderqueenrevival")
public final class GrappleEvents {
    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {
        Player p = event.player;
        // Only the END phase on a level whose f_46443_ flag is false goes on; the death handler
        // uses the same flag.
        if (event.phase != TickEvent.Phase.END || p.m_9236_().f_46443_) {
            return;
        }
        CompoundTag data = p.getPersistentData();
        if (!data.m_128441_("SpiderGrapple")) {
            return;
        }
        CompoundTag tag = data.m_128469_("SpiderGrapple");
        // Dimension holds the string form of the level key from when the grapple began. A mismatch
        // there, or a failed m_6084_, m_5833_ or WEBSLINGER check, ends the grapple.
        if (!p.m_6084_() || p.m_5833_() || !p.m_9236_().m_46472_().m_135782_().toString()
                .equals(tag.m_128461_("Dimension")) || !p.m_21055_(ExtraContent.WEBSLINGER.get())) {
            GrappleNetwork.clear(p);
            return;
        }
        if (tag.m_128403_("Entity")) {
            // Entity holds a UUID. A missing or failed target ends the grapple; otherwise X, Y and
            // Z are overwritten below so the anchor follows the target.
            Entity target = ((ServerLevel) p.m_9236_()).m_8791_(tag.m_128342_("Entity"));
            if (target == null || !target.m_6084_() || target.m_5833_()) {
                GrappleNetwork.clear(p);
                return;
            }
            Vec3 at = target.m_20191_().m_82399_();
            tag.m_128347_("X", at.f_82479_);
            tag.m_128347_("Y", at.f_82480_);
            tag.m_128347_("Z", at.f_82481_);
        }
        Vec3 anchor = new Vec3(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        Vec3 delta = anchor.m_82546_(p.m_146892_());
        // The grapple is cleared when delta.m_82556_() exceeds 1600 or the m_46805_ check at the
        // anchor position fails.
        if (delta.m_82556_() > 1600 || !p.m_9236_().m_46805_(BlockPos.m_274446_(anchor))) {
            GrappleNetwork.clear(p);
            return;
        }
        // Block is stored as a long and turned back into a position; the grapple ends once the
        // state there passes m_60795_.
        if (tag.m_128441_("Block") && p.m_9236_().m_8055_(BlockPos.m_122022_(tag.m_128454_("Block"))).m_60795_()) {
            GrappleNetwork.clear(p);
            return;
        }
        double length = tag.m_128441_("Length") ? tag.m_128459_("Length") : Math.max(2, delta.m_82553_());
        // Fresh means an Input packet stamped InputTick within the last 10 counts of f_19797_, so
        // flags from a stale packet stop acting.
        boolean fresh = p.f_19797_ - tag.m_128451_("InputTick") < 10;
        if (fresh && tag.m_128471_("Reel")) {
            length = Math.max(2, length - 0.3);
        }
        // Reel and Lower can both apply in one tick: at 2.1, reeling clamps to 2 and lowering then
        // gives 2.3. Length always stays between 2 and 32.
        if (p.m_6144_() || fresh && tag.m_128471_("Lower")) {
            length = Math.min(32, length + 0.3);
        }
        tag.m_128347_("Length", length);

        if (delta.m_82553_() > length) {
            Vec3 toward = delta.m_82541_();
            Vec3 velocity = p.m_20184_();
            double radial = velocity.m_82526_(toward);
            // When the m_82526_ result against toward is negative, that share along toward is
            // taken out of the velocity before the pull is added.
            if (radial < 0) {
                velocity = velocity.m_82546_(toward.m_82490_(radial));
            }
            // The pull grows by 0.15 per unit of slack past the rope and is capped at 0.3. One
            // unit past gives 0.15; four units past gives 0.3.
            p.m_20256_(velocity.m_82549_(toward.m_82490_(Math.min(.3, (delta.m_82553_() - length) * .15))));
        }
        // Entity anchors move, so updates go out every 2 counts of f_19797_; fixed anchors go out
        // every 10.
        if (p.f_19797_ % (tag.m_128403_("Entity") ? 2 : 10) == 0) {
            GrappleNetwork.send(p, anchor);
        }
        p.f_19789_ = 0;
        p.f_19864_ = true;
        if (p.f_19797_ % 2 == 0) {
            ((ServerLevel) p.m_9236_())
                    .m_8767_(ParticleTypes.f_123754_, anchor.f_82479_, anchor.f_82480_,
                            anchor.f_82481_, 1, 0, 0, 0, 0);
        }
    }

    @SubscribeEvent
    public static void death(LivingDeathEvent e) {
        if (e.getEntity() instanceof Player p && !p.m_9236_().f_46443_) {
            GrappleNetwork.clear(p);
        }
    }

    @SubscribeEvent
    public static void dimension(PlayerEvent.PlayerChangedDimensionEvent e) {
        GrappleNetwork.clear(e.getEntity());
    }

    @SubscribeEvent
    public static void logout(PlayerEvent.PlayerLoggedOutEvent e) {
        GrappleNetwork.clear(e.getEntity());
    }
}
