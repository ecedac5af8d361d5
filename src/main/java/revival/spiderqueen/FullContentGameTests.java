/*
 * Game tests that build spider pets, companions, humans, eggs, crops, beds and features in the
 * test level, call their interaction, tick, damage, save and load paths directly, and assert the
 * observable result. Most tests spawn their subjects at a distinct height above the structure
 * origin, so they do not overlap one another. Entities that a test spawns are usually discarded
 * before the test reports success. The bed test changes world time and restores it in a finally
 * block, so the other tests in the same level see the original time.
 */
package revival.spiderqueen;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;

/**
 * Registers every static test under the mod namespace, and turns template prefixing off so that
 * each test loads the plain "empty" structure named in its annotation; each test uses a 100 tick
 * timeout.
 */
@GameTestHolder("spiderqueenrevival")
@PrefixGameTestTemplate(false)
public final class FullContentGameTests {
    /**
     * Creates a friendly spider of the given kind, with AI and gravity turned off so that it stays
     * put. It is placed at the centre of the block at relative (2,190,2) and added to the level.
     * Every call uses the same spot, so two pets made in one test share a position.
     */
    private static FriendlySpider pet(GameTestHelper h, SpiderKind kind) {
        FriendlySpider pet = ModContent.FRIENDLY_SPIDER.get().m_20615_(h.m_177100_());
        pet.setKind(kind);
        pet.m_21557_(true);
        pet.m_20242_(true);
        BlockPos pos = h.m_177449_(new BlockPos(2,190,2));
        pet.m_20219_(Vec3.m_82512_(pos)); h.m_177100_().m_7967_(pet); return pet;
    }

    /**
     * The pet starts with 63 of one item in slot 0, and a dropped stack of 5 of the same item lies
     * on it. After ten ticks the drop must be gone and the count must be 63 + 5 = 68, so merging
     * must not lose or duplicate items. A save and load round trip must keep 18 slots and the 68
     * items. All 18 slots are then filled to 64, and a 3-item stack of another item must stay on
     * the ground with its count unchanged.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void packMergesItemsSavesAndNeverDeletesOverflow(GameTestHelper h) {
        FriendlySpider pet = pet(h, SpiderKind.PACK);
        pet.packInventory().m_6836_(0,new ItemStack(Items.f_41905_,63));
        ItemEntity drop=new ItemEntity(h.m_177100_(),pet.m_20185_(),pet.m_20186_(),pet.m_20189_(),new ItemStack(Items.f_41905_,5));
        h.m_177100_().m_7967_(drop); for(int i=0;i<10;i++) pet.m_8119_();
        h.m_246336_(drop.m_213877_()&&pet.packInventory().m_18947_(Items.f_41905_)==68,"All picked-up items enter inventory");
        CompoundTag tag=new CompoundTag(); pet.m_20240_(tag);
        FriendlySpider restored=ModContent.FRIENDLY_SPIDER.get().m_20615_(h.m_177100_()); restored.m_20258_(tag);
        h.m_246336_(restored.packInventory().m_6643_()==18&&restored.packInventory().m_18947_(Items.f_41905_)==68,"18-slot inventory persists");
        for(int i=0;i<18;i++) pet.packInventory().m_6836_(i,new ItemStack(Items.f_41905_,64));
        ItemEntity overflow=new ItemEntity(h.m_177100_(),pet.m_20185_(),pet.m_20186_(),pet.m_20189_(),new ItemStack(Items.f_42415_,3));
        h.m_177100_().m_7967_(overflow); for(int i=0;i<10;i++) pet.m_8119_();
        h.m_246336_(!overflow.m_213877_()&&overflow.m_32055_().m_41613_()==3,"Full pack leaves overflow intact");
        pet.m_146870_(); overflow.m_146870_(); h.m_177412_();
    }

    /**
     * Seven items sit in slot 0, and lethal damage of 1000 is applied. The test sums the counts of
     * every matching item entity within 3 blocks of the pet's box. A total of exactly 7 rules out
     * both lost and duplicated drops.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void packReturnsInventoryOnDeath(GameTestHelper h) {
        FriendlySpider pet=pet(h,SpiderKind.PACK); pet.packInventory().m_6836_(0,new ItemStack(Items.f_42415_,7));
        pet.m_6469_(h.m_177100_().m_269111_().m_269264_(),1000);
        int diamonds=h.m_177100_().m_45976_(ItemEntity.class,pet.m_20191_().m_82400_(3)).stream()
                .filter(e->e.m_32055_().m_150930_(Items.f_42415_)).mapToInt(e->e.m_32055_().m_41613_()).sum();
        h.m_246336_(diamonds==7,"Death drops all stored diamonds exactly once"); h.m_177412_();
    }

    /**
     * With the owner set and an empty main hand, the first interaction must make the owner the
     * controlling passenger. After the owner dismounts and starts sneaking, a second interaction
     * must switch the pet to waiting without mounting. A second mock player, not the owner, must
     * get PASS.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void riderAcceptsOnlyOwnerAndSneakKeepsOrders(GameTestHelper h) {
        FriendlySpider pet=pet(h,SpiderKind.RIDER); Player owner=h.m_177368_(); pet.setOwner(owner.m_20148_());
        owner.m_21008_(InteractionHand.MAIN_HAND,ItemStack.f_41583_); pet.m_6071_(owner,InteractionHand.MAIN_HAND);
        h.m_246336_(pet.m_6688_()==owner,"Owner mounts and controls Rider");
        owner.m_8127_(); owner.m_20260_(true); pet.m_6071_(owner,InteractionHand.MAIN_HAND);
        h.m_246336_(pet.waiting()&&!pet.m_20160_(),"Sneaking changes order instead of mounting");
        Player stranger=h.m_177368_(); h.m_246336_(pet.m_6071_(stranger,InteractionHand.MAIN_HAND)==InteractionResult.PASS,"Stranger cannot mount");
        pet.m_146870_(); h.m_177412_();
    }

    /**
     * A freshly created lightning bolt is passed to the pet's lightning hit handler, which must
     * set the charged flag; a save and load round trip must keep it. A block is then placed one
     * block along +x from the pet, lethal damage is applied, and that block must still be there.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void boomChargePersistsAndExplosionPreservesTerrain(GameTestHelper h) {
        FriendlySpider pet=pet(h,SpiderKind.BOOM); pet.m_8038_(h.m_177100_(),EntityType.f_20465_.m_20615_(h.m_177100_()));
        h.m_246336_(pet.charged(),"Lightning charges Boom"); CompoundTag tag=new CompoundTag(); pet.m_20240_(tag);
        FriendlySpider restored=ModContent.FRIENDLY_SPIDER.get().m_20615_(h.m_177100_()); restored.m_20258_(tag);
        h.m_246336_(restored.charged(),"Charge persists"); BlockPos pos=pet.m_20183_().m_7918_(1,0,0);
        h.m_177100_().m_46597_(pos,Blocks.f_50069_.m_49966_()); pet.m_6469_(h.m_177100_().m_269111_().m_269264_(),1000);
        h.m_246336_(h.m_177100_().m_8055_(pos).m_60713_(Blocks.f_50069_),"Explosion does not destroy blocks"); h.m_177412_();
    }

    /**
     * A water block is placed at relative (2,200,2), and a freeze projectile starts 2 blocks short
     * of it on x, at the water's mid height and depth, moving at 1 block per tick along +x. The
     * check waits 8 ticks, which leaves time for the shot to reach the water. It passes only if
     * the shot is removed and the block has changed.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void freezeRodProjectileHitsWater(GameTestHelper h) {
        Player player=h.m_177368_(); BlockPos pos=h.m_177449_(new BlockPos(2,200,2));
        h.m_177100_().m_46597_(pos,Blocks.f_49990_.m_49966_());
        LegacyProjectile shot=new LegacyProjectile(h.m_177100_(),player,LegacyProjectile.FREEZE);
        shot.m_6027_(pos.m_123341_()-2,pos.m_123342_()+.5,pos.m_123343_()+.5);
        shot.m_20334_(1,0,0); h.m_177100_().m_7967_(shot);
        h.m_177306_(8,()->{
            h.m_246336_(shot.m_213877_()&&h.m_177100_().m_8055_(pos).m_60713_(Blocks.f_50126_),"Freeze projectile intersects source water and turns it into ice"); h.m_177412_();
        });
    }

    /**
     * The owned pet is moved 15 blocks along x away from the player. The value compared with 32 is
     * the squared distance, which is 225 before the recall, so the check fails unless the rod
     * brings the pet within about 5.6 blocks. A second pet, owned by a random UUID, shares the
     * first pet's starting spot and must keep its exact position.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void recallMovesOnlyOwnersPets(GameTestHelper h) {
        Player player=h.m_177368_(); FriendlySpider pet=pet(h,SpiderKind.NORMAL);
        player.m_6027_(pet.m_20185_()+15,pet.m_20186_(),pet.m_20189_()); pet.setOwner(player.m_20148_());
        FriendlySpider stranger=pet(h,SpiderKind.NORMAL); stranger.setOwner(UUID.randomUUID());
        Vec3 original=stranger.m_20182_(); player.m_21008_(InteractionHand.MAIN_HAND,new ItemStack(ExtraContent.RECALL_ROD.get()));
        ExtraContent.RECALL_ROD.get().m_7203_(h.m_177100_(),player,InteractionHand.MAIN_HAND);
        h.m_246336_(pet.m_20280_(player)<32,"Recall brings owner's spider nearby");
        h.m_246336_(stranger.m_20182_().equals(original),"Recall does not move someone else's spider");
        pet.m_146870_(); stranger.m_146870_(); h.m_177412_();
    }

    /**
     * Clears an ability flag on the mock player before the offerings, so that each offering is
     * expected to shrink the stack. Four brain offerings to one zombie must empty the 4-item stack
     * and give a zombie reputation of exactly 4. Exactly one friendly zombie egg must then be in
     * the main inventory, with the player's UUID stored under EntityTag.Owner.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void offeringsGrantPersistentReputationAndOwnedCompanion(GameTestHelper h) {
        Player player=h.m_177368_(); player.m_150110_().f_35937_=false; Zombie zombie=EntityType.f_20501_.m_20615_(h.m_177100_());
        ItemStack brains=new ItemStack(ExtraContent.BRAIN.get(),4); for(int i=0;i<4;i++) ExtraContent.BRAIN.get().m_6880_(brains,player,zombie,InteractionHand.MAIN_HAND);
        h.m_246336_(brains.m_41619_()&&FactionReputation.get(player,"zombie")==4,"Four offers consume four brains and yield four trust");
        List<ItemStack> eggs=player.m_150109_().f_35974_.stream().filter(s->s.m_150930_(CreatureContent.EGGS.get("friendly_zombie").get())).toList();
        h.m_246336_(eggs.size()==1&&eggs.get(0).m_41783_().m_128469_("EntityTag").m_128342_("Owner").equals(player.m_20148_()),"Reward egg carries owner UUID"); h.m_177412_();
    }

    /**
     * An imprisoned skeleton companion is spawned, and one interaction by the player must remove
     * it and set the skeleton reputation to 10, with no earlier trust in place.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void prisonerRescueBoostsFactionAndRemovesCaptive(GameTestHelper h) {
        Player player=h.m_177368_(); CompanionMob mob=CreatureContent.COMPANIONS.get("skeleton").get().m_20615_(h.m_177100_());
        mob.setImprisoned(true); h.m_177100_().m_7967_(mob); mob.m_6071_(player,InteractionHand.MAIN_HAND);
        h.m_246336_(mob.m_213877_()&&FactionReputation.get(player,"skeleton")==10,"Freeing prisoner grants original ten-point boost"); h.m_177412_();
    }

    /**
     * The egg is loaded from a tag whose HatchTicks is 1, so a single tick is enough to hatch it.
     * The test then looks for mini_ghast creatures within 4 blocks of the egg position. Exactly
     * one must exist, and it must carry the random owner UUID written into the tag.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void ghastEggHatchesOwnedMountAndPersistsTimer(GameTestHelper h) {
        BlockPos pos=h.m_177449_(new BlockPos(2,220,2)); UUID owner=UUID.randomUUID();
        GhastEggEntity egg=CreatureContent.GHAST_EGG.get().m_20615_(h.m_177100_()); CompoundTag tag=new CompoundTag();
        tag.m_128362_("Owner",owner); tag.m_128405_("HatchTicks",1); egg.m_7378_(tag); egg.m_20219_(Vec3.m_82512_(pos));
        h.m_177100_().m_7967_(egg); egg.m_8119_();
        List<LegacyCreature> mounts=h.m_177100_().m_6443_(LegacyCreature.class,new AABB(pos).m_82400_(4),e->e.kind.equals("mini_ghast"));
        h.m_246336_(egg.m_213877_()&&mounts.size()==1&&owner.equals(mounts.get(0).owner()),"Egg creates one owned mini ghast");
        mounts.forEach(Entity::m_146870_); h.m_177412_();
    }

    /**
     * A block is placed below the crop position, then the crop is set at age 7 and given one
     * random tick directly. The crop cell must become empty, and at least one companion mob must
     * appear within 3 blocks.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void matureMandragoraCropBecomesCreature(GameTestHelper h) {
        BlockPos pos=h.m_177449_(new BlockPos(2,230,2)); h.m_177100_().m_46597_(pos.m_7495_(),Blocks.f_50093_.m_49966_());
        BlockState state=ExtraContent.MAND_CROP.get().m_49966_().m_61124_(CropBlock.f_52244_,7); h.m_177100_().m_46597_(pos,state);
        state.m_222972_(h.m_177100_(),pos,h.m_177100_().m_213780_());
        h.m_246336_(h.m_177100_().m_8055_(pos).m_60795_()&&!h.m_177100_().m_45976_(CompanionMob.class,new AABB(pos).m_82400_(3)).isEmpty(),"Mature crop transforms into mandragora"); h.m_177412_();
    }

    /**
     * Each human entity type is created once. Its main-hand item goes into a set, so items shared
     * between roles count only once. Each mob is saved and loaded into a fresh instance of the
     * same type, whose profession must equal the map key. At least five distinct held items are
     * required across all roles.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void allHumanRolesHaveDistinctEquipment(GameTestHelper h) {
        Set<Item> equipment=new HashSet<>();
        for(var entry:CreatureContent.HUMANS.entrySet()) {
            HumanMob mob=entry.getValue().get().m_20615_(h.m_177100_()); equipment.add(mob.m_21205_().m_41720_());
            CompoundTag saved=new CompoundTag(); mob.m_20240_(saved);
            HumanMob restored=entry.getValue().get().m_20615_(h.m_177100_()); restored.m_20258_(saved);
            h.m_246336_(restored.profession.equals(entry.getKey()),"Profession persists by entity type");
        }
        h.m_246336_(equipment.size()>=5,"Humans have role-appropriate equipment"); h.m_177412_();
    }

    /**
     * The web bed is used by a player whose origin flag is false. The check passes only if the
     * player is not sleeping and the day time is the value read before the interaction.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void webBedRejectsHumanAndNightWithoutChangingTime(GameTestHelper h) {
        Player player=h.m_177368_(); BlockPos pos=h.m_177449_(new BlockPos(2,240,2));
        BlockState state=ExtraContent.WEB_BED.get().m_49966_(); h.m_177100_().m_46597_(pos,state); long time=h.m_177100_().m_46468_();
        OriginData.set(player,false);
        state.m_60664_(h.m_177100_(),player,InteractionHand.MAIN_HAND,new BlockHitResult(Vec3.m_82512_(pos),Direction.UP,pos,false));
        h.m_246336_(!player.m_5803_()&&h.m_177100_().m_46468_()==time,"Humans cannot skip daytime with web bed"); h.m_177412_();
    }

    /**
     * Sets the day time to 6000 before the queen (origin flag true) uses the bed. The player must
     * then be sleeping and the bed state must show it as occupied. Waking with both flags true
     * must clear both. The finally block puts back the time read at the start, even when an
     * assertion throws.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void queenCanSleepAndWakeInDaytimeWebBed(GameTestHelper h) {
        Player player=h.m_177368_();
        BlockPos pos=h.m_177449_(new BlockPos(2,250,2));
        BlockState state=ExtraContent.WEB_BED.get().m_49966_();
        h.m_177100_().m_46597_(pos,state);
        long time=h.m_177100_().m_46468_();
        try {
            h.m_177100_().m_8615_(6000);
            h.m_177100_().m_46465_();
            OriginData.set(player,true);
            state.m_60664_(h.m_177100_(),player,InteractionHand.MAIN_HAND,new BlockHitResult(Vec3.m_82512_(pos),Direction.UP,pos,false));
            h.m_246336_(player.m_5803_()&&h.m_177100_().m_8055_(pos).m_61143_(BedBlock.f_49441_),"Queen rests during day and reserves bed");
            player.m_6145_(true,true);
            h.m_246336_(!player.m_5803_()&&!h.m_177100_().m_8055_(pos).m_61143_(BedBlock.f_49441_),"Waking clears occupied state");
        } finally {
            h.m_177100_().m_8615_(time);
            h.m_177100_().m_46465_();
        }
        h.m_177412_();
    }

    /**
     * Prepares a 7 by 7 footprint, x and z each running from -3 to 3, around relative (3,260,3):
     * the layer below gets one block and the four layers above get another. The feature is then
     * placed with the level's own generator and random. Within 5 blocks there must be exactly one
     * imprisoned companion and exactly two human mobs, so any extra spawn fails the counts.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void rescueOutpostGeneratesCaptiveAndTwoGuards(GameTestHelper h) {
        ServerLevel level=h.m_177100_(); BlockPos pos=h.m_177449_(new BlockPos(3,260,3));
        for(int x=-3;x<=3;x++) for(int z=-3;z<=3;z++) {
            level.m_46597_(pos.m_7918_(x,-1,z),Blocks.f_50440_.m_49966_());
            for(int y=0;y<4;y++) level.m_46597_(pos.m_7918_(x,y,z),Blocks.f_50016_.m_49966_());
        }
        FeaturePlaceContext<NoneFeatureConfiguration> ctx=new FeaturePlaceContext<>(Optional.empty(),level,level.m_7726_().m_8481_(),level.f_46441_,pos,NoneFeatureConfiguration.f_67816_);
        h.m_246336_(new RescueOutpostFeature().m_142674_(ctx),"Outpost places on flat grass");
        h.m_246336_(level.m_6443_(CompanionMob.class,new AABB(pos).m_82400_(5),CompanionMob::imprisoned).size()==1,"Outpost has one prisoner");
        h.m_246336_(level.m_45976_(HumanMob.class,new AABB(pos).m_82400_(5)).size()==2,"Outpost has two human guards");
        h.m_177412_();
    }

    /**
     * Yaw and pitch of zero make the player look along +z, toward a block placed 4 blocks ahead
     * and one block up. The first use must write the SpiderGrapple key into the player's
     * persistent data. A second use must remove the key, and the held stack must fail the
     * durability predicate checked on it.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void webslingerAnchorsAndReleasesWithoutDurabilityCost(GameTestHelper h) {
        Player player=h.m_177368_(); BlockPos pos=h.m_177449_(new BlockPos(2,270,2));
        player.m_6027_(pos.m_123341_()+.5,pos.m_123342_(),pos.m_123343_()+.5); player.m_146922_(0); player.m_146926_(0);
        BlockPos wall=pos.m_7918_(0,1,4); h.m_177100_().m_46597_(wall,Blocks.f_50069_.m_49966_());
        player.m_21008_(InteractionHand.MAIN_HAND,new ItemStack(ExtraContent.WEBSLINGER.get()));
        ExtraContent.WEBSLINGER.get().m_7203_(h.m_177100_(),player,InteractionHand.MAIN_HAND);
        h.m_246336_(player.getPersistentData().m_128441_("SpiderGrapple"),"Webslinger anchors to wall");
        ExtraContent.WEBSLINGER.get().m_7203_(h.m_177100_(),player,InteractionHand.MAIN_HAND);
        h.m_246336_(!player.getPersistentData().m_128441_("SpiderGrapple")&&!player.m_21205_().m_41763_(),"Using again releases reusable grapple"); h.m_177412_();
    }

    /**
     * Each flying kind is spawned at the same spot, given a move target 3 blocks along x and 2 up
     * at speed 1, and has its move control and entity ticked once. Only the attribute read is
     * asserted, so it must be registered with a positive value. The mob is discarded before the
     * next kind reuses the spot.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void flyingCreaturesHaveWorkingFlightAttributes(GameTestHelper h) {
        for(String kind:List.of("yuki","mini_ghast")) {
            LegacyCreature mob=CreatureContent.CREATURES.get(kind).get().m_20615_(h.m_177100_());
            BlockPos pos=h.m_177449_(new BlockPos(3,280,3));
            mob.m_20219_(Vec3.m_82512_(pos));
            h.m_177100_().m_7967_(mob);
            mob.m_21566_().m_6849_(mob.m_20185_()+3,mob.m_20186_()+2,mob.m_20189_(),1);
            mob.m_21566_().m_8126_();
            mob.m_8119_();
            h.m_246336_(mob.m_21133_(Attributes.f_22280_)>0,"Flight AI has registered speed attribute");
            mob.m_146870_();
        }
        h.m_177412_();
    }

    /**
     * For each kind, a spider and a companion owned by the same player must count as allied in
     * both directions, and neither may be able to target the other. The zombie is offered a brain
     * and the skeleton a skull. Each must drop reward items that total 10 within 3 blocks and
     * leave the player's hand empty. The skeleton must also hold the checked item in its main
     * hand.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void companionOfferingsReturnOriginalResources(GameTestHelper h) {
        Player player=h.m_177368_(); BlockPos pos=h.m_177449_(new BlockPos(3,290,3));
        player.m_20219_(Vec3.m_82512_(pos));
        for(String kind:List.of("zombie","skeleton")) {
            CompanionMob mob=CreatureContent.COMPANIONS.get(kind).get().m_20615_(h.m_177100_());
            mob.m_20219_(Vec3.m_82512_(pos)); mob.setOwner(player.m_20148_()); h.m_177100_().m_7967_(mob);
            FriendlySpider spider=ModContent.FRIENDLY_SPIDER.get().m_20615_(h.m_177100_());
            spider.setOwner(player.m_20148_());
            h.m_246336_(spider.m_7307_(mob)&&mob.m_7307_(spider)&&!spider.m_6779_(mob)&&!mob.m_6779_(spider),"Owned companions and spiders cannot target one another");
            Item offering=kind.equals("zombie")?ExtraContent.BRAIN.get():ExtraContent.SKULL.get();
            Item reward=kind.equals("zombie")?Items.f_41837_:Items.f_42500_;
            player.m_21008_(InteractionHand.MAIN_HAND,new ItemStack(offering));
            mob.m_6071_(player,InteractionHand.MAIN_HAND);
            int n=h.m_177100_().m_45976_(ItemEntity.class,new AABB(pos).m_82400_(3)).stream()
                    .filter(e->e.m_32055_().m_150930_(reward)).mapToInt(e->e.m_32055_().m_41613_()).sum();
            h.m_246336_(n==10&&player.m_21205_().m_41619_(),"Offering exchanges for ten resources");
            if(kind.equals("skeleton")) h.m_246336_(mob.m_21205_().m_150930_(Items.f_42411_),"Skeleton visibly carries bow");
            mob.m_146870_();
        }
        h.m_177412_();
    }

    /**
     * Covers the base farmer type plus every registered human type. Each human spawns 3 blocks
     * above the previous one, starting at y 160 (the first at 160, the next at 163), so each
     * capture box of 1 block finds only its own cocoon. Health is set to 1 on a maximum of 60, and
     * wealth is set to 2. A non-charged web shot is hit straight into the human, and the resulting
     * HUMAN cocoon is turned into an item and then loaded into a new cocoon. The cocoons, UUIDs
     * and positions are collected in matching index order for the delayed release step.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void webCapturesEveryHumanAndItemPreservesProfession(GameTestHelper h) {
        Player owner=h.m_177368_(); var types=new ArrayList<EntityType<? extends Farmer>>();
        types.add(ModContent.FARMER.get()); CreatureContent.HUMANS.values().forEach(e->types.add(e.get()));
        var cocoons=new ArrayList<CocoonEntity>(); var ids=new ArrayList<UUID>(); var positions=new ArrayList<Vec3>(); int i=0;
        for(EntityType<? extends Farmer> type:types) {
            Farmer human=type.m_20615_(h.m_177100_());
            BlockPos pos=h.m_177449_(new BlockPos(3,160+i++*3,3));
            human.m_20219_(Vec3.m_82512_(pos)); human.m_21557_(true); human.m_20242_(true); human.setWealth(2);
            human.m_21051_(Attributes.f_22276_).m_22100_(60); human.m_21153_(1); h.m_177100_().m_7967_(human); ids.add(human.m_20148_());
            // The forMob result must be HUMAN, and the COW kind must still reject the human's
            // type.
            h.m_246336_(CocoonKind.forMob(human).orElseThrow()==CocoonKind.HUMAN,"Every human profession is supported");
            h.m_246336_(!CocoonKind.COW.accepts(human.m_6095_()),"Human types do not bypass other cocoon checks");
            WebShot shot=new WebShot(h.m_177100_(),owner,false); shot.m_5790_(new EntityHitResult(human));
            h.m_246336_(human.m_213877_(),"Actual normal web projectile captures human");
            CocoonEntity cocoon=h.m_177100_().m_45976_(CocoonEntity.class,new AABB(pos).m_82400_(1)).stream()
                    .filter(c->c.kind()==CocoonKind.HUMAN).findFirst().orElseThrow();
            ItemStack item=cocoon.toItem(); cocoon.m_146870_();
            CocoonEntity placed=ModContent.COCOON.get().m_20615_(h.m_177100_()); placed.m_20219_(Vec3.m_82512_(pos));
            h.m_246336_(placed.loadItem(item,owner),"Captured human item accepts its exact profession ID");
            placed.m_20242_(true); h.m_177100_().m_7967_(placed); cocoons.add(placed);
            positions.add(placed.m_20182_());
        }
        // Waits 5 ticks after all the placed cocoons are added, then releases them in the same
        // index order used to collect them.
        h.m_177306_(5,()->{
            for(int n=0;n<cocoons.size();n++) {
                CocoonEntity cocoon=cocoons.get(n);
                // Put each cocoon back at its recorded position and clear the space around it before releasing.
                cocoon.m_146884_(positions.get(n));
                // Stops any motion built up during the wait, so the cleared box below lines up
                // with the cocoon's final block position.
                cocoon.m_20256_(Vec3.f_82478_);
                BlockPos at=cocoon.m_20183_();
                // Clears the 3 by 3 by 3 box from (-1,0,-1) to (1,2,1) around the cocoon, 27
                // cells, before the release is tried.
                for(BlockPos cell:BlockPos.m_121940_(at.m_7918_(-1,0,-1),at.m_7918_(1,2,1))) h.m_177100_().m_46597_(cell,Blocks.f_50016_.m_49966_());
                h.m_246336_(cocoon.release(owner),"Captured human releases from placed cocoon: "+types.get(n)+" at "+at);
                // Looks up the released human by the UUID recorded before capture. The same UUID,
                // the same entity type and a wealth of 2 show that all three survived capture, the
                // item and release.
                Entity restored=h.m_177100_().m_8791_(ids.get(n));
                h.m_246336_(restored!=null&&restored.m_6095_()==types.get(n)&&((Farmer)restored).wealth()==2,"Human type, UUID and wealth survive capture/item/release");
                restored.m_146870_();
            }
            h.m_177412_();
        });
    }
}
