/*
 * Opens a new client world, picks an origin on the screen shown, and spawns every entity type
 * whose namespace is spiderqueenrevival, in all its variants. One client frame draws them all.
 * Then each one goes through the render dispatcher into its own Drawn, and at least one vertex
 * must be drawn. For cocoons, the render type's texture shows whether the eaten or the intact skin
 * was used.
 */
package revival.spiderqueen.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import revival.spiderqueen.CocoonEntity;
import revival.spiderqueen.CocoonKind;
import revival.spiderqueen.EnemyQueen;
import revival.spiderqueen.FriendlySpider;
import revival.spiderqueen.ModContent;
import revival.spiderqueen.SpiderKind;

// Job 4: every entity type of the mod (each spider kind at levels 1-3, each cocoon intact and
// eaten, each enemy-queen skin) in the client's level, drawn by the client's frame and, one by one,
// through the dispatcher into buffers that show what each renderer drew.
class EntityRenderingTest {
    @Test
    void everyEntityOfTheModRendersThroughItsRenderer() {
        ClientStart c = new ClientStart();
        c.create("Entities");
        // The origin button must be pressed before the player can play in the world.
        c.press("Jugador normal");
        c.run(1);
        Minecraft mc = c.mc;
        List<Entity> entities = new ArrayList<>();
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
            if (!ForgeRegistries.ENTITY_TYPES.getKey(type).m_135827_().equals("spiderqueenrevival")) continue;
            // Friendly spiders get three levels per kind, cocoons two states per kind, the enemy
            // queen four skins, and every other type one.
            int variants = type == ModContent.FRIENDLY_SPIDER.get() ? SpiderKind.values().length * 3 : type == ModContent.COCOON.get() ? CocoonKind.values().length * 2 : type == ModContent.ENEMY_QUEEN.get() ? 4 : 1;
            for (int i = 0; i < variants; i++) {
                Entity entity = type.m_20615_(mc.f_91073_);
                // Index i picks kind i / 3 and level i % 3 + 1, so i = 5 gives kind 1 at level 3.
                if (entity instanceof FriendlySpider spider) { spider.setKind(SpiderKind.values()[i / 3]); spider.setEvolutionLevel(i % 3 + 1); }
                if (entity instanceof EnemyQueen queen) queen.setSkin(i);
                // Cocoons are set up through saved data: i = 3 gives Kind 1 with Eaten true.
                if (type == ModContent.COCOON.get()) { CompoundTag tag = new CompoundTag(); tag.m_128405_("Kind", i / 2); tag.m_128379_("Eaten", i % 2 == 1); entity.m_20258_(tag); }
                // entities.size() is read before the entity is added, so every entity gets its own
                // x, 3 blocks from the last.
                entity.m_6034_(entities.size() * 3, 0, 8);
                mc.f_91073_.m_7967_(entity);
                entities.add(entity);
            }
        }
        mc.renderFrame(1.0F);
        for (Entity entity : entities) {
            Drawn drawn = new Drawn();
            // A new Drawn for each entity, so its vertex count belongs only to that renderer; the
            // entity is drawn at the origin with a fresh pose.
            mc.m_91290_().m_114384_(entity, 0, 0, 0, 0, 1.0F, new PoseStack(), drawn, 15728880);
            assertTrue(drawn.vertices() > 0, entity.m_6095_() + " drew nothing");
            if (entity instanceof CocoonEntity cocoon) {
                String texture = "spiderqueenrevival:textures/entity/cocoon-" + cocoon.kind().id();
                // An eaten cocoon must draw into the -dead.png texture and not the plain one, and
                // an intact cocoon the reverse.
                assertEquals(List.of(cocoon.isEaten(), !cocoon.isEaten()), List.of(drawn.vertices(texture + "-dead.png") > 0, drawn.vertices(texture + ".png") > 0), texture);
            }
        }
        // Saves and quits to the title screen, so the world is closed before the next test starts.
        c.leave();
    }
}
