package revival.spiderqueen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

// The mod's advancements, block loot and English text, as the server start loads them from resources.
class ShippedDataTest {
    @Test
    void advancementsLootAndLanguageComeFromTheModsFiles() {
        ModLoader.load(Dist.DEDICATED_SERVER);
        MinecraftServer server = MinecraftServer.create();
        ServerLevel level = server.m_129783_();
        ServerPlayer player = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "Tester"));
        PortAdvancements.award(player, "hatch_tank_spider");
        assertTrue(player.m_8960_().isDone(server.m_129889_().m_136041_(new ResourceLocation("spiderqueenrevival", "hatch_tank_spider"))));

        // A young mandragora crop gives back its seed; a mature one also its 1 to 3 seeds of harvest.
        for (int age : new int[] {0, 7}) {
            BlockPos pos = new BlockPos(age, 0, 0);
            level.m_46597_(pos, ExtraContent.MAND_CROP.get().m_49966_().m_61124_(CropBlock.f_52244_, age));
            level.m_46953_(pos, true, null);
            int seeds = level.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(1)).stream().filter(e -> e.m_32055_().m_150930_(ExtraContent.MAND_SEEDS.get())).mapToInt(e -> e.m_32055_().m_41613_()).sum();
            assertTrue(age == 0 ? seeds == 1 : seeds >= 2 && seeds <= 4, "age " + age + " dropped " + seeds);
        }

        assertEquals("Reputation with Creepers: -2", Component.m_237110_("message.spiderqueenrevival.reputation", Component.m_237115_("faction.spiderqueenrevival.creeper"), -2).getString());
    }
}
