// Plain stand-in for the real net.minecraft.world.entity.ai.goal.GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class GoalSelector {
    private static final class Entry {
        final int priority; final Goal goal; boolean running;
        Entry(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    }
    private final List<Entry> entries = new ArrayList<>();
    /**
     * No flag can be disabled in this stub, while Minecraft's selector lets a mob block every goal
     * that uses a given flag.
     */
    private final Map<Goal.Flag, Entry> locks = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) { // addGoal
        int i = 0;
        while (i < entries.size() && entries.get(i).priority <= priority) i++;
        entries.add(i, new Entry(priority, goal));
    }

    public void removeAllGoals(Predicate<Goal> filter) {
        for (Entry e : List.copyOf(entries)) if (filter.test(e.goal)) { if (e.running) stop(e); entries.remove(e); }
    }

    // Stops goals that may not go on, starts the usable ones whose flags are free or held by a
    // lower-priority interruptable goal, then ticks every running goal.
    public void tick() {
        for (Entry e : List.copyOf(entries)) if (e.running && !e.goal.m_8045_()) stop(e);
        for (Entry e : List.copyOf(entries)) {
            if (e.running || !entries.contains(e) || !canTakeFlags(e) || !e.goal.m_8036_()) continue;
            for (Goal.Flag f : e.goal.getFlags()) { Entry held = locks.get(f); if (held != null && held.running) stop(held); locks.put(f, e); }
            e.running = true;
            e.goal.m_8056_();
        }
        for (Entry e : List.copyOf(entries)) if (e.running) e.goal.m_8037_();
    }

    private boolean canTakeFlags(Entry e) {
        for (Goal.Flag f : e.goal.getFlags()) {
            Entry held = locks.get(f);
            if (held != null && held.running && (held.priority <= e.priority || !held.goal.isInterruptable())) return false;
        }
        return true;
    }

    private void stop(Entry e) {
        e.running = false;
        locks.values().removeIf(held -> held == e);
        e.goal.m_8041_();
    }
}
