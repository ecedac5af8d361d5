// Plain stand-in for the real net.minecraft.server.PlayerAdvancements.
package net.minecraft.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.advancements.Advancement;
import net.minecraft.server.level.ServerPlayer;

// The advancement criteria one player has met.
public class PlayerAdvancements {
    private final ServerPlayer player;
    private final Map<Advancement, Set<String>> progress = new HashMap<>();

    public PlayerAdvancements(ServerPlayer player) { this.player = player; }

    public boolean m_135988_(Advancement advancement, String criterion) { // award
        return advancement.criteria().contains(criterion) && progress.computeIfAbsent(advancement, a -> new HashSet<>()).add(criterion);
    }
    /**
     * Needs all criteria; the game's requirements may let one of a group suffice.
     */
    public boolean isDone(Advancement advancement) { return progress.getOrDefault(advancement, Set.of()).containsAll(advancement.criteria()); }
}
