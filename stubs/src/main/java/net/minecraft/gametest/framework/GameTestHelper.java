// Plain stand-in for the real net.minecraft.gametest.framework.GameTestHelper.
package net.minecraft.gametest.framework;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

// One running test: its level and the origin its relative positions start from. The
// runner calls tick() once per level tick; runs scheduled with runAfterDelay happen there, and a
// throw from one of them fails the test.
public class GameTestHelper {
    private record Scheduled(long tick, Runnable run) {}
    private final ServerLevel level;
    private final BlockPos origin;
    private final List<Scheduled> scheduled = new ArrayList<>();
    private long tickCount;
    private boolean succeeded;
    private Throwable failure;

    public GameTestHelper(ServerLevel level, BlockPos origin) { this.level = level; this.origin = origin; }

    public ServerLevel m_177100_() { return level; } // getLevel
    public BlockPos m_177449_(BlockPos relative) { return origin.m_7918_(relative.m_123341_(), relative.m_123342_(), relative.m_123343_()); } // absolutePos

    public Player m_177368_() { // makeMockPlayer: a new player, not added to the level
        return new Player(level, BlockPos.f_121853_, 0.0F, new GameProfile(UUID.randomUUID(), "test-mock-player")) {
            @Override public boolean m_5833_() { return false; } // isSpectator
            @Override public boolean m_7500_() { return true; } // isCreative
        };
    }

    public <E extends Entity> E m_177176_(EntityType<E> type, BlockPos relative) { // spawn: at the bottom centre of the cell, added to the level
        E entity = type.m_20615_(level);
        if (entity == null) throw new GameTestAssertException("Cannot create " + type);
        if (entity instanceof Mob mob) mob.m_21530_();
        BlockPos pos = m_177449_(relative);
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, entity.m_146908_(), entity.m_146909_());
        level.m_7967_(entity);
        return entity;
    }
    public <E extends Mob> E m_177329_(EntityType<E> type, BlockPos relative) { E mob = m_177176_(type, relative); mob.m_147272_(); return mob; } // spawnWithNoFreeWill

    public void m_177306_(long delay, Runnable run) { scheduled.add(new Scheduled(tickCount + delay, run)); } // runAfterDelay
    public void m_177412_() { if (failure == null) succeeded = true; } // succeed
    public void m_246336_(boolean condition, String message) { if (!condition) throw new GameTestAssertException(message); } // assertTrue

    public long tickCount() { return tickCount; }
    public boolean succeeded() { return succeeded; }
    public Throwable failure() { return failure; }
    public boolean done() { return succeeded || failure != null; }
    public void fail(Throwable cause) { if (!succeeded && failure == null) failure = cause; }
    public void tick() {
        tickCount++;
        for (Scheduled task : List.copyOf(scheduled)) {
            if (task.tick > tickCount || done()) continue;
            scheduled.remove(task);
            try { task.run.run(); } catch (Throwable t) { fail(t); }
        }
    }
}
