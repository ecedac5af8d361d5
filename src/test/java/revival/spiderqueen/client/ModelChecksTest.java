package revival.spiderqueen.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

// The mod's own checks of the legacy spider and insect models, run on a client level that mirrors
// nothing (the checks only create entities in it). The models need no more than the registered
// entity types, so the mod loads as the other tests load it.
class ModelChecksTest {
    @Test
    void spiderAnimationsAndInsectAttachmentsPass() {
        ModLoader.load(Dist.CLIENT);
        MinecraftServer server = MinecraftServer.create();
        ServerLevel overworld = server.m_129783_();
        ClientLevel level = new ClientLevel(null, overworld.m_46472_(), overworld.m_6042_(), server.m_206579_(), 0L);
        SpiderAnimationChecks.verify(level);
        InsectAttachmentChecks.verify(level);
    }
}
