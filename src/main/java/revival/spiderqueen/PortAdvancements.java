/*
 * Grants a mod advancement by id by looking it up on the server under the mod namespace and
 * awarding its "done" criterion. It does nothing for client-side players or unknown ids, so a
 * misspelled id fails silently.
 */
package revival.spiderqueen;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public final class PortAdvancements {
    public static void award(Player player, String id) {
        if (player instanceof ServerPlayer p) {
            Advancement advancement = p.f_8924_.m_129889_()
                    .m_136041_(new ResourceLocation("spiderqueenrevival", id));
            if (advancement != null)
                p.m_8960_().m_135988_(advancement, "done");
        }
    }
}
