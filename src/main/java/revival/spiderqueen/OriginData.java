/*
 * Stores the player's origin as a boolean under one key in the persisted sub-tag of the player's
 * Forge data. choose records a pick only once, while set overwrites it and calls
 * QueenPowers.originChanged only when the value actually flips.
 */
package revival.spiderqueen;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public final class OriginData {
    private static final String KEY = "SpiderQueenOrigin";

    public static boolean isQueen(Player player) {
        return player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).m_128471_(KEY);
    }

    public static boolean hasChosen(Player player) {
        // NBT stores booleans as bytes (type 1), so a stored false still counts as chosen, while
        // isQueen reads a missing key as false.
        return player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).m_128425_(KEY, 1);
    }

    public static boolean choose(Player player, boolean queen) {
        if (hasChosen(player))
            return false;
        set(player, queen);
        return true;
    }

    public static void set(Player player, boolean queen) {
        CompoundTag persisted = player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
        // The comparison must come before the write, or it would compare the new value with
        // itself.
        boolean changed = isQueen(player) != queen;
        persisted.m_128379_(KEY, queen);
        // Writing the sub-tag back matters when none existed yet and the lookup returned a new,
        // unattached tag.
        player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, persisted);
        if (changed)
            QueenPowers.originChanged(player);
    }
}
