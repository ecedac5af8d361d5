/*
 * Implements one item class that acts as three tools, chosen by the constructor's mode number. On
 * use, only the server runs the mode. Mode 0 pulls the user's owned creatures to a free spot
 * nearby. Mode 1 fires a freezing LegacyProjectile. Mode 2 toggles a grapple anchor kept in the
 * player's persistent data under SpiderGrapple and reported through GrappleNetwork. Modes 0 and 1
 * then wear the stack and set a short cooldown; every mode plays a sound, and the tooltip key also
 * follows the mode number.
 */
package revival.spiderqueen;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class LegacyToolItem extends Item {
    /**
     * Picks both the behaviour and the tooltip key; any value other than 0 and 1 acts as the
     * grapple mode.
     */
    private final int mode;

    public LegacyToolItem(int mode) {
        // The properties are chosen here, inside the super call, because the mode field cannot be
        // set before it: mode 2 gets m_41487_(1), mode 0 gets m_41503_(16), and every other value
        // gets m_41503_(32).
        super(mode == 2 ? new Properties().m_41487_(1) : new Properties().m_41503_(mode == 0 ? 16 : 32));
        this.mode = mode;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // All effects happen only on the server; the client just returns the result built at the
        // end.
        if (!level.f_46443_) {
            if (mode == 0) {
                // Collects every mob within 32 blocks of the user's box whose owner UUID matches
                // the user, across the three owned-creature types.
                for (Mob pet : level.m_6443_(Mob.class, player.m_20191_().m_82400_(32), e ->
                        e instanceof FriendlySpider s && player.m_20148_().equals(s.owner())
                                || e instanceof CompanionMob c && player.m_20148_().equals(c.owner())
                                || e instanceof LegacyInsect c && player.m_20148_().equals(c.owner()))) {
                    for (int attempt = 0; attempt < 24; attempt++) {
                        // Offsets run from -3 to 3 blocks, so with the player at x = 100 the
                        // candidate x is 97 to 103; the target keeps the player's Y.
                        double x = player.m_20185_() + player.m_217043_().m_188503_(7) - 3;
                        double z = player.m_20189_() + player.m_217043_().m_188503_(7) - 3;
                        var moved = pet.m_20191_().m_82386_(x - pet.m_20185_(), player.m_20186_() - pet.m_20186_(), z - pet.m_20189_());
                        // A spot is taken only if the shifted box lies inside the world border and
                        // collides with nothing; after 24 failures the pet stays where it is.
                        if (level.m_6857_().m_61935_(moved) && level.m_45756_(pet, moved)) {
                            pet.m_6021_(x, player.m_20186_(), z);
                            // Stops the pet's current navigation so a path planned from its old
                            // position is not carried over.
                            pet.m_21573_().m_26573_();
                            break;
                        }
                    }
                }
            } else if (mode == 1) {
                LegacyProjectile shot = new LegacyProjectile(level, player, LegacyProjectile.FREEZE);
                shot.m_37251_(player, player.m_146909_(), player.m_146908_(), 0, 1.5F, 1);
                level.m_7967_(shot);
            } else {
                var data = player.getPersistentData();
                // An existing anchor means the grapple is active, so this use releases it and sets
                // a 20-tick cooldown instead of casting a new line.
                if (data.m_128441_("SpiderGrapple")) {
                    GrappleNetwork.clear(player);
                    player.m_36335_().m_41524_(this, 20);
                } else {
                    Vec3 look = player.m_20154_();
                    var hit = level.m_45547_(new ClipContext(player.m_146892_(), player.m_146892_().m_82549_(look.m_82490_(32)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
                    // The entity search below ends at the block hit if there is one, so a creature
                    // behind a wall cannot be grabbed.
                    Vec3 end = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82450_() : player.m_146892_().m_82549_(look.m_82490_(32));
                    var entityHit = ProjectileUtil.m_37304_(level, player, player.m_146892_(), end, player.m_20191_().m_82369_(look.m_82490_(32)).m_82400_(1), e -> e.m_6087_() && !e.m_5833_() && e.m_6084_());
                    if (entityHit != null || hit.m_6662_() == HitResult.Type.BLOCK) {
                        // An entity anchor is the centre of the entity's box; a block anchor is
                        // the exact hit point.
                        Vec3 v = entityHit != null ? entityHit.m_82443_().m_20191_().m_82399_() : hit.m_82450_();
                        CompoundTag anchor = new CompoundTag();
                        anchor.m_128347_("X", v.f_82479_); anchor.m_128347_("Y", v.f_82480_); anchor.m_128347_("Z", v.f_82481_);
                        anchor.m_128359_("Dimension", level.m_46472_().m_135782_().toString());
                        if (entityHit != null) anchor.m_128362_("Entity", entityHit.m_82443_().m_20148_()); else anchor.m_128356_("Block", hit.m_82425_().m_121878_());
                        // The stored length is the eye-to-anchor distance, floored at 2: an anchor
                        // 1.3 blocks away stores 2.
                        anchor.m_128347_("Length", Math.max(2, v.m_82554_(player.m_146892_())));
                        data.m_128365_("SpiderGrapple", anchor);
                        GrappleNetwork.send(player, v);
                    }
                }
            }
            // The grapple mode skips the wear and the 10-tick cooldown; its own cooldown is set
            // only when it releases.
            if (mode != 2) {
                stack.m_41622_(1, player, p -> p.m_21190_(hand));
                player.m_36335_().m_41524_(this, 10);
            }
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12473_, SoundSource.PLAYERS, 1, 1);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> lines, TooltipFlag flag) {
        // The key ends in the raw mode number, for example tool_1 for the freeze tool.
        lines.add(Component.m_237115_("tooltip.spiderqueenrevival.tool_" + mode));
    }
}
