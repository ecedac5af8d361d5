/*
 * Game tests that check the factory structure templates and their markers, vine attacks, ant block
 * eating under the mob griefing rule, grapple rope state, recall, freeze shots, recipes, lair
 * placement and pet explosions. Each test builds its setup at its own height or offset, calls the
 * code under test directly, asserts with a descriptive message, and finishes. The grapple tests
 * drive GrappleEvents by hand with END-phase player tick events. They read the rope state back
 * from the player's persistent "SpiderGrapple" tag, so that tag is the state shared between the
 * item, the tick handler and the death handler.
 */
package revival.spiderqueen;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;

/**
 * With class-name prefixing turned off, the "empty" template named in each annotation is looked up
 * as given under the mod's namespace.
 */
@GameTestHolder("spiderqueenrevival")
@PrefixGameTestTemplate(false)
public final class RemainingPortGameTests {
    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void allOriginalFactoryTemplatesLoadWithMarkers(GameTestHelper helper) {
        // Markers are summed over every template, so the threshold of 80 applies to the total and
        // not to any single template.
        int markers = 0;
        for (String name : LegacyFactoryStructure.TEMPLATES) {
            ResourceLocation id = new ResourceLocation("spiderqueenrevival", "factories/" + name);
            StructureTemplate template = helper.m_177100_().m_215082_().m_230407_(id).orElseThrow();
            // Only the X size (at least 25) and the Y size (at least 16) are checked; the Z size
            // is not.
            helper.m_246336_(template.m_163801_().m_123341_() >= 25 && template.m_163801_().m_123342_() >= 16, "Original factory dimensions retained");
            // Counts the positions of the marker block in the template when it is placed at the
            // origin with default settings.
            markers += template.m_74603_(BlockPos.f_121853_, new StructurePlaceSettings(), Blocks.f_50677_).size();
        }
        helper.m_246336_(markers >= 80, "Original guard, prisoner and queen markers converted");
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void factoryMarkersSpawnGuardsPrisonersAndQueen(GameTestHelper helper) {
        // Height 200 keeps this test's spawns clear of the other tests, which each use a different
        // height.
        BlockPos pos = helper.m_177449_(new BlockPos(3, 200, 3));
        // The fixed seed of 2 makes the marker spawns repeatable from run to run.
        RandomSource random = RandomSource.m_216335_(2L);
        FactoryPiece.spawnMarker("prisoner", pos, helper.m_177100_(), random);
        FactoryPiece.spawnMarker("human", pos.m_7918_(0, 0, 4), helper.m_177100_(), random);
        FactoryPiece.spawnMarker("queen", pos.m_7918_(0, 0, -4), helper.m_177100_(), random);
        // The markers sit 4 blocks apart along Z, so all three fall inside this box, which extends
        // 8 blocks in every direction.
        AABB area = new AABB(pos).m_82400_(8);
        // A captive counts either as a companion flagged imprisoned or as an insect whose
        // persistent data has "Prisoner" set; exactly one must exist. The guard marker only has to
        // yield at least one Farmer.
        helper.m_246336_(helper.m_177100_().m_6443_(Mob.class, area, e ->
            e instanceof CompanionMob c && c.imprisoned() || e instanceof LegacyInsect i && i.getPersistentData().m_128471_("Prisoner")).size() == 1,
            "Original prisoner marker produces a captive");
        helper.m_246336_(!helper.m_177100_().m_45976_(Farmer.class, area).isEmpty(), "Guard marker produces humans");
        helper.m_246336_(helper.m_177100_().m_45976_(EnemyQueen.class, area).size() == 1, "Lair marker produces queen");
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void mandragoraVinesDelayHitAndIgnoreOwnedSpiders(GameTestHelper helper) {
        BlockPos pos = helper.m_177449_(new BlockPos(3, 210, 3));
        CompanionMob caster = CreatureContent.COMPANIONS.get("mandragora").get().m_20615_(helper.m_177100_());
        // The random owner matters later: the pet copies it, so the vine code sees the pet as
        // owned by the same player.
        caster.setOwner(UUID.randomUUID());
        caster.m_21557_(true);
        caster.m_20219_(Vec3.m_82512_(pos));
        helper.m_177100_().m_7967_(caster);

        Zombie enemy = EntityType.f_20501_.m_20615_(helper.m_177100_());
        enemy.m_21557_(true);
        enemy.m_20242_(true);
        enemy.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 200));
        enemy.m_20219_(Vec3.m_82512_(pos.m_7918_(2, 0, 0)));
        helper.m_177100_().m_7967_(enemy);
        VineAttack.spawn(caster, enemy);
        // get(0) throws if spawn created no vine within 4 blocks, which ends the test early.
        VineAttack vine = helper.m_177100_().m_45976_(VineAttack.class, new AABB(pos).m_82400_(4)).get(0);
        // At tick 4 the enemy must still have its full 20 health, so the strike cannot land before
        // then.
        helper.m_177306_(4, () -> helper.m_246336_(enemy.m_21223_() == 20.0F,
            "Vine rise telegraphs attack before damage: health=" + enemy.m_21223_() + " age=" + vine.f_19797_));
        helper.m_177306_(10, () -> {
            // By tick 10 health must have dropped, but by less than 3 (strictly between 17 and
            // 20), and the rooting effect must be present.
            helper.m_246336_(enemy.m_21223_() < 20.0F && enemy.m_21223_() > 17.0F && enemy.m_21023_(MobEffects.f_19597_),
                "Vine strike damages and roots enemy: health=" + enemy.m_21223_() + " age=" + vine.f_19797_);
            FriendlySpider pet = ModContent.FRIENDLY_SPIDER.get().m_20615_(helper.m_177100_());
            pet.setOwner(caster.owner());
            pet.m_20219_(caster.m_20182_());
            // Vines are counted before and after rather than expected to be zero, because the
            // first vine may still exist.
            int before = helper.m_177100_().m_45976_(VineAttack.class, new AABB(pos).m_82400_(4)).size();
            VineAttack.spawn(caster, pet);
            helper.m_246336_(helper.m_177100_().m_45976_(VineAttack.class, new AABB(pos).m_82400_(4)).size() == before,
                "Owned spiders cannot be targeted by vines");
            vine.m_146870_();
            enemy.m_146870_();
            caster.m_146870_();
            helper.m_177412_();
        });
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void antGriefingObeysGameruleAndProtectsNestAndContainers(GameTestHelper helper) {
        ServerLevel level = helper.m_177100_();
        BlockPos pos = helper.m_177449_(new BlockPos(3, 230, 3));
        LegacyInsect ant = ModContent.INSECTS.get(InsectKind.BLACK_ANT).get().m_20615_(level);
        ant.m_20219_(Vec3.m_82512_(pos));
        level.m_46597_(pos, Blocks.f_50069_.m_49966_());
        level.m_46597_(pos.m_7918_(1, 0, 0), ModContent.ANT_HILL.get().m_49966_());
        level.m_46597_(pos.m_7918_(-1, 0, 0), Blocks.f_50087_.m_49966_());
        level.m_46597_(pos.m_7494_(), Blocks.f_50752_.m_49966_());
        // The rule's current value is saved, and the finally block restores it, so other tests
        // never see it changed.
        boolean old = level.m_46469_().m_46207_(GameRules.f_46132_);
        try {
            level.m_46469_().m_46170_(GameRules.f_46132_).m_46246_(false, level.m_7654_());
            // With the rule false, eatNearby must report failure and the block at pos must be
            // unchanged.
            helper.m_246336_(!ant.eatNearby() && level.m_8055_(pos).m_60713_(Blocks.f_50069_), "Ants cannot destroy with mobGriefing false");
            level.m_46469_().m_46170_(GameRules.f_46132_).m_46246_(true, level.m_7654_());
            // With the rule true, the same call must clear the block at pos. Its neighbours are
            // the ant hill (+X), the container (-X) and the block above; they must all survive, so
            // the block at pos is the only one that can be eaten.
            helper.m_246336_(ant.eatNearby() && level.m_8055_(pos).m_60795_(), "Ants eat ordinary blocks when permitted");
            helper.m_246336_(level.m_8055_(pos.m_7918_(1, 0, 0)).m_60713_(ModContent.ANT_HILL.get())
                && level.m_8055_(pos.m_7918_(-1, 0, 0)).m_60713_(Blocks.f_50087_)
                && level.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_50752_), "Nest, containers and unbreakable blocks survive");
        } finally {
            level.m_46469_().m_46170_(GameRules.f_46132_).m_46246_(old, level.m_7654_());
        }
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void grappleReelsLowersAndReleasesBrokenAnchor(GameTestHelper helper) {
        Player player = helper.m_177368_();
        BlockPos pos = helper.m_177449_(new BlockPos(3, 240, 3));
        player.m_20219_(Vec3.m_82512_(pos));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ExtraContent.WEBSLINGER.get()));
        // The anchor is 10 blocks along Z and 2 up, matching the Length of 10 written into the
        // tag.
        BlockPos wall = pos.m_7918_(0, 2, 10);
        helper.m_177100_().m_46597_(wall, Blocks.f_50069_.m_49966_());
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Dimension", player.m_9236_().m_46472_().m_135782_().toString());
        tag.m_128347_("X", wall.m_123341_());
        tag.m_128347_("Y", wall.m_123342_());
        tag.m_128347_("Z", wall.m_123343_());
        // The anchor is stored both as X/Y/Z doubles and as a packed block position under "Block".
        tag.m_128356_("Block", wall.m_121878_());
        tag.m_128347_("Length", 10);
        tag.m_128379_("Reel", true);
        // InputTick is stamped with the player's current tick count.
        tag.m_128405_("InputTick", player.f_19797_);
        player.getPersistentData().m_128365_("SpiderGrapple", tag);
        GrappleEvents.tick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        // Reading the local tag works only because the handler changes the stored compound in
        // place instead of replacing it.
        helper.m_246336_(tag.m_128459_("Length") < 10.0, "Jump input reels rope in");

        // Switching from reel to lower means the length must now grow past the value left after
        // reeling.
        tag.m_128379_("Reel", false);
        tag.m_128379_("Lower", true);
        double old = tag.m_128459_("Length");
        GrappleEvents.tick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        helper.m_246336_(tag.m_128459_("Length") > old, "Sneak input pays rope out");

        // Removing the anchor block means the next tick must drop the whole "SpiderGrapple" entry.
        helper.m_177100_().m_7471_(wall, false);
        GrappleEvents.tick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        helper.m_246336_(!player.getPersistentData().m_128441_("SpiderGrapple"), "Breaking anchor releases rope");
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void recallIncludesBeeCompanions(GameTestHelper helper) {
        Player player = helper.m_177368_();
        BlockPos pos = helper.m_177449_(new BlockPos(3, 250, 3));
        player.m_20219_(Vec3.m_82512_(pos));
        LegacyInsect bee = ModContent.INSECTS.get(InsectKind.GATHERER_BEE).get().m_20615_(helper.m_177100_());
        bee.setOwner(player.m_20148_());
        bee.m_21557_(true);
        // The bee starts 25 blocks away on X from the player, and the rod's use method is then
        // called directly, without any click.
        bee.m_6027_(player.m_20185_() + 25.0, player.m_20186_(), player.m_20189_());
        helper.m_177100_().m_7967_(bee);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ExtraContent.RECALL_ROD.get()));
        ExtraContent.RECALL_ROD.get().m_7203_(helper.m_177100_(), player, InteractionHand.MAIN_HAND);
        helper.m_246336_(bee.m_20280_(player) < 30.0, "Recall includes owned original bee companions");
        bee.m_146870_();
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void freezingDoesNotFreezeOwnedCompanions(GameTestHelper helper) {
        Player player = helper.m_177368_();
        BlockPos pos = helper.m_177449_(new BlockPos(3, 260, 3));
        player.m_20219_(Vec3.m_82512_(pos));
        CompanionMob ally = CreatureContent.COMPANIONS.get("zombie").get().m_20615_(helper.m_177100_());
        ally.setOwner(player.m_20148_());
        ally.m_20219_(Vec3.m_82512_(pos.m_7918_(1, 0, 0)));
        helper.m_177100_().m_7967_(ally);
        Zombie enemy = EntityType.f_20501_.m_20615_(helper.m_177100_());
        enemy.m_20219_(Vec3.m_82512_(pos.m_7918_(-1, 0, 0)));
        helper.m_177100_().m_7967_(enemy);
        // The hit is applied straight to the enemy. The ally stands 2 blocks from it, so it is
        // inside the same area, yet it must end at 0 while the enemy reaches exactly 300.
        LegacyProjectile shot = new LegacyProjectile(helper.m_177100_(), player, LegacyProjectile.FREEZE);
        shot.m_146884_(player.m_20182_());
        shot.m_6532_(new EntityHitResult(enemy));
        helper.m_246336_(enemy.m_146888_() == 300 && ally.m_146888_() == 0,
            "Freeze area affects enemy and spares owned companion");
        ally.m_146870_();
        enemy.m_146870_();
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void survivalRecipesHaveRealIngredientsAndResults(GameTestHelper helper) {
        int count = 0;
        for (Recipe<?> recipe : helper.m_177100_().m_7465_().m_44051_()) {
            // Only recipes in the mod's namespace are counted and checked.
            if (!recipe.m_6423_().m_135827_().equals("spiderqueenrevival")) continue;
            count++;
            helper.m_246336_(!recipe.m_8043_(helper.m_177100_().m_9598_()).m_41619_(),
                "Registered recipe has usable result: " + recipe.m_6423_());
            for (Ingredient ingredient : recipe.m_7527_()) {
                // Ingredients that pass the first check are skipped; every other ingredient must
                // list at least one item stack.
                if (!ingredient.m_43947_()) {
                    helper.m_246336_(ingredient.m_43908_().length > 0,
                        "Recipe ingredient resolves to obtainable item: " + recipe.m_6423_());
                }
            }
        }
        // At least 18 mod recipes must have been loaded.
        helper.m_246336_(count >= 18, "Survival recipe set is loaded");
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 200)
    public static void originalLairPlacesWithLootAndLivingQueen(GameTestHelper helper) {
        ServerLevel level = helper.m_177100_();
        BlockPos pos = helper.m_177449_(new BlockPos(256, 120, 256));
        // x and z take the values 0, 16 and 32, which touches nine chunks. The lair reaches 27
        // blocks from pos, and even with pos at the last block of a chunk, 27 + 15 = 42 stays
        // within the 48 blocks these chunks cover.
        for (int x = 0; x <= 32; x += 16) {
            for (int z = 0; z <= 32; z += 16) {
                level.m_46745_(pos.m_7918_(x, 0, z));
            }
        }
        FactoryPiece piece = new FactoryPiece(level.m_215082_(),
            new ResourceLocation("spiderqueenrevival", "factories/lairfangdam1"), pos);
        // The piece is placed with the fixed seed of 2 and with the chunk that contains pos.
        piece.m_213694_(level, level.m_215010_(), level.m_7726_().m_8481_(), RandomSource.m_216335_(2L),
            BoundingBox.m_71044_(), new ChunkPos(pos), pos);
        AABB area = new AABB(pos, pos.m_7918_(25, 16, 27));
        helper.m_246336_(level.m_45976_(EnemyQueen.class, area).size() == 1, "Original lair places its queen marker");
        int chests = 0;
        // The scan is inclusive: it covers 25 × 16 × 27 = 10,800 positions, which is the lair's
        // footprint, and counts the chests among them.
        for (BlockPos lairBlock : BlockPos.m_121940_(pos, pos.m_7918_(24, 15, 26))) {
            if (level.m_8055_(lairBlock).m_60713_(Blocks.f_50087_)) chests++;
        }
        helper.m_246336_(chests == 16, "Original lair preserves all sixteen loot chests");

        // The piece is saved to a tag and rebuilt from it. The copy must report the same template
        // size and the same position.
        CompoundTag tag = piece.m_192644_(StructurePieceSerializationContext.m_192770_(level));
        FactoryPiece restored = new FactoryPiece(level.m_215082_(), tag);
        helper.m_246336_(restored.m_226911_().m_163801_().equals(piece.m_226911_().m_163801_()) && restored.m_226912_().equals(pos),
            "Factory piece save/load retains template and position");
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void petExplosionsSpareCompanionsAndStillHurtEnemies(GameTestHelper helper) {
        BlockPos pos = helper.m_177449_(new BlockPos(3, 280, 3));
        UUID owner = UUID.randomUUID();
        FriendlySpider boom = ModContent.FRIENDLY_SPIDER.get().m_20615_(helper.m_177100_());
        boom.setKind(SpiderKind.BOOM);
        boom.setOwner(owner);
        boom.m_21557_(true);
        boom.m_20219_(Vec3.m_82512_(pos));
        helper.m_177100_().m_7967_(boom);
        CompanionMob ally = CreatureContent.COMPANIONS.get("zombie").get().m_20615_(helper.m_177100_());
        ally.setOwner(owner);
        ally.m_21557_(true);
        ally.m_20219_(Vec3.m_82512_(pos.m_7918_(1, 0, 0)));
        helper.m_177100_().m_7967_(ally);
        Zombie enemy = EntityType.f_20501_.m_20615_(helper.m_177100_());
        enemy.m_21557_(true);
        enemy.m_20219_(Vec3.m_82512_(pos.m_7918_(-1, 0, 0)));
        helper.m_177100_().m_7967_(enemy);

        // The ally and the enemy each stand 1 block from the blast, so any difference in damage
        // can only come from shared ownership.
        helper.m_177100_().m_254849_(boom, boom.m_20185_(), boom.m_20186_(), boom.m_20189_(), 2.0f, Level.ExplosionInteraction.NONE);
        helper.m_246336_(ally.m_21223_() == 20.0f && enemy.m_21223_() < 20.0f,
            "Pet blast spares shared-owner companion while damaging enemies");
        boom.m_146870_();
        ally.m_146870_();
        enemy.m_146870_();
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void grappleFollowsEntityAndClearsOnDeath(GameTestHelper helper) {
        Player player = helper.m_177368_();
        BlockPos pos = helper.m_177449_(new BlockPos(3, 290, 3));
        player.m_20219_(Vec3.m_82512_(pos));
        // Yaw and pitch are set to zero so the player looks along +Z, toward the target 4 blocks
        // away.
        player.m_146922_(0.0f);
        player.m_146926_(0.0f);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ExtraContent.WEBSLINGER.get()));
        Zombie target = EntityType.f_20501_.m_20615_(helper.m_177100_());
        target.m_6027_(player.m_20185_(), player.m_20186_(), player.m_20189_() + 4.0);
        target.m_21557_(true);
        helper.m_177100_().m_7967_(target);

        ExtraContent.WEBSLINGER.get().m_7203_(helper.m_177100_(), player, InteractionHand.MAIN_HAND);
        CompoundTag tag = player.getPersistentData().m_128469_("SpiderGrapple");
        // Hitting a creature stores its UUID under "Entity" in the grapple tag.
        helper.m_246336_(tag.m_128403_("Entity") && tag.m_128342_("Entity").equals(target.m_20148_()),
            "Grapple can anchor to a creature");
        // The target is moved 2 blocks on X; one tick later the stored X must match its new
        // position within 0.01.
        target.m_6034_(target.m_20185_() + 2.0, target.m_20186_(), target.m_20189_());
        GrappleEvents.tick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        helper.m_246336_(Math.abs(tag.m_128459_("X") - target.m_20185_()) < 0.01, "Moving entity updates rope endpoint");
        // The player's death event must remove the grapple entry completely.
        GrappleEvents.death(new LivingDeathEvent(player,
            player.m_269291_().m_269264_()));
        helper.m_246336_(!player.getPersistentData().m_128441_("SpiderGrapple"), "Death clears grapple state");
        target.m_146870_();
        helper.m_177412_();
    }
}
