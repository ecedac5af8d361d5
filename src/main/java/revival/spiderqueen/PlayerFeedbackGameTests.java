/*
 * Game tests on the empty template that post Forge events directly and assert how the mod's
 * handlers react. A human may use a regular bed but a queen may not, while a queen may still use a
 * web bed. Capturing a zombie in a cocoon costs no reputation, but eating from it costs one and
 * turns a nearby zombie on the player. A farmer's drops include a brain, a heart and a skull. Each
 * test ends by marking success only after all its assertions pass.
 */
package revival.spiderqueen;

import java.util.ArrayList;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;

@GameTestHolder("spiderqueenrevival")
@PrefixGameTestTemplate(false)
public final class PlayerFeedbackGameTests {
    @GameTest(m_177046_ = "empty")
    public static void queenCannotUseRegularBed(GameTestHelper h) {
        Player p = h.m_177368_();
        BlockPos pos = h.m_177449_(new BlockPos(2, 2, 2));
        h.m_177100_().m_46597_(pos, Blocks.f_50066_.m_49966_());
        Optional<BlockPos> location = Optional.of(pos);
        PlayerSleepInBedEvent normal = new PlayerSleepInBedEvent(p, location);
        MinecraftForge.EVENT_BUS.post(normal);
        // A null result status means no handler refused sleep.
        h.m_246336_(normal.getResultStatus() == null, "Human can still use normal beds");
        // set also fires QueenPowers.originChanged on the mock player.
        OriginData.set(p, true);
        PlayerSleepInBedEvent queen = new PlayerSleepInBedEvent(p, location);
        MinecraftForge.EVENT_BUS.post(queen);
        h.m_246336_(queen.getResultStatus() != null, "Queen is blocked from normal beds");
        // The block at the same position is swapped, so only the bed type differs from the queen
        // check above.
        h.m_177100_().m_46597_(pos, ExtraContent.WEB_BED.get().m_49966_());
        PlayerSleepInBedEvent web = new PlayerSleepInBedEvent(p, location);
        MinecraftForge.EVENT_BUS.post(web);
        h.m_246336_(web.getResultStatus() == null, "Web bed is not blocked");
        h.m_177412_();
    }

    @GameTest(m_177046_ = "empty")
    public static void eatingRealCocoonAngersNearbyFactionOnce(GameTestHelper h) {
        Player p = h.m_177368_();
        p.m_150110_().f_35937_ = false;
        OriginData.set(p, true);
        ServerLevel l = h.m_177100_();
        BlockPos pos = h.m_177449_(new BlockPos(2, 220, 2));
        p.m_6027_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        Zombie prey = EntityType.f_20501_.m_20615_(l);
        // The prey stands 2 blocks away and the witness 3 blocks away, close enough for the
        // witness to count as nearby.
        prey.m_6027_(pos.m_123341_() + 2, pos.m_123342_(), pos.m_123343_());
        l.m_7967_(prey);
        Zombie witness = EntityType.f_20501_.m_20615_(l);
        witness.m_6027_(pos.m_123341_() + 3, pos.m_123342_(), pos.m_123343_());
        l.m_7967_(witness);
        h.m_246336_(CocoonEntity.capture(prey, p), "Capture succeeds");
        h.m_246336_(FactionReputation.get(p, "zombie") == 0, "Live capture alone does not lose reputation");
        // The cocoon is found by owner UUID inside the prey's box grown by 1; get(0) throws,
        // failing the test, if none was spawned.
        CocoonEntity cap = l.m_6443_(CocoonEntity.class,
                prey.m_20191_().m_82400_(1.0), e -> p.m_20148_().equals(e.owner())).get(0);
        p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // Two interactions are made, yet the check below expects exactly -1, so only one of them
        // may charge reputation.
        cap.m_6096_(p, InteractionHand.MAIN_HAND);
        cap.m_6096_(p, InteractionHand.MAIN_HAND);
        h.m_246336_(FactionReputation.get(p, "zombie") == -1 && witness.m_5448_() == p,
                "Eating once costs one reputation and alerts nearby wild zombies");
        witness.m_146870_();
        cap.m_146870_();
        h.m_177412_();
    }

    @GameTest(m_177046_ = "empty")
    public static void humanLootIncludesFactionOfferings(GameTestHelper h) {
        Player p = h.m_177368_();
        Farmer npc = ModContent.FARMER.get().m_20615_(h.m_177100_());
        RandomSource rng = RandomSource.m_216327_();
        long seed = 0;
        // Find a seed whose first three rolls all pass the 30% drop chance
        while (true) {
            rng.m_188584_(seed);
            if (rng.m_188503_(100) < 30 && rng.m_188503_(100) < 30 && rng.m_188503_(100) < 30)
                break;
            seed++;
        }
        // Seeding the farmer's random makes the drop handler see the same three passing rolls,
        // provided it draws them from this random in this order.
        npc.m_217043_().m_188584_(seed);
        ArrayList<ItemEntity> drops = new ArrayList<>();
        // The drops list starts empty and collects whatever the handlers add for a player kill
        // with looting 0 and a recent hit.
        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(npc,
                p.m_269291_().m_269075_(p), drops, 0, true));
        for (Item item : new Item[] { ExtraContent.BRAIN.get(), ExtraContent.HEART.get(), ExtraContent.SKULL.get() })
            h.m_246336_(drops.stream().anyMatch(d -> d.m_32055_().m_150930_(item)), "Human can drop " + item);
        h.m_177412_();
    }
}
