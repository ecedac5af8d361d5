/*
 * Each public static method is an independent game test run on the "empty" template, building its
 * own entities and blocks and checking them against the mod's classes (cocoons, eggs, friendly
 * spiders, origin data, spawn rules, recipes and loot). Persistence is tested the same way
 * throughout: an entity is written to a CompoundTag and read into a fresh entity of the same type,
 * or a player's persistent data is copied into a new player. Two private helpers are shared: one
 * finds the cocoon a capture just created, the other rolls a mob's loot table with a fixed seed.
 * Tests that change world time or add entities undo that in finally blocks so later tests start
 * from the usual state. Checks that need the world to advance are placed inside callbacks given a
 * tick count.
 */
package revival.spiderqueen;

import io.netty.buffer.Unpooled;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.SimpleBlockFeature;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;

/** Game tests for capture, hatching, origin, loot and spawning rules. */
@GameTestHolder("spiderqueenrevival")
@PrefixGameTestTemplate(false)
public final class LifecycleGameTests {
    /**
     * Finds the cocoon created by a capture by searching one block around the captured mob's last
     * bounding box and skipping cocoons already flagged as removed. It throws when none is found,
     * so callers must use it right after a capture that succeeded.
     */
    private static CocoonEntity cocoon(GameTestHelper h, Mob mob) {
        return h.m_177100_().m_45976_(CocoonEntity.class, mob.m_20191_().m_82400_(1.0)).stream()
                .filter(c -> !c.m_213877_()).findFirst().orElseThrow();
    }

    /**
     * Captures a named, injured baby cow and releases it two ticks later, checking that the
     * released entity is the same UUID with name, health 5 and negative age kept. The second
     * release must fail, so a cocoon cannot duplicate its creature.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void captureReleasePreservesIdentity(GameTestHelper h) {
        Player owner = h.m_177368_();
        Cow cow = h.m_177329_(EntityType.f_20557_, new BlockPos(3, 1, 3));
        cow.m_146762_(-1200); // Baby for another 1200 ticks.
        cow.m_21153_(5);
        cow.m_6593_(Component.m_237113_("Test Cow"));
        UUID id = cow.m_20148_();
        h.m_246336_(CocoonEntity.capture(cow, owner), "Capture must succeed");
        CocoonEntity cocoon = cocoon(h, cow);
        // The cocoon lookup above has already succeeded here, so the cow being gone only after
        // that point shows capture creates the cocoon before removing the mob.
        h.m_246336_(cow.m_213877_(), "Original cow must be removed only after cocoon creation");
        h.m_177306_(2, () -> {
            h.m_246336_(cocoon.release(owner), "Release must succeed");
            Entity released = h.m_177100_().m_8791_(id);
            h.m_246336_(released instanceof Cow, "UUID must refer to the released cow");
            Cow restored = (Cow) released;
            h.m_246336_(restored.m_7770_().getString().equals("Test Cow"), "Name must survive");
            h.m_246336_(restored.m_21223_() == 5, "Health must survive");
            h.m_246336_(restored.m_146764_() < 0, "Baby age must survive");
            // The cocoon object is still held after release; this call proves release refuses a
            // cocoon it has already emptied.
            h.m_246336_(!cocoon.release(owner), "Removed cocoon must not release a second copy");
            h.m_177412_();
        });
    }

    /**
     * Checks cocoon ownership across item transport: the stranger may not use the cocoon, the
     * owner can load its item into a new cocoon with an identical tag, and the stranger cannot
     * load that same item.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void transportAndOwnership(GameTestHelper h) {
        Player owner = h.m_177368_();
        Player stranger = h.m_177368_();
        // Both players come from the same helper, so the stranger gets a fresh random UUID to make
        // sure it differs from the owner recorded at capture.
        stranger.m_20084_(UUID.randomUUID());
        Cow cow = h.m_177329_(EntityType.f_20557_, new BlockPos(3, 1, 3));
        h.m_246336_(CocoonEntity.capture(cow, owner), "Capture must succeed");
        CocoonEntity cocoon = cocoon(h, cow);
        ItemStack stack = cocoon.toItem();
        // The same ability flag is set true in the creative-mode tests below; clearing it keeps
        // the stranger from any creative bypass in canUse.
        stranger.m_150110_().f_35937_ = false;
        h.m_246336_(!cocoon.canUse(stranger), "Another player cannot consume/release the cocoon");
        CocoonEntity placed = ModContent.COCOON.get().m_20615_(h.m_177100_());
        h.m_246336_(placed.loadItem(stack, owner), "Transport payload must load for owner");
        // Equality of the whole tag, not just some fields, is what shows nothing in the payload is
        // lost or added by toItem and loadItem.
        h.m_246336_(placed.toItem().m_41783_().equals(stack.m_41783_()), "Transport must preserve full payload");
        // A brand-new cocoon is used so the failure comes from the owner check in loadItem, not
        // from the cocoon already being loaded.
        h.m_246336_(!ModContent.COCOON.get().m_20615_(h.m_177100_()).loadItem(stack, stranger),
                "Transport cannot transfer ownership silently");
        h.m_177412_();
    }

    /**
     * Capture must refuse both ends of a mount: the riding cow and the horse carrying it, and
     * leave both entities in the world.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void rejectsMountedCapture(GameTestHelper h) {
        Horse horse = h.m_177329_(EntityType.f_20457_, new BlockPos(3, 1, 3));
        Cow cow = h.m_177329_(EntityType.f_20557_, new BlockPos(3, 1, 3));
        // Links the cow to the horse so one has a vehicle and the other a passenger for the two
        // capture checks that follow.
        cow.m_7998_(horse, true);
        h.m_246336_(!CocoonEntity.capture(cow, h.m_177368_()), "Mounted mob cannot be captured");
        h.m_246336_(!CocoonEntity.capture(horse, h.m_177368_()), "Vehicle with passenger cannot be captured");
        h.m_246336_(!cow.m_213877_() && !horse.m_213877_(), "Rejected capture must leave both entities intact");
        h.m_177412_();
    }

    /**
     * Feeds a captured zombie to an owned egg and checks the hatch result: egg removed, cocoon
     * marked eaten but left in place, a TANK spider that keeps the egg's owner and does not target
     * it, and that kind, owner and a reduced health of 7 all survive save and load.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void eggConsumesCocoonAndPersistsOwner(GameTestHelper h) {
        Player owner = h.m_177368_();
        Zombie zombie = h.m_177329_(EntityType.f_20501_, new BlockPos(3, 1, 3));
        h.m_246336_(CocoonEntity.capture(zombie, owner), "Zombie capture must succeed");
        CocoonEntity cocoon = cocoon(h, zombie);
        SpiderEgg egg = ModContent.SPIDER_EGG.get().m_20615_(h.m_177100_());
        BlockPos pos = h.m_177449_(new BlockPos(3, 1, 5));
        // The egg is centred on its block (+0.5 on x and z) two cells from where the zombie stood,
        // so the cocoon is nearby when tryHatch looks for food.
        egg.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
        egg.setOwner(owner.m_20148_());
        h.m_177100_().m_7967_(egg);
        h.m_246336_(egg.tryHatch(), "Egg must hatch with space available");
        h.m_246336_(egg.m_213877_() && cocoon.isEaten() && !cocoon.m_213877_(),
                "Egg hatches and leaves a consumed cocoon");

        // Takes the first spider within three blocks of the egg; this works only because the test
        // spawns exactly one.
        FriendlySpider spider = h.m_177100_().m_45976_(FriendlySpider.class,
                egg.m_20191_().m_82400_(3.0)).get(0);
        h.m_246336_(spider.kind() == SpiderKind.TANK, "Zombie cocoon must yield tank spider");
        h.m_246336_(owner.m_20148_().equals(spider.owner()), "Hatched spider must retain egg owner");
        h.m_246336_(!spider.m_6779_(owner), "Spider must not attack owner");
        // Health is lowered before saving so the check after loading can tell a loaded value of 7
        // apart from a reset to full health.
        spider.m_21153_(7.0f);
        CompoundTag saved = new CompoundTag();
        spider.m_20223_(saved);
        FriendlySpider loaded = ModContent.FRIENDLY_SPIDER.get().m_20615_(h.m_177100_());
        loaded.m_20258_(saved);
        h.m_246336_(loaded.kind() == SpiderKind.TANK && owner.m_20148_().equals(loaded.owner()),
                "Kind and owner must survive save/load");
        h.m_246336_(loaded.m_21223_() == 7.0f, "Loading must not heal injured spider");
        h.m_177412_();
    }

    /**
     * An egg with an owner but no cocoon anywhere nearby must still hatch and must default to the
     * WIMPY kind.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void unfedEggHatchesWimpy(GameTestHelper h) {
        SpiderEgg egg = h.m_177176_(ModContent.SPIDER_EGG.get(), new BlockPos(3, 1, 3));
        egg.setOwner(UUID.randomUUID());
        h.m_246336_(egg.tryHatch(), "Unfed egg must hatch");
        FriendlySpider spider = h.m_177100_().m_45976_(FriendlySpider.class,
                egg.m_20191_().m_82400_(3.0)).get(0);
        h.m_246336_(spider.kind() == SpiderKind.WIMPY, "Unfed eggs yield Wimpy");
        h.m_177412_();
    }

    /**
     * Checks an eaten cocoon: it stays in the world, release fails, the eaten state survives save
     * and load, and an egg hatched beside it still comes out WIMPY, so an eaten shell does not
     * count as food.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void eatenCocoonPersistsAndCannotBeReused(GameTestHelper h) {
        Player owner = h.m_177368_();
        Cow cow = h.m_177329_(EntityType.f_20557_, new BlockPos(3, 1, 3));
        h.m_246336_(CocoonEntity.capture(cow, owner), "Capture succeeds");
        CocoonEntity cocoon = cocoon(h, cow);
        cocoon.consume();
        h.m_246336_(cocoon.isEaten() && !cocoon.m_213877_(), "Consumed shell remains visible");
        h.m_246336_(!cocoon.release(owner), "Consumed creature cannot be released");
        CompoundTag saved = new CompoundTag();
        cocoon.m_20223_(saved);
        CocoonEntity loaded = ModContent.COCOON.get().m_20615_(h.m_177100_());
        loaded.m_20258_(saved);
        h.m_246336_(loaded.isEaten(), "Consumed appearance survives reload");
        SpiderEgg egg = h.m_177176_(ModContent.SPIDER_EGG.get(), new BlockPos(3, 1, 5));
        egg.setOwner(owner.m_20148_());
        h.m_246336_(egg.tryHatch(), "Egg hatches beside consumed shell");
        FriendlySpider spider = h.m_177100_().m_45976_(FriendlySpider.class,
                egg.m_20191_().m_82400_(3.0)).get(0);
        h.m_246336_(spider.kind() == SpiderKind.WIMPY, "Consumed shells cannot feed another egg");
        h.m_177412_();
    }

    /**
     * Checks the queen origin against mod webs: humans cannot climb them, queens can whatever the
     * state of one movement field, queens move through both web types without the vertical drop or
     * horizontal speed changing and without poison, and the choice moves with copied persistent
     * data.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void originPersistsAndControlsWebs(GameTestHelper h) {
        Player player = h.m_177368_();
        Block web = ModContent.WEB_FULL.get();
        OriginData.set(player, false);
        h.m_246336_(!web.isLadder(web.m_49966_(), h.m_177100_(), h.m_177449_(new BlockPos(3, 1, 3)), player),
                "Normal players cannot climb mod webs");
        OriginData.set(player, true);
        h.m_246336_(OriginData.isQueen(player), "Queen choice is stored");
        // The field is set true and then false around two identical ladder checks, showing the
        // queen's climbing result does not depend on it.
        player.f_19862_ = true;
        h.m_246336_(web.isLadder(web.m_49966_(), h.m_177100_(), h.m_177449_(new BlockPos(3, 1, 3)), player),
                "Queens can climb mod webs");
        player.f_19862_ = false;
        h.m_246336_(web.isLadder(web.m_49966_(), h.m_177100_(), h.m_177449_(new BlockPos(3, 1, 3)), player),
                "Walking queens retain web climbing");
        // Both the plain and the poison web are placed at the same cell in turn, so each replaces
        // the previous block before the player is moved into it.
        for (Block block : List.of(ModContent.WEB_FULL.get(), ModContent.POISON_WEB_FULL.get())) {
            BlockPos pos = h.m_177449_(new BlockPos(3, 1, 3));
            h.m_177100_().m_46597_(pos, block.m_49966_());
            player.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
            try {
                // The LivingEntity movement method is found by name through Forge's reflection
                // helper and called with (0.4, -0.5, 0.4). The check requires x and z to come back
                // as exactly 0.4 and y to be no lower than -0.151, so a fall of -0.5 must be
                // slowed while horizontal speed is kept; a reflection failure becomes an
                // IllegalStateException so the test fails rather than skipping the check.
                Method method = ObfuscationReflectionHelper.findMethod(
                        LivingEntity.class, "m_21297_", Vec3.class);
                Vec3 movement = (Vec3) method.invoke(player, new Vec3(0.4, -0.5, 0.4));
                h.m_246336_(movement.f_82479_ == 0.4 && movement.f_82481_ == 0.4 && movement.f_82480_ >= -0.151,
                        "Actual climbing movement preserves horizontal speed and vertical safety: " + movement);
            } catch (ReflectiveOperationException exception) {
                throw new IllegalStateException(exception);
            }
            // Gives the player an x and z velocity of 0.4, then runs the web block's callback with
            // the player so any slowing or poison the web applies would show in the check below.
            player.m_20334_(0.4, 0, 0.4);
            block.m_7892_(block.m_49966_(), h.m_177100_(), h.m_177449_(new BlockPos(3, 1, 3)), player);
            h.m_246336_(player.m_20184_().f_82479_ == 0.4 && !player.m_21023_(MobEffects.f_19614_),
                    "Queens pass both mod webs without poison or movement changes");
        }
        Player restored = h.m_177368_();
        // Copying a deep copy of the persistent data into a fresh player shows the origin lives
        // there and is enough to restore it.
        restored.getPersistentData().m_128391_(player.getPersistentData().m_6426_());
        h.m_246336_(OriginData.isQueen(restored), "Choice survives persisted data copy");
        h.m_177412_();
    }

    /**
     * Round-trips both origin packets through one buffer. Select is written and fully decoded
     * before Sync is written, so each decode reads exactly the bytes of its own packet; the
     * finally block releases the Unpooled buffer even when a check throws.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void originPacketsRoundTrip(GameTestHelper h) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        try {
            UUID id = UUID.randomUUID();
            OriginNetwork.Select.encode(new OriginNetwork.Select(true), buffer);
            h.m_246336_(OriginNetwork.Select.decode(buffer).queen(),
                    "Selection packet preserves queen choice");
            OriginNetwork.Sync.encode(new OriginNetwork.Sync(id, false), buffer);
            OriginNetwork.Sync decoded = OriginNetwork.Sync.decode(buffer);
            h.m_246336_(decoded.player().equals(id) && !decoded.queen(),
                    "Sync packet preserves player identity and normal choice");
        } finally {
            buffer.release();
        }
        h.m_177412_();
    }

    /**
     * Checks that origin choice is made only once: a new player has no choice, the first choice is
     * accepted, a second returns false and leaves the value unchanged, and this holds for a player
     * restored from copied data and for a player who chose queen.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void originChoiceIsPermanent(GameTestHelper h) {
        Player player = h.m_177368_();
        h.m_246336_(!OriginData.hasChosen(player), "New player has no origin yet");
        h.m_246336_(OriginData.choose(player, false), "First normal choice is accepted");
        // Checking hasChosen after choosing normal shows that "false" is stored as a real choice
        // rather than read as no choice.
        h.m_246336_(OriginData.hasChosen(player), "Normal is a saved choice, not an unset value");
        h.m_246336_(!OriginData.choose(player, true) && !OriginData.isQueen(player),
                "Second choice cannot change normal into queen");

        Player restored = h.m_177368_();
        restored.getPersistentData().m_128391_(player.getPersistentData().m_6426_());
        h.m_246336_(!OriginData.choose(restored, true) && !OriginData.isQueen(restored),
                "Reloaded choice stays locked");

        Player queen = h.m_177368_();
        h.m_246336_(OriginData.choose(queen, true) && !OriginData.choose(queen, false)
                && OriginData.isQueen(queen), "Queen choice also stays locked");
        h.m_177412_();
    }

    /**
     * Checks Spider Juice as a toggle separate from the one-time choice. In survival one drink
     * turns a human into a queen and hands back an empty bottle; a restored player keeps that; a
     * second drink goes back to normal while hasChosen stays true, so the login choice stays
     * locked. In creative the drink still toggles, but the held stack keeps its count of 1 and no
     * empty bottle appears in the inventory.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void juiceTogglesAndPersists(GameTestHelper h) {
        Player player = h.m_177368_();
        player.m_150110_().f_35937_ = false;
        OriginData.choose(player, false);
        Item juice = ModContent.SPIDER_JUICE.get();
        // The returned stack is what the player keeps after drinking; in survival it must be the
        // empty bottle, not the juice.
        ItemStack bottle = juice.m_5922_(new ItemStack(juice), h.m_177100_(), player);
        h.m_246336_(OriginData.isQueen(player) && bottle.m_150930_(Items.f_42590_),
                "Drink turns normal into queen and returns bottle");

        Player restored = h.m_177368_();
        restored.getPersistentData().m_128391_(player.getPersistentData().m_6426_());
        h.m_246336_(OriginData.isQueen(restored), "Changed origin persists");
        juice.m_5922_(new ItemStack(juice), h.m_177100_(), restored);
        h.m_246336_(!OriginData.isQueen(restored) && OriginData.hasChosen(restored),
                "Second drink restores normal without resetting initial choice");
        h.m_246336_(!OriginData.choose(restored, true), "Login selection cannot undo the drink");

        restored.m_150110_().f_35937_ = true;
        ItemStack creative = new ItemStack(juice);
        juice.m_5922_(creative, h.m_177100_(), restored);
        h.m_246336_(OriginData.isQueen(restored) && creative.m_41613_() == 1,
                "Creative drink also toggles without consumption");
        h.m_246336_(restored.m_150109_().m_18947_(Items.f_42590_) == 0,
                "Creative drink does not create empty bottles");
        h.m_177412_();
    }

    /**
     * Checks the three Spider Juice recipes, each needing a water potion in slot 0: the
     * fermented_eyes recipe needs three of its ingredient in slots 1 to 3, and royal_blood and
     * spider_egg need one in slot 1. Each recipe must match and yield juice, and must fail with a
     * different potion or an empty bottle in slot 0.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void juiceRecipesRequireWater(GameTestHelper h) {
        h.m_177368_();
        // The crafting grid needs a menu; this stub answers every quick move with an empty stack
        // and always reports itself usable, which is all the recipe match needs.
        TransientCraftingContainer grid = new TransientCraftingContainer(
                new AbstractContainerMenu(null, 0) {
                    public ItemStack m_7648_(Player p, int i) { return ItemStack.f_41583_; }
                    public boolean m_6875_(Player p) { return true; }
                }, 3, 3);
        ItemStack water = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_);
        for (String name : new String[] {"fermented_eyes", "royal_blood", "spider_egg"}) {
            grid.m_6211_();
            grid.m_6836_(0, water.m_41777_());
            // Maps each recipe name to its ingredient; any name other than the first two falls
            // through to the spider egg item.
            Item ingredient = name.equals("fermented_eyes") ? Items.f_42592_
                    : name.equals("royal_blood") ? ModContent.ROYAL_BLOOD.get()
                    : ModContent.SPIDER_EGG_ITEM.get();
            // Example: for fermented_eyes count is 3, so the loop fills slots 1, 2 and 3; for the
            // other names only slot 1 is filled.
            int count = name.equals("fermented_eyes") ? 3 : 1;
            for (int i = 1; i <= count; i++) grid.m_6836_(i, new ItemStack(ingredient));
            // The recipe is looked up by the id spider_juice_from_ plus the name, and orElseThrow
            // fails the test when that recipe is not registered.
            CraftingRecipe recipe = (CraftingRecipe) h.m_177100_().m_7465_()
                    .m_44043_(new ResourceLocation("spiderqueenrevival", "spider_juice_from_" + name)).orElseThrow();
            h.m_246336_(recipe.m_5818_(grid, h.m_177100_()), "Water recipe matches: " + name);
            h.m_246336_(recipe.m_5874_(grid, h.m_177100_().m_9598_()).m_150930_(ModContent.SPIDER_JUICE.get()),
                    "Recipe yields juice");
            // Only the three-ingredient recipe is checked for a missing item: slot 3 is emptied to
            // leave two, then refilled so the potion checks below start from a full grid.
            if (count == 3) {
                grid.m_6836_(3, ItemStack.f_41583_);
                h.m_246336_(!recipe.m_5818_(grid, h.m_177100_()), "Two eyes are insufficient");
                grid.m_6836_(3, new ItemStack(ingredient));
            }
            grid.m_6836_(0, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43623_));
            h.m_246336_(!recipe.m_5818_(grid, h.m_177100_()), "Other potions are rejected");
            grid.m_6836_(0, new ItemStack(Items.f_42590_));
            h.m_246336_(!recipe.m_5818_(grid, h.m_177100_()), "Empty bottles are rejected");
        }
        h.m_177412_();
    }

    /**
     * Checks the enemy queen: max health 140; skin 3, ranged mode and health 65 survive save and
     * load; a ranged attack adds exactly one arrow within eight blocks; switching to melee puts
     * the sword item in its hand; and its loot with seed 42 holds one royal blood and a stack of
     * three spider eggs.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void enemyQueenCombatAndPersistence(GameTestHelper h) {
        EnemyQueen queen = h.m_177176_(ModContent.ENEMY_QUEEN.get(), new BlockPos(3, 1, 3));
        h.m_246336_(queen.m_21233_() == 140, "Original queen health is preserved");
        queen.setSkin(3);
        queen.setMode(true);
        queen.m_21153_(65);
        CompoundTag tag = new CompoundTag();
        queen.m_20223_(tag);
        EnemyQueen restored = ModContent.ENEMY_QUEEN.get().m_20615_(h.m_177100_());
        restored.m_20258_(tag);
        h.m_246336_(restored.skin() == 3 && restored.ranged() && restored.m_21223_() == 65,
                "Queen skin, attack mode and injury survive reload");

        Cow cow = h.m_177329_(EntityType.f_20557_, new BlockPos(5, 1, 3));
        // Arrows already nearby are counted first, so the check after the attack measures only the
        // arrow that attack made.
        int arrows = h.m_177100_().m_45976_(Arrow.class, queen.m_20191_().m_82400_(8)).size();
        queen.m_6504_(cow, 1);
        h.m_246336_(h.m_177100_().m_45976_(Arrow.class, queen.m_20191_().m_82400_(8)).size() == arrows + 1,
                "Ranged queen fires a real arrow");
        queen.setMode(false);
        h.m_246336_(queen.m_21205_().m_150930_(Items.f_42425_), "Melee queen equips sword");

        List<ItemStack> loot = loot(h, queen, 42);
        h.m_246336_(loot.stream().anyMatch(item -> item.m_150930_(ModContent.ROYAL_BLOOD.get()) && item.m_41613_() == 1),
                "Queen drops royal blood");
        h.m_246336_(loot.stream().anyMatch(item -> item.m_150930_(ModContent.SPIDER_EGG_ITEM.get()) && item.m_41613_() == 3),
                "Queen drops three eggs");
        h.m_177412_();
    }

    /**
     * Rolls the mob's own loot table with the mob, its position and a damage source from the level
     * as parameters. A fixed seed makes the roll repeatable, so the same mob state and seed always
     * give the same drops.
     */
    private static List<ItemStack> loot(GameTestHelper h, Mob mob, long seed) {
        LootParams params = new LootParams.Builder(h.m_177100_())
                .m_287286_(LootContextParams.f_81455_, mob)
                .m_287286_(LootContextParams.f_81460_, mob.m_20182_())
                .m_287286_(LootContextParams.f_81457_, h.m_177100_().m_269111_().m_269264_())
                .m_287235_(LootContextParamSets.f_81415_);
        return h.m_177100_().m_7654_().m_278653_()
                .m_278676_(mob.m_5743_()).m_287214_(params, seed);
    }

    /**
     * Checks the farmer: health 20, wealth 2 survives save and load, rich loot appears across
     * seeds but never at wealth 0, and capturing and releasing keeps wealth and uses the HUMAN
     * cocoon kind.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void farmerWealthLootAndCocoon(GameTestHelper h) {
        Farmer farmer = h.m_177176_(ModContent.FARMER.get(), new BlockPos(3, 1, 3));
        farmer.setWealth(2);
        h.m_246336_(farmer.m_21233_() == 20, "Farmer has original health");
        CompoundTag tag = new CompoundTag();
        farmer.m_20223_(tag);
        Farmer restored = ModContent.FARMER.get().m_20615_(h.m_177100_());
        restored.m_20258_(tag);
        h.m_246336_(restored.wealth() == 2, "Farmer wealth survives reload");

        boolean fruit = false, nectar = false;
        // Rare fruit and nectar are likely random drops, so 64 seeded rolls are merged and the
        // check needs each item in at least one roll, not in every roll.
        for (int seed = 1; seed <= 64; seed++) {
            for (ItemStack item : loot(h, farmer, seed)) {
                fruit |= item.m_150930_(ModContent.RARE_FRUIT.get());
                nectar |= item.m_150930_(ModContent.NECTAR.get());
            }
        }
        h.m_246336_(fruit && nectar, "Rich farmers can yield rare fruit and nectar");
        // With wealth 0 every one of 16 seeds must drop neither item; wealth is then set back to 2
        // so the release check later has a non-default value to preserve.
        farmer.setWealth(0);
        for (int seed = 1; seed <= 16; seed++) {
            h.m_246336_(loot(h, farmer, seed).stream().noneMatch(item -> item.m_150930_(ModContent.RARE_FRUIT.get())
                    || item.m_150930_(ModContent.NECTAR.get())),
                    "Poor farmers cannot drop rich-only loot");
        }
        farmer.setWealth(2);

        UUID id = farmer.m_20148_();
        Player owner = h.m_177368_();
        h.m_246336_(CocoonEntity.capture(farmer, owner), "Farmers can be captured");
        CocoonEntity cocoon = cocoon(h, farmer);
        h.m_246336_(cocoon.kind() == CocoonKind.HUMAN, "Farmer uses original human cocoon face");
        h.m_177306_(2, () -> {
            h.m_246336_(cocoon.release(owner), "Farmer can be released");
            h.m_246336_(((Farmer) h.m_177100_().m_8791_(id)).wealth() == 2,
                    "Capture/release preserves wealth");
            h.m_177412_();
        });
    }

    /**
     * For every cocoon kind a creative player loads a bare cocoon item into a new cocoon; picking
     * it must give that same kind's item with no tag, so no captured UUID or owner is copied.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void creativePicksEveryCocoonSpecies(GameTestHelper h) {
        Player player = h.m_177368_();
        player.m_150110_().f_35937_ = true;
        for (CocoonKind kind : CocoonKind.values()) {
            CocoonEntity cocoon = ModContent.COCOON.get().m_20615_(h.m_177100_());
            h.m_246336_(cocoon.loadItem(new ItemStack(ModContent.COCOON_ITEMS.get(kind).get()), player),
                    "Creative cocoon can be placed: " + kind);
            ItemStack picked = cocoon.getPickedResult(new EntityHitResult(cocoon));
            h.m_246336_(picked.m_150930_(ModContent.COCOON_ITEMS.get(kind).get()),
                    "Middle click picks the correct cocoon: " + kind);
            h.m_246336_(!picked.m_41782_(), "Creative picking never clones the captured UUID or owner");
        }
        h.m_177412_();
    }

    /**
     * For every spider kind, a typed egg item must stack to 8, must not stack with the previous
     * kind, and must carry the spider_eggs item tag. An egg loaded from it with hatch ticks 1234
     * must keep kind and ticks through picking, toItem, loadItem and save and load, must hatch
     * into that kind and must leave the captured cow uneaten.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void typedEggsKeepTheirSpecies(GameTestHelper h) {
        Player owner = h.m_177368_();
        Cow cow = h.m_177329_(EntityType.f_20557_, new BlockPos(3, 1, 3));
        // The cow cocoon is meant as food that would push an unfed egg toward another kind, so a
        // hatch that ignores it proves the typed kind wins.
        h.m_246336_(CocoonEntity.capture(cow, owner), "Create a conflicting Normal meal");
        CocoonEntity food = cocoon(h, cow);
        // Starts as the empty stack, so the first kind's check against previous always passes and
        // the later ones compare neighbouring kinds.
        ItemStack previous = ItemStack.f_41583_;
        for (SpiderKind kind : SpiderKind.values()) {
            ItemStack stack = new ItemStack(ModContent.TYPED_EGGS.get(kind).get());
            h.m_246336_(stack.m_41741_() == 8 && !ItemStack.m_150942_(previous, stack),
                    "Different egg species have separate stacks");
            previous = stack;
            h.m_246336_(stack.m_204117_(TagKey.m_203882_(
                    Registries.f_256913_,
                    new ResourceLocation("spiderqueenrevival", "spider_eggs"))),
                    "Every typed egg is accepted as a Spider Juice ingredient");
            SpiderEgg egg = h.m_177176_(ModContent.SPIDER_EGG.get(), new BlockPos(3, 1, 5));
            egg.setOwner(owner.m_20148_());
            egg.loadItem(stack);
            egg.setHatchTicks(1234);
            ItemStack picked = egg.getPickedResult(new EntityHitResult(egg));
            h.m_246336_(picked.m_150930_(stack.m_41720_()), "Picking an egg preserves its type");
            ItemStack carried = egg.toItem();
            SpiderEgg placed = ModContent.SPIDER_EGG.get().m_20615_(h.m_177100_());
            placed.loadItem(carried);
            h.m_246336_(placed.kind() == kind && placed.hatchTicks() == 1234,
                    "Moving an egg preserves species and progress");
            CompoundTag tag = new CompoundTag();
            egg.m_20223_(tag);
            SpiderEgg restored = ModContent.SPIDER_EGG.get().m_20615_(h.m_177100_());
            restored.m_20258_(tag);
            h.m_246336_(restored.kind() == kind && owner.m_20148_().equals(restored.owner()),
                    "Species and owner survive world reload");
            h.m_246336_(egg.tryHatch(), "Typed egg hatches");
            // The filter drops spiders that are already removed; each pass removes its own spider
            // at the end, so the query finds only the one just hatched.
            FriendlySpider spider = h.m_177100_().m_6443_(FriendlySpider.class,
                    egg.m_20191_().m_82400_(3.0), e -> owner.m_20148_().equals(e.owner()) && !e.m_213877_()).get(0);
            h.m_246336_(spider.kind() == kind, "Meal cannot change a fixed egg species: " + kind);
            h.m_246336_(!food.isEaten(), "Fixed eggs do not consume an unrelated cocoon");
            spider.m_146870_();
        }
        // A tag holding only HatchTicks 900 stands for data saved before egg kinds; loading it
        // must give a null kind and keep the 900 ticks.
        SpiderEgg legacy = ModContent.SPIDER_EGG.get().m_20615_(h.m_177100_());
        CompoundTag old = new CompoundTag();
        old.m_128405_("HatchTicks", 900);
        legacy.m_20258_(old);
        h.m_246336_(legacy.kind() == null && legacy.hatchTicks() == 900,
                "Old eggs without EggKind remain compatible");
        h.m_177412_();
    }

    /**
     * Checks natural spawning: plains is in the mod's surface biome tag and ocean is not, the
     * farmer uses the MONSTER category, plains lists the queen with group sizes 1 to 2 and the
     * farmer with 1 to 3, validSurface accepts and rejects floors for queens (true) and humans
     * (false), day and night decide farmer and queen spawns, and crowding blocks both.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void naturalSpawnBiomesAndLimits(GameTestHelper h) {
        var biomes = h.m_177100_().m_9598_().m_175515_(Registries.f_256952_);
        var plains = biomes.m_246971_(Biomes.f_48202_);
        var ocean = biomes.m_246971_(Biomes.f_48174_);
        h.m_246336_(plains.m_203656_(CreatureSpawns.SURFACE_BIOMES)
                && !ocean.m_203656_(CreatureSpawns.SURFACE_BIOMES),
                "Natural spawns target land biomes, not oceans");
        h.m_246336_(ModContent.FARMER.get().m_20674_() == MobCategory.MONSTER,
                "Humans use the original mob pool rather than the animal cap");
        List<MobSpawnSettings.SpawnerData> spawns = plains.m_203334_().m_47518_()
                .m_151798_(MobCategory.MONSTER).m_146338_();
        h.m_246336_(spawns.stream().anyMatch(e -> e.f_48404_ == ModContent.ENEMY_QUEEN.get()
                && e.f_48405_ == 1 && e.f_48406_ == 2), "Queen spawn entry has correct group sizes");
        h.m_246336_(spawns.stream().anyMatch(e -> e.f_48404_ == ModContent.FARMER.get()
                && e.f_48405_ == 1 && e.f_48406_ == 3), "Farmer spawn entry is active in land biomes");
        // Surface checks run 10 blocks below the build limit, where the sky is open,
        // on a small patch forced to plains.
        BlockPos populationPos = h.m_177449_(new BlockPos(3, 1, 3));
        // Example: with a build limit of 320 the test cell is moved to y 310, keeping its x and z,
        // so the open-sky checks do not depend on the test structure.
        BlockPos pos = new BlockPos(populationPos.m_123341_(),
                h.m_177100_().m_151558_() - 10, populationPos.m_123343_());
        h.m_177100_().m_46597_(pos.m_6630_(3), Blocks.f_50016_.m_49966_());
        h.m_177100_().m_46597_(pos.m_7495_(), Blocks.f_50440_.m_49966_());
        // The fillbiome command spans pos minus 4 to pos plus 4 on each axis, a 9 by 9 by 9 cube;
        // for x 10 that is x 6 to 14. It runs through the server's command dispatcher with the
        // level's command source.
        h.m_177100_().m_7654_().m_129892_()
                .m_230957_(h.m_177100_().m_7654_().m_129893_().m_81327_(h.m_177100_()).m_81324_(),
                        "fillbiome " + (pos.m_123341_() - 4) + " " + (pos.m_123342_() - 4) + " "
                        + (pos.m_123343_() - 4) + " " + (pos.m_123341_() + 4) + " "
                        + (pos.m_123342_() + 4) + " " + (pos.m_123343_() + 4)
                        + " minecraft:plains");
        // The message adds biome, sky and floor values so a failure shows which condition
        // validSurface rejected.
        h.m_246336_(CreatureSpawns.validSurface(h.m_177100_(), pos, true),
                "Queen can spawn on open grass; biome="
                + h.m_177100_().m_204166_(pos).m_203543_()
                + " sky=" + h.m_177100_().m_45527_(pos)
                + " floor=" + h.m_177100_().m_8055_(pos.m_7495_()));
        // Changing only the floor block splits the two flags: the queen (true) must now fail while
        // a human (false) still passes.
        h.m_177100_().m_46597_(pos.m_7495_(), Blocks.f_49992_.m_49966_());
        h.m_246336_(!CreatureSpawns.validSurface(h.m_177100_(), pos, true)
                && CreatureSpawns.validSurface(h.m_177100_(), pos, false),
                "Only humans also spawn on sand");
        // A solid block three above the spot closes the sky, so humans must fail here; the next
        // two lines put back the open sky and original floor for the time checks.
        h.m_177100_().m_46597_(pos.m_6630_(3), Blocks.f_50069_.m_49966_());
        h.m_246336_(!CreatureSpawns.validSurface(h.m_177100_(), pos, false),
                "Humans do not spawn in underground pockets");
        h.m_177100_().m_46597_(pos.m_6630_(3), Blocks.f_50016_.m_49966_());
        h.m_177100_().m_46597_(pos.m_7495_(), Blocks.f_50440_.m_49966_());
        // World time is saved here and restored in finally, so the day and night settings below
        // cannot leak into other tests even if a check throws.
        long originalTime = h.m_177100_().m_46468_();
        try {
            // 6000 and 18000 are used as a day time and a night time; the same fixed random seed
            // is passed to both farmer checks so only the time differs.
            h.m_177100_().m_8615_(6000);
            h.m_177100_().m_46465_();
            h.m_246336_(CreatureSpawns.farmerSpawn(ModContent.FARMER.get(), h.m_177100_(),
                    MobSpawnType.NATURAL, pos, RandomSource.m_216335_(1L)),
                    "Humans can spawn on the surface during daytime");
            h.m_246336_(!CreatureSpawns.queenSpawn(ModContent.ENEMY_QUEEN.get(), h.m_177100_(),
                    MobSpawnType.NATURAL, pos, RandomSource.m_216335_(1L)),
                    "Queens do not spawn in daylight");
            h.m_177100_().m_8615_(18000);
            h.m_177100_().m_46465_();
            h.m_246336_(!CreatureSpawns.farmerSpawn(ModContent.FARMER.get(), h.m_177100_(),
                    MobSpawnType.NATURAL, pos, RandomSource.m_216335_(1L)),
                    "Humans do not spawn in darkness");
            boolean nightQueen = false;
            // Queen night spawning may be random, so 64 seeds are tried and one success is enough.
            for (int seed = 1; seed <= 64; seed++) {
                nightQueen |= CreatureSpawns.queenSpawn(ModContent.ENEMY_QUEEN.get(), h.m_177100_(),
                        MobSpawnType.NATURAL, pos, RandomSource.m_216335_(seed));
            }
            h.m_246336_(nightQueen, "Queens can spawn at night");
        } finally {
            h.m_177100_().m_8615_(originalTime);
            h.m_177100_().m_46465_();
        }
        List<Entity> created = new ArrayList<>();
        try {
            // Six farmers and three queens are stacked in the same test cell near populationPos so
            // both population checks see a crowd; finally discards them all even when the check
            // throws.
            for (int i = 0; i < 6; i++) created.add(h.m_177176_(ModContent.FARMER.get(), new BlockPos(3, 1, 3)));
            for (int i = 0; i < 3; i++) created.add(h.m_177176_(ModContent.ENEMY_QUEEN.get(), new BlockPos(3, 1, 3)));
            h.m_246336_(!CreatureSpawns.populationBelowLimit(h.m_177100_(), populationPos, false)
                    && !CreatureSpawns.populationBelowLimit(h.m_177100_(), populationPos, true),
                    "Local population limits prevent overpopulation");
        } finally {
            created.forEach(Entity::m_146870_);
        }
        h.m_177412_();
    }

    /**
     * A caregiver spider must pick its owner's egg over a closer foreign one, switch from waiting
     * to warming on two clicks, walk onto the egg within 80 ticks, hatch it faster than an
     * identical control egg, keep the order and target through save and load, and return to FOLLOW
     * after the hatch. The 160-tick limit covers the 80-plus-3 ticks the nested callbacks wait.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 160)
    public static void spiderWalksToWarmItsOwnEgg(GameTestHelper h) {
        // Lay a stone floor under the test area.
        for (int x = 0; x < 8; x++) for (int z = 0; z < 8; z++) {
            h.m_177100_().m_46597_(h.m_177449_(new BlockPos(x, 0, z)), Blocks.f_50069_.m_49966_());
        }
        Player owner = h.m_177368_();
        owner.m_20084_(UUID.randomUUID());
        SpiderEgg egg = h.m_177176_(ModContent.SPIDER_EGG.get(), new BlockPos(5, 1, 3));
        egg.setOwner(owner.m_20148_());
        egg.setKind(SpiderKind.NORMAL);
        egg.setHatchTicks(2000);
        // The control egg has the same owner, kind and 2000 ticks but sits away from the spider,
        // so the difference between the two timers measures the warming alone.
        SpiderEgg control = h.m_177176_(ModContent.SPIDER_EGG.get(), new BlockPos(7, 1, 6));
        control.setOwner(owner.m_20148_());
        control.setKind(SpiderKind.NORMAL);
        control.setHatchTicks(2000);
        SpiderEgg foreign = h.m_177176_(ModContent.SPIDER_EGG.get(), new BlockPos(3, 1, 3));
        foreign.setOwner(UUID.randomUUID());
        foreign.setHatchTicks(2000);
        // The spider at x 2 is one block from the foreign egg at x 3 and three from the owned egg
        // at x 5, so the nearest-owned-egg search must skip the closer one.
        FriendlySpider spider = h.m_177176_(ModContent.FRIENDLY_SPIDER.get(), new BlockPos(2, 1, 3));
        spider.setOwner(owner.m_20148_());
        spider.setKind(SpiderKind.NORMAL);
        h.m_246336_(spider.findNearestOwnedEgg() == egg, "Caregiver ignores a closer foreign egg");
        spider.m_6071_(owner, InteractionHand.MAIN_HAND);
        h.m_246336_(spider.waiting(), "First click stays");
        spider.m_6071_(owner, InteractionHand.MAIN_HAND);
        h.m_246336_(spider.warming(), "Second click warms an egg");
        h.m_246336_(!spider.isHeating(egg), "An order alone cannot heat a distant egg");
        h.m_177306_(80, () -> {
            h.m_246336_(spider.isHeating(egg), "Caregiver actually navigates onto its own egg");
            // Both eggs started at 2000; if the control is at 1920, the warmed egg must be below
            // 1900 to pass, a gain of more than 20 ticks.
            h.m_246336_(egg.hatchTicks() < control.hatchTicks() - 20, "Physical warming accelerates hatching");
            h.m_246336_(!spider.isHeating(foreign), "Foreign eggs cannot be warmed");
            CompoundTag saved = new CompoundTag();
            spider.m_20223_(saved);
            FriendlySpider restored = ModContent.FRIENDLY_SPIDER.get().m_20615_(h.m_177100_());
            restored.m_20258_(saved);
            h.m_246336_(restored.warming() && restored.isHeating(egg),
                    "Warm order and target survive reload");
            // Setting the timer to 1 lets the egg hatch within the 3-tick wait below, so the order
            // reset after hatching can be checked quickly.
            egg.setHatchTicks(1);
            h.m_177306_(3, () -> {
                h.m_246336_(egg.m_213877_(), "Warmed egg hatches");
                h.m_246336_(spider.order() == SpiderOrder.FOLLOW,
                        "Caregiver resumes following after hatching");
                h.m_177412_();
            });
        });
    }

    /**
     * Four warming spiders on one egg must count as at most three heaters; switching them to WAIT
     * drops the count to zero; a stranger's click cannot change an owned spider's order; and an
     * old tag with a Waiting flag and no Order still loads as waiting.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void warmingHasLimitsAndOwnership(GameTestHelper h) {
        Player owner = h.m_177368_();
        owner.m_20084_(UUID.randomUUID());
        SpiderEgg egg = h.m_177176_(ModContent.SPIDER_EGG.get(), new BlockPos(3, 1, 3));
        egg.setOwner(owner.m_20148_());
        egg.setHatchTicks(900);
        List<FriendlySpider> spiders = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            FriendlySpider spider = h.m_177176_(ModContent.FRIENDLY_SPIDER.get(), new BlockPos(3, 1, 3));
            spider.setOwner(owner.m_20148_());
            // Two clicks by the owner move each spider into warming, the same sequence the walking
            // test checks step by step.
            spider.m_6071_(owner, InteractionHand.MAIN_HAND);
            spider.m_6071_(owner, InteractionHand.MAIN_HAND);
            spiders.add(spider);
        }
        h.m_246336_(egg.heatingCount() == 3, "Acceleration is capped at three caregivers");
        for (FriendlySpider spider : spiders) spider.setOrder(SpiderOrder.WAIT);
        h.m_246336_(egg.heatingCount() == 0, "Staying near an egg without the warming order gives no bonus");
        FriendlySpider first = spiders.get(0);
        Player stranger = h.m_177368_();
        stranger.m_20084_(UUID.randomUUID());
        first.m_6071_(stranger, InteractionHand.MAIN_HAND);
        h.m_246336_(first.waiting(), "Another player cannot change your spider's order");
        CompoundTag old = new CompoundTag();
        first.m_20223_(old);
        // Removing Order and adding Waiting true makes the tag look like data saved with the older
        // flag, which load must still read as a stay order.
        old.m_128473_("Order");
        old.m_128379_("Waiting", true);
        FriendlySpider legacy = ModContent.FRIENDLY_SPIDER.get().m_20615_(h.m_177100_());
        legacy.m_20258_(old);
        h.m_246336_(legacy.waiting(), "Old stay orders remain compatible");
        h.m_177412_();
    }

    /**
     * Steps a queen through the sight effect: it is given in darkness, kept when updated with the
     * bright flag, and removed on becoming human. A separate 6000-tick potion added while the
     * natural power is on must survive the switch to human with 6000 still read back, so the
     * removal only touches the effect the power gave.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void queenSightPreservesRealPotions(GameTestHelper h) {
        Player player = h.m_177368_();
        OriginData.set(player, true);
        QueenPowers.updateSight(player, true);
        h.m_246336_(player.m_21023_(MobEffects.f_19611_), "Queens gain sight in darkness");
        QueenPowers.updateSight(player, false);
        h.m_246336_(player.m_21023_(MobEffects.f_19611_), "Natural queen sight stays active near bright lights");
        QueenPowers.updateSight(player, true);
        OriginData.set(player, false);
        h.m_246336_(!player.m_21023_(MobEffects.f_19611_), "Becoming human removes the natural power");
        OriginData.set(player, true);
        QueenPowers.updateSight(player, true);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 6000));
        OriginData.set(player, false);
        h.m_246336_(player.m_21023_(MobEffects.f_19611_)
                && player.m_21124_(MobEffects.f_19611_).m_19557_() == 6000,
                "A legitimate potion survives conversion to human");
        h.m_177412_();
    }

    /**
     * Checks silk production: a human gets no string from giveSilk, a queen gets one to three from
     * the periodic timer and one to three more after eating, and turning human removes the timer
     * key.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void silkGenerationBelongsOnlyToQueens(GameTestHelper h) {
        Player player = h.m_177368_();
        int before = player.m_150109_().m_18947_(Items.f_42401_);
        OriginData.set(player, false);
        QueenPowers.giveSilk(player);
        h.m_246336_(player.m_150109_().m_18947_(Items.f_42401_) == before, "Humans do not produce silk");
        OriginData.set(player, true);
        // 3599 is one tick short of 3600, which is 180 seconds at the game's 20 ticks per second,
        // so a single tickSilk call reaches the period the message describes.
        player.getPersistentData().m_128405_("SpiderQueenSilkTicks", 3599);
        QueenPowers.tickSilk(player);
        int periodic = player.m_150109_().m_18947_(Items.f_42401_) - before;
        h.m_246336_(periodic >= 1 && periodic <= 3, "Queens produce one to three string every 180 seconds");
        QueenPowers.food(new LivingEntityUseItemEvent.Finish(player,
                new ItemStack(Items.f_42410_), 0, ItemStack.f_41583_));
        // Subtracting both the starting count and the periodic gain leaves only the string given
        // by the food event.
        int food = player.m_150109_().m_18947_(Items.f_42401_) - before - periodic;
        h.m_246336_(food >= 1 && food <= 3, "Eating produces one to three more string");
        OriginData.set(player, false);
        QueenPowers.tickSilk(player);
        h.m_246336_(!player.getPersistentData().m_128441_("SpiderQueenSilkTicks"),
                "Human form resets the silk timer");
        h.m_177412_();
    }

    /**
     * A survival player with two effects eats one of two rare fruits; only the poison effect must
     * go, the other effect must remain, and the stack must drop from 2 to 1.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void rareFruitCuresOnlyPoison(GameTestHelper h) {
        Player player = h.m_177368_();
        player.m_150110_().f_35937_ = false;
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 600));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600));
        ItemStack stack = new ItemStack(ModContent.RARE_FRUIT.get(), 2);
        ItemStack result = stack.m_41671_(h.m_177100_(), player);
        h.m_246336_(!player.m_21023_(MobEffects.f_19614_), "Rare fruit cures poison");
        h.m_246336_(player.m_21023_(MobEffects.f_19596_), "Antidote preserves other effects");
        h.m_246336_(result.m_41613_() == 1, "Fruit is consumed in survival");
        h.m_177412_();
    }

    /**
     * Checks queen body heat on an egg owned by someone else: a human gives none, a queen standing
     * on it heats it without taking ownership, one egg tick goes from 1000 to 998 with one warmer
     * recorded, and moving two blocks aside, standing two blocks above, or flying each stop the
     * heat.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void playerQueenWarmsEgg(GameTestHelper h) {
        Player player = h.m_177368_();
        player.m_20084_(UUID.randomUUID());
        player.m_150110_().f_35935_ = false;
        SpiderEgg egg = h.m_177176_(ModContent.SPIDER_EGG.get(), new BlockPos(3, 1, 3));
        egg.m_20242_(true);
        egg.setOwner(UUID.randomUUID());
        egg.setHatchTicks(1000);
        // The player is put at the egg's exact position and added to the level so the egg's heat
        // checks can find it; finally removes the player so it does not stay in the level.
        player.m_6034_(egg.m_20185_(), egg.m_20186_(), egg.m_20189_());
        h.m_177100_().m_7967_(player);
        try {
            OriginData.set(player, false);
            h.m_246336_(!egg.canHeat(player) && egg.heatingCount() == 0, "Humans cannot heat eggs");
            OriginData.set(player, true);
            h.m_246336_(egg.canHeat(player) && egg.heatingCount() == 1,
                    "Standing queens heat eggs without changing their owner");
            egg.m_8119_();
            h.m_246336_(egg.hatchTicks() == 998 && egg.warmers() == 1,
                    "Real queen heat accelerates the server timer and is synchronized");
            player.m_6034_(egg.m_20185_() + 2.0, egg.m_20186_(), egg.m_20189_());
            h.m_246336_(!egg.canHeat(player) && egg.heatingCount() == 0,
                    "Moving away stops heating");
            player.m_6034_(egg.m_20185_(), egg.m_20186_() + 2.0, egg.m_20189_());
            h.m_246336_(!egg.canHeat(player), "Queens floating above eggs give no heat");
            player.m_6034_(egg.m_20185_(), egg.m_20186_(), egg.m_20189_());
            player.m_150110_().f_35935_ = true;
            h.m_246336_(!egg.canHeat(player), "Flying queens do not warm eggs");
        } finally {
            player.m_146870_();
        }
        h.m_177412_();
    }
    /**
     * Checks the jack: the block stays put at time 6000, awakens at 18000 into an entity with 80
     * max health while leaving the cell empty, and at daytime restAsBlock removes the entity and
     * puts the block back; the bug light block must report light 15. Time is restored in finally.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void jackAwakensAndReturns(GameTestHelper h) {
        ServerLevel level = h.m_177100_();
        long time = level.m_46468_();
        BlockPos pos = h.m_177449_(new BlockPos(3, 1, 3));
        level.m_46597_(pos.m_7495_(), Blocks.f_50069_.m_49966_());
        // Clears a five-block column above a stone floor so the awakened entity has room and the
        // block can be put back in the same cell.
        for (int y = 0; y < 5; y++) level.m_46597_(pos.m_6630_(y), Blocks.f_50016_.m_49966_());
        JackBlock block = (JackBlock) ModContent.JACK_BLOCK.get();
        level.m_46597_(pos, block.m_49966_());
        try {
            level.m_8615_(6000);
            level.m_46465_();
            h.m_246336_(!block.awaken(level, pos), "Jack remains a block during the day");
            level.m_8615_(18000);
            level.m_46465_();
            h.m_246336_(block.awaken(level, pos), "Jack awakens at night");
            Jack jack = level.m_45976_(Jack.class, new AABB(pos).m_82400_(3.0)).get(0);
            h.m_246336_(level.m_46859_(pos) && jack.m_21233_() == 80.0f,
                    "Awakening consumes the pumpkin and preserves original health");
            level.m_8615_(6000);
            level.m_46465_();
            h.m_246336_(jack.restAsBlock() && jack.m_213877_()
                    && level.m_8055_(pos).m_60713_(block),
                    "Jack safely returns to its block in daylight");
            h.m_246336_(ModContent.BUG_LIGHT.get().m_49966_().getLightEmission(level, pos) == 15,
                    "Jack's reward can light up the world");
        } finally {
            level.m_8615_(time);
            level.m_46465_();
        }
        h.m_177412_();
    }

    /**
     * Places a plain pumpkin through the vanilla single-block feature with 64 seeds and counts
     * jack blocks and pumpkins. The check needs some jacks and more pumpkins than jacks; for a
     * one-in-six rate about 10.7 of 64 would be jacks.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void generatedPumpkinsIncludeJack(GameTestHelper h) {
        ServerLevel level = h.m_177100_();
        BlockPos pos = h.m_177449_(new BlockPos(3, 1, 3));
        int jack = 0, pumpkin = 0;
        for (int seed = 1; seed <= 64; seed++) {
            // The cell is cleared before each placement so the count reads only what that seed's
            // feature run placed.
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            SimpleBlockFeature feature = new SimpleBlockFeature(SimpleBlockConfiguration.f_68068_);
            SimpleBlockConfiguration config = new SimpleBlockConfiguration(
                    BlockStateProvider.m_191382_(Blocks.f_50133_));
            feature.m_142674_(new FeaturePlaceContext(Optional.empty(), level,
                    level.m_7726_().m_8481_(), RandomSource.m_216335_(seed), pos, config));
            if (level.m_8055_(pos).m_60713_(ModContent.JACK_BLOCK.get())) jack++;
            if (level.m_8055_(pos).m_60713_(Blocks.f_50133_)) pumpkin++;
        }
        h.m_246336_(jack > 0 && pumpkin > jack,
                "Original one-in-six pumpkin replacement runs during actual feature generation");
        h.m_177412_();
    }

    /**
     * Three string in slots 0 to 2 must match the web_normal recipe with a result of 3; then a
     * normal throwing web in slot 0 and a spider eye in slot 1 must match web_poison and give the
     * poison web.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void thrownWebRecipesAreObtainable(GameTestHelper h) {
        TransientCraftingContainer grid = new TransientCraftingContainer(
                new AbstractContainerMenu(null, 0) {
                    public ItemStack m_7648_(Player p, int i) { return ItemStack.f_41583_; }
                    public boolean m_6875_(Player p) { return true; }
                }, 3, 3);
        for (int i = 0; i < 3; i++) grid.m_6836_(i, new ItemStack(Items.f_42401_));
        var recipes = h.m_177100_().m_7465_();
        CraftingRecipe normal = (CraftingRecipe) recipes.m_44043_(new ResourceLocation("spiderqueenrevival", "web_normal")).orElseThrow();
        h.m_246336_(normal.m_5818_(grid, h.m_177100_())
                && normal.m_5874_(grid, h.m_177100_().m_9598_()).m_41613_() == 3,
                "Three string craft three normal throwing webs");
        grid.m_6211_();
        grid.m_6836_(0, new ItemStack(ModContent.WEB_NORMAL.get()));
        grid.m_6836_(1, new ItemStack(Items.f_42591_));
        CraftingRecipe poison = (CraftingRecipe) recipes.m_44043_(new ResourceLocation("spiderqueenrevival", "web_poison")).orElseThrow();
        h.m_246336_(poison.m_5818_(grid, h.m_177100_())
                && poison.m_5874_(grid, h.m_177100_().m_9598_()).m_150930_(ModContent.WEB_POISON.get()),
                "Normal throwing web plus spider eye crafts poisonous web");
        h.m_177412_();
    }

    /**
     * For both vanilla spider types: a human can be targeted; after becoming queen,
     * clearQueenTarget drops the existing target, new targeting is refused and a 2-point
     * spider-sourced hit changes no health; back as human, targeting works again. finally removes
     * the player.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void vanillaSpidersRespectQueenOrigin(GameTestHelper h) {
        Player player = h.m_177368_();
        player.m_150110_().f_35934_ = false;
        try {
            for (EntityType<? extends Spider> type : List.of(EntityType.f_20479_, EntityType.f_20554_)) {
                Spider spider = type.m_20615_(h.m_177100_());
                OriginData.set(player, false);
                spider.m_6710_(player);
                h.m_246336_(spider.m_5448_() == player, "Vanilla spiders can still target humans");
                OriginData.set(player, true);
                QueenSpiderPeace.clearQueenTarget(spider);
                h.m_246336_(spider.m_5448_() == null, "Transformation clears an existing hostile target");
                spider.m_6710_(player);
                h.m_246336_(spider.m_5448_() == null, "Queens cannot be acquired as new targets");
                // Health is read just before the hit so the equality shows the damage call took
                // nothing, whatever health the player had.
                float health = player.m_21223_();
                player.m_6469_(h.m_177100_().m_269111_().m_269333_(spider), 2.0f);
                h.m_246336_(player.m_21223_() == health, "Queen is protected from vanilla spider attacks");
                OriginData.set(player, false);
                spider.m_6710_(player);
                h.m_246336_(spider.m_5448_() == player, "Returning to human restores vanilla hostility");
            }
        } finally {
            player.m_146870_();
        }
        h.m_177412_();
    }

    /**
     * Runs the jack's drop routine in the level and requires exactly one bug light item and one
     * each of two vanilla items among item entities within two blocks; counts are summed over
     * entities since one item may arrive as several.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void jackDropsPumpkinSeedsAndLight(GameTestHelper h) {
        Jack jack = ModContent.JACK_ENTITY.get().m_20615_(h.m_177100_());
        jack.m_146884_(h.m_177449_(new BlockPos(3, 2, 3)).m_252807_());
        h.m_177100_().m_7967_(jack);
        jack.m_7472_(h.m_177100_().m_269111_().m_269264_(), 0, true);
        List<ItemEntity> drops = h.m_177100_().m_45976_(ItemEntity.class, jack.m_20191_().m_82400_(2.0));
        for (Item item : List.of(ModContent.BUG_LIGHT_ITEM.get(), Items.f_42047_, Items.f_42577_)) {
            h.m_246336_(drops.stream().filter(e -> e.m_32055_().m_150930_(item))
                    .mapToInt(e -> e.m_32055_().m_41613_()).sum() == 1,
                    "Jack drops one " + item);
        }
        drops.forEach(Entity::m_146870_);
        jack.m_146870_();
        h.m_177412_();
    }

    /**
     * Places every cocoon kind by using its item on a floor, once on a bare cell clicking the
     * block below and once on the grass variant clicking that cell, each in creative and survival.
     * Exactly one cocoon of the right kind must appear at the floor's y, and it is removed each
     * pass so the next search finds only the new one.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void allCocoonsPlaceOnFloorAndGrass(GameTestHelper h) {
        Player player = h.m_177368_();
        player.m_150110_().f_35937_ = true;
        ServerLevel level = h.m_177100_();
        BlockPos floor = h.m_177449_(new BlockPos(3, 1, 3));
        level.m_46597_(floor.m_7495_(), Blocks.f_50493_.m_49966_());
        level.m_46597_(floor.m_7494_(), Blocks.f_50016_.m_49966_());
        // A block two above the floor caps the space, with air between, so placement must fit
        // under a low ceiling.
        level.m_46597_(floor.m_6630_(2), Blocks.f_50069_.m_49966_());
        player.m_6034_(floor.m_123341_() + 0.5, floor.m_123342_(), floor.m_123343_() + 1.1);
        level.m_7967_(player);
        try {
        for (CocoonKind kind : CocoonKind.values()) {
            for (boolean grass : new boolean[] {false, true}) {
                for (boolean creative : new boolean[] {true, false}) {
                    player.m_150110_().f_35937_ = creative;
                level.m_46597_(floor, grass ? Blocks.f_50034_.m_49966_() : Blocks.f_50016_.m_49966_());
                ItemStack stack = new ItemStack(ModContent.COCOON_ITEMS.get(kind).get());
                player.m_21008_(InteractionHand.MAIN_HAND, stack);
                // On grass the hit targets the floor cell itself, expecting the plant to be
                // replaced; otherwise it targets the block below with the UP face, so the cocoon
                // goes into the empty cell above.
                BlockHitResult hit = new BlockHitResult(Vec3.m_82539_(floor), Direction.UP,
                        grass ? floor : floor.m_7495_(), false);
                var result = stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
                h.m_246336_(result.m_19077_(), "Cocoon placement succeeds for " + kind + " grass=" + grass);
                var placed = level.m_45976_(CocoonEntity.class, new AABB(floor).m_82400_(.5));
                h.m_246336_(placed.size() == 1 && placed.get(0).kind() == kind
                        && placed.get(0).m_20186_() == floor.m_123342_(),
                        "Correct cocoon is placed at ground height");
                placed.forEach(Entity::m_146870_);
                }
            }
        }
        } finally {
            player.m_146870_();
        }
        h.m_177412_();
    }

    /**
     * A queen one block from a bug light, with sight updated under the bright flag, must keep the
     * sight effect; turning human must still remove it.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void queenSightSurvivesBugLight(GameTestHelper h) {
        Player player = h.m_177368_();
        OriginData.set(player, true);
        QueenPowers.updateSight(player, true);
        BlockPos pos = h.m_177449_(new BlockPos(3, 1, 3));
        h.m_177100_().m_46597_(pos, ModContent.BUG_LIGHT.get().m_49966_());
        player.m_6034_(pos.m_123341_() + 1.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        QueenPowers.updateSight(player, false);
        h.m_246336_(player.m_21023_(MobEffects.f_19611_), "Bug Light brightness does not remove queen sight");
        OriginData.set(player, false);
        h.m_246336_(!player.m_21023_(MobEffects.f_19611_),
                "Natural sight still disappears on conversion to human");
        h.m_177412_();
    }

    /**
     * A creative cow cocoon item carrying an empty CapturedEntity tag and a random Captor must
     * still place, and the placed cocoon must be a COW usable by the placing player, not bound to
     * the random captor in the tag.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void creativeCowCocoonWithEmptyLegacyPayload(GameTestHelper h) {
        Player player = h.m_177368_();
        player.m_150110_().f_35937_ = true;
        BlockPos floor = h.m_177449_(new BlockPos(3, 1, 3));
        h.m_177100_().m_46597_(floor.m_7495_(), Blocks.f_50069_.m_49966_());
        for (int y = 0; y < 3; y++) h.m_177100_().m_46597_(floor.m_6630_(y), Blocks.f_50016_.m_49966_());
        ItemStack stack = new ItemStack(ModContent.COCOON_ITEMS.get(CocoonKind.COW).get());
        stack.m_41784_().m_128365_("CapturedEntity", new CompoundTag());
        stack.m_41784_().m_128362_("Captor", UUID.randomUUID());
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        BlockHitResult hit = new BlockHitResult(Vec3.m_82539_(floor), Direction.UP, floor.m_7495_(), false);
        var result = stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
        h.m_246336_(result.m_19077_(), "Legacy empty creative cow cocoon places instead of silently rejecting");
        CocoonEntity cap = h.m_177100_().m_45976_(CocoonEntity.class, new AABB(floor).m_82400_(.5)).get(0);
        h.m_246336_(cap.kind() == CocoonKind.COW && cap.canUse(player),
                "Fresh cow placeholder belongs to placing player");
        cap.m_146870_();
        h.m_177412_();
    }

    /**
     * Captures a named wandering trader with despawn delay 12345, moves it through a cocoon item
     * into a new cocoon, releases it and looks it up by UUID; it must still be a wandering trader
     * with the same delay, name and trade offers, using the VILLAGER cocoon kind.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void wanderingTraderUsesVillagerCocoon(GameTestHelper h) {
        Player player = h.m_177368_();
        WanderingTrader trader = h.m_177329_(EntityType.f_20494_, new BlockPos(3, 1, 3));
        trader.m_6593_(Component.m_237113_("Captured Trader"));
        trader.m_35891_(12345);
        UUID uuid = trader.m_20148_();
        // A copy of the offers tag is taken before capture so the later equality compares against
        // the state before the trader left the world.
        CompoundTag offers = trader.m_6616_().m_45388_().m_6426_();
        h.m_246336_(CocoonKind.forMob(trader).orElseThrow() == CocoonKind.VILLAGER,
                "Trader has villager capture chance and pack spider result");
        h.m_246336_(CocoonEntity.capture(trader, player), "Wandering trader can be captured");
        CocoonEntity cap = cocoon(h, trader);
        ItemStack stack = cap.toItem();
        cap.m_146870_();
        CocoonEntity placed = ModContent.COCOON.get().m_20615_(h.m_177100_());
        h.m_246336_(placed.loadItem(stack, player), "Trader payload survives villager-cocoon transport");
        // The new cocoon has no position until it is moved to the trader's old spot and added to
        // the level, which release needs to put the trader back.
        placed.m_146884_(trader.m_20182_());
        h.m_177100_().m_7967_(placed);
        h.m_246336_(placed.release(player), "Trader can be released without becoming a villager");
        WanderingTrader restored = (WanderingTrader) h.m_177100_().m_8791_(uuid);
        h.m_246336_(restored != null && restored.m_35876_() == 12345
                && restored.m_7770_().getString().equals("Captured Trader")
                && restored.m_6616_().m_45388_().equals(offers),
                "Trader identity, offers, name and despawn time are preserved");
        restored.m_146870_();
        h.m_177412_();
    }

    /**
     * For each spider kind a pet owned by a random UUID takes 10000 damage from a generic source;
     * it must be dead and drop one or two string in total within two blocks, with no player kill
     * involved.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void everyPetSpiderDropsStringOnDeath(GameTestHelper h) {
        BlockPos pos = h.m_177449_(new BlockPos(3, 2, 3));
        for (SpiderKind kind : SpiderKind.values()) {
            FriendlySpider pet = ModContent.FRIENDLY_SPIDER.get().m_20615_(h.m_177100_());
            pet.setOwner(UUID.randomUUID());
            pet.setKind(kind);
            pet.m_146884_(pos.m_252807_());
            h.m_177100_().m_7967_(pet);
            pet.m_6469_(h.m_177100_().m_269111_().m_269264_(), 10000.0f);
            List<ItemEntity> drops = h.m_177100_().m_45976_(ItemEntity.class, new AABB(pos).m_82400_(2.0));
            int count = drops.stream().filter(e -> e.m_32055_().m_150930_(Items.f_42401_))
                    .mapToInt(e -> e.m_32055_().m_41613_()).sum();
            h.m_246336_(pet.m_21224_() && count >= 1 && count <= 2,
                    "Every pet species drops 1-2 string even without a player kill: " + kind);
            drops.forEach(Entity::m_146870_);
            pet.m_146870_();
        }
        h.m_177412_();
    }

    /**
     * Uses a creative cow cocoon on four blocks with partial shapes above a stone floor. The
     * expected height is the cell's y plus the top of its collision shape, or plus 0 when the
     * shape is empty; for a shape whose top is 0.5, a cell at y 4 gives 4.5. The cocoon must sit
     * within 0.0001 of that and overlap no block collision.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void creativeCowPlacesOnPartialGround(GameTestHelper h) {
        Player player = h.m_177368_();
        player.m_150110_().f_35937_ = true;
        ServerLevel level = h.m_177100_();
        BlockPos pos = h.m_177449_(new BlockPos(3, 1, 3));
        level.m_46597_(pos.m_7495_(), Blocks.f_50069_.m_49966_());
        for (Block block : List.of(Blocks.f_50125_, Blocks.f_50398_, Blocks.f_50336_, Blocks.f_50093_)) {
            level.m_46597_(pos, block.m_49966_());
            // Clears three cells above the partial block so the cocoon's space is empty and only
            // the block under it decides its height.
            for (int y = 1; y < 4; y++) level.m_46597_(pos.m_6630_(y), Blocks.f_50016_.m_49966_());
            VoxelShape shape = level.m_8055_(pos).m_60812_(level, pos);
            double top = pos.m_123342_() + (shape.m_83281_() ? 0 : shape.m_83297_(Direction.Axis.Y));
            ItemStack stack = new ItemStack(ModContent.COCOON_ITEMS.get(CocoonKind.COW).get());
            player.m_21008_(InteractionHand.MAIN_HAND, stack);
            BlockHitResult hit = new BlockHitResult(new Vec3(pos.m_123341_() + .5, top,
                    pos.m_123343_() + .5), Direction.UP, pos, false);
            h.m_246336_(stack.m_41720_().m_6225_(new UseOnContext(player,
                    InteractionHand.MAIN_HAND, hit)).m_19077_(),
                    "Creative cow cocoon places on " + block);
            // Searches two blocks around the cell and takes the first cocoon; each pass removes
            // its cocoon so the next block's search does not find an earlier one.
            CocoonEntity cap = level.m_45976_(CocoonEntity.class, new AABB(pos).m_82400_(2.0)).get(0);
            h.m_246336_(Math.abs(cap.m_20186_() - top) < 0.0001
                    && !level.m_186434_(cap, cap.m_20191_()).iterator().hasNext(),
                    "Cocoon sits on actual surface height without intersecting " + block);
            cap.m_146870_();
        }
        h.m_177412_();
    }
}
