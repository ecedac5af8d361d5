/*
 * GameTests that check the insect species against InsectKind. Registered types must build the
 * right kind with matching health, damage and flying, and keep that kind through save and load.
 * Insects captured in cocoons must come back with the same species and UUID, and only a player
 * marked by OriginData.set can eat a fly, with fixed healing and food gains. Each test calls
 * m_177412_ on the helper after its assertions.
 */
package revival.spiderqueen;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;

@GameTestHolder("spiderqueenrevival")
@PrefixGameTestTemplate(false)
public final class InsectGameTests {
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void originalSpeciesStatsAndSave(GameTestHelper h) {
        for (InsectKind kind : InsectKind.values()) {
            EntityType<LegacyInsect> type = ModContent.INSECTS.get(kind).get();
            LegacyInsect insect = type.m_20615_(h.m_177100_());
            // Each check compares against the kind's own fields, so editing InsectKind values
            // changes what counts as original.
            h.m_246336_(insect.kind() == kind, "Distinct registered insect species: " + kind);
            h.m_246336_(insect.m_21233_() == kind.health, "Original health: " + kind);
            h.m_246336_(insect.m_21133_(Attributes.f_22281_) == kind.damage, "Original damage: " + kind);
            h.m_246336_(insect.m_20068_() == kind.flying, "Flying species: " + kind);
            CompoundTag tag = new CompoundTag();
            insect.m_20223_(tag);
            // The entity is rebuilt from the saved tag alone, so its kind must be in the saved
            // data to survive.
            Entity loaded = EntityType.m_20645_(tag, h.m_177100_(), entity -> entity);
            h.m_246336_(loaded instanceof LegacyInsect restored && restored.kind() == kind,
                    "Species survives save/load: " + kind);
        }
        h.m_177412_();
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void insectCocoonsPreserveSpeciesAndIdentity(GameTestHelper h) {
        Player player = h.m_177368_();
        int i = 0;
        for (InsectKind kind : InsectKind.values()) {
            // BEETLE and FLY are skipped, which leaves six kinds laid out three per row.
            if (kind == InsectKind.BEETLE || kind == InsectKind.FLY) {
                continue;
            }
            LegacyInsect insect = h.m_177329_(ModContent.INSECTS.get(kind).get(),
                    new BlockPos(2 + i % 3, 1, 2 + i / 3));
            i++;
            insect.m_6593_(Component.m_237113_(kind.id()));
            UUID uuid = insect.m_20148_();
            h.m_246336_(CocoonKind.forMob(insect).orElseThrow().name().equals(kind.name()),
                    "Insect maps to its own cocoon");
            h.m_246336_(CocoonEntity.capture(insect, player), "Insect capture: " + kind);
            // The cocoon is searched for inside the insect's box grown by 1 and matched by kind
            // name, since several cocoons may be nearby.
            CocoonEntity cocoon = h.m_177100_().m_45976_(CocoonEntity.class, insect.m_20191_().m_82400_(1))
                    .stream().filter(entity -> entity.kind().name().equals(kind.name())).findFirst().orElseThrow();
            // Release runs 3 ticks after capture, and the stored UUID is then looked up to show
            // the same entity came back.
            h.m_177306_(3, () -> {
                h.m_246336_(cocoon.release(player), "Release insect: " + kind);
                Entity restored = h.m_177100_().m_8791_(uuid);
                h.m_246336_(restored instanceof LegacyInsect entity && entity.kind() == kind,
                        "Identity and species preserved: " + kind);
            });
        }
        // Success is scheduled at 5 ticks so it comes after every 3-tick release check.
        h.m_177306_(5, h::m_177412_);
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void queenCanEatFlyButHumanCannot(GameTestHelper h) {
        Player player = h.m_177368_();
        // Starting values of 10 make the expected gains exact.
        player.m_21153_(10);
        player.m_36324_().m_38705_(10);
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        LegacyInsect fly = h.m_177329_(ModContent.INSECTS.get(InsectKind.FLY).get(),
                new BlockPos(3, 1, 3));
        // Without OriginData the interaction must fail and leave the fly in place.
        h.m_246336_(!fly.m_6096_(player, InteractionHand.MAIN_HAND).m_19077_() && !fly.m_213877_(),
                "Human cannot eat fly");
        OriginData.set(player, true);
        h.m_246336_(fly.m_6096_(player, InteractionHand.MAIN_HAND).m_19077_() && fly.m_213877_(),
                "Queen eats fly");
        // From 10 and 10, eating a fly must bring health to 13 and the m_38702_ value to 14, gains
        // of 3 and 4.
        h.m_246336_(player.m_21223_() == 13f && player.m_36324_().m_38702_() == 14,
                "Original fly nutrition and healing");
        h.m_177412_();
    }
}
