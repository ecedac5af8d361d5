/*
 * Builds a server level with two blocks at and above the tree position, then runs ColonyFeature
 * through a WorldGenLevel proxy. The proxy catches only m_7731_, writes the state straight into
 * level.blocks() under the position's m_121878_ key, and returns true when that key held no state.
 * Every other call goes to the real level by reflection. A player then joins near the tree, and
 * the server runs long enough for residents to appear.
 */
package revival.spiderqueen;

import static org.junit.jupiter.api.Assertions.assertFalse;

import com.mojang.authlib.GameProfile;
import java.lang.reflect.Proxy;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

// A hive placed by world generation, which sets blocks without their on-place hook, still gets residents.
class ColonyFeatureTest {
    @Test
    void generatedHiveSpawnsResidents() {
        // The mod must load on the server side before the server is created, so that its feature
        // and entities are registered.
        ModLoader.load(Dist.DEDICATED_SERVER);
        MinecraftServer server = MinecraftServer.create();
        ServerLevel level = server.m_129783_();
        BlockPos tree = new BlockPos(0, 100, 0);
        // These two blocks, with the second two above the first, are what the feature is placed
        // on.
        level.m_46597_(tree, Blocks.f_49999_.m_49966_());
        level.m_46597_(tree.m_6630_(2), Blocks.f_50050_.m_49966_());
        // A generating region: block changes go straight into the chunk, the rest to the level.
        WorldGenLevel region = (WorldGenLevel) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WorldGenLevel.class},
            (proxy, method, args) -> method.getName().equals("m_7731_")
                ? level.blocks().put(((BlockPos) args[0]).m_121878_(), (BlockState) args[1]) == null
                : method.invoke(level, args));
        // The feature gets the proxy as its level, so its block writes skip the hook that hands
        // out residents.
        new ColonyFeature(true).m_142674_(new FeaturePlaceContext<>(Optional.empty(), region, level.m_7726_().m_8481_(),
            level.f_46441_, tree, NoneFeatureConfiguration.f_67816_));
        ServerPlayer player = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "Keeper"));
        // Four blocks from the tree, the player stands well inside the 16-block search box checked
        // at the end.
        player.m_6027_(0, 100, 4);
        level.m_7967_(player);
        // 301 server ticks give the placed hive time to produce residents.
        for (int tick = 0; tick < 301; tick++) server.tick();
        // Passes when at least one LegacyInsect is in the box around the tree.
        assertFalse(level.m_6443_(LegacyInsect.class, new AABB(tree).m_82400_(16.0D), insect -> true).isEmpty());
    }
}
