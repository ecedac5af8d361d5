// Plain stand-in for the real net.minecraft.world.entity.Mob.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

public abstract class Mob extends LivingEntity {
    protected int f_21364_; // xpReward
    protected MoveControl f_21342_; // moveControl
    protected PathNavigation f_21344_; // navigation
    protected final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
    protected final GoalSelector f_21346_ = new GoalSelector(); // targetSelector
    private final LookControl lookControl;
    private final ItemStack[] handItems = {ItemStack.f_41583_, ItemStack.f_41583_}, armorItems = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};
    /**
     * All drop chances start at zero here, so nothing drops; Minecraft fills both arrays with
     * 0.085.
     */
    private final float[] handDropChances = new float[2], armorDropChances = new float[4]; // none drops unless a chance is set
    private LivingEntity target;
    private boolean persistenceRequired, noAi;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21342_ = new MoveControl(this);
        lookControl = new LookControl(this);
        f_21344_ = m_6037_(level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    /**
     * Follow range stays at 32 with no attack knockback; Minecraft uses 16 and adds knockback.
     */
    public static AttributeSupplier.Builder m_21552_() { return LivingEntity.createLivingAttributes().add(Attributes.f_22277_); } // createMobAttributes

    // The block below must carry a mob, unless a spawner places it.
    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) { // checkMobSpawnRules
        BlockPos below = pos.m_7495_();
        // Checks only that the top face below is sturdy; Minecraft asks the block whether this
        // type may spawn.
        return reason == MobSpawnType.SPAWNER || level.m_8055_(below).m_60783_(level, below, Direction.UP);
    }

    protected void m_8099_() {} // registerGoals
    protected PathNavigation m_6037_(Level level) { return new GroundPathNavigation(this, level); } // createNavigation
    public PathNavigation m_21573_() { return f_21344_; } // getNavigation
    public MoveControl m_21566_() { return f_21342_; } // getMoveControl
    public LookControl m_21563_() { return lookControl; } // getLookControl
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) { return data; } // finalizeSpawn
    protected SoundEvent m_7515_() { return null; } // getAmbientSound

    // Targets: the Forge event may change the new target or cancel the change.
    public LivingEntity m_5448_() { return target; } // getTarget
    public void m_6710_(LivingEntity target) { // setTarget
        LivingChangeTargetEvent event = new LivingChangeTargetEvent(this, target);
        if (!MinecraftForge.EVENT_BUS.post(event)) this.target = event.getNewTarget();
    }
    public boolean m_7327_(Entity target) { // doHurtTarget
        // Deals only the attack damage attribute, without the enchantment bonus, knockback or fire
        // aspect that Minecraft applies.
        boolean hurt = target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
        if (hurt) setLastHurtMob(target);
        return hurt;
    }

    public void m_147272_() { f_21345_.removeAllGoals(goal -> true); f_21346_.removeAllGoals(goal -> true); f_21344_.m_26573_(); } // removeFreeWill
    public void m_21530_() { persistenceRequired = true; } // setPersistenceRequired
    public void m_21557_(boolean noAi) { this.noAi = noAi; } // setNoAi
    public boolean m_21525_() { return noAi; } // isNoAi
    @Override public boolean isEffectiveAi() { return super.isEffectiveAi() && !noAi; }
    /**
     * Ticks both selectors every tick and skips sensing, customServerAiStep and jump control,
     * which Minecraft's version includes.
     */
    @Override protected void serverAiStep() {
        f_21346_.tick();
        f_21345_.tick();
        f_21344_.tick();
        f_21342_.m_8126_();
        lookControl.tick();
    }

    // Interaction goes to mobInteract while alive.
    @Override public final InteractionResult m_6096_(Player player, InteractionHand hand) { // interact
        // Skips Minecraft's leash, lead, name tag and spawn egg handling before mobInteract.
        return m_6084_() ? m_6071_(player, hand) : InteractionResult.PASS;
    }
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; } // mobInteract

    // Equipment, each piece with the chance that it drops on death.
    @Override public ItemStack getItemBySlot(EquipmentSlot slot) { return slot.getType() == EquipmentSlot.Type.HAND ? handItems[slot.getIndex()] : armorItems[slot.getIndex()]; }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) { // setItemSlot
        if (slot.getType() == EquipmentSlot.Type.HAND) handItems[slot.getIndex()] = stack; else armorItems[slot.getIndex()] = stack;
    }
    public void m_21409_(EquipmentSlot slot, float chance) { // setDropChance
        if (slot.getType() == EquipmentSlot.Type.HAND) handDropChances[slot.getIndex()] = chance; else armorDropChances[slot.getIndex()] = chance;
    }
    @Override protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) { // dropCustomDeathLoot
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = getItemBySlot(slot);
            float chance = slot.getType() == EquipmentSlot.Type.HAND ? handDropChances[slot.getIndex()] : armorDropChances[slot.getIndex()];
            // Looting, the curse of vanishing and the random wear Minecraft gives dropped items
            // are all ignored here.
            if (!stack.m_41619_() && (recentlyHit || chance > 1.0F) && f_19796_.m_188501_() < chance) {
                m_19983_(stack);
                m_8061_(slot, ItemStack.f_41583_);
            }
        }
    }

    @Override protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        super.m_7380_(tag);
        tag.m_128379_("PersistenceRequired", persistenceRequired);
        if (noAi) tag.m_128379_("NoAI", true);
        tag.m_128365_("HandItems", items(handItems));
        tag.m_128365_("ArmorItems", items(armorItems));
        // Chances are saved as a compound keyed by index; Minecraft uses a list of floats.
        tag.m_128365_("HandDropChances", chances(handDropChances));
        tag.m_128365_("ArmorDropChances", chances(armorDropChances));
    }
    @Override protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        super.m_7378_(tag);
        persistenceRequired = tag.m_128471_("PersistenceRequired");
        noAi = tag.m_128471_("NoAI");
        readItems(tag.m_128437_("HandItems", 10), handItems);
        readItems(tag.m_128437_("ArmorItems", 10), armorItems);
        readChances(tag.m_128469_("HandDropChances"), handDropChances);
        readChances(tag.m_128469_("ArmorDropChances"), armorDropChances);
    }
    private static ListTag items(ItemStack[] stacks) { ListTag list = new ListTag(); for (ItemStack s : stacks) list.add(s.m_41619_() ? new CompoundTag() : s.m_41739_(new CompoundTag())); return list; }
    private static void readItems(ListTag list, ItemStack[] stacks) { for (int i = 0; i < stacks.length && i < list.size(); i++) { CompoundTag t = list.m_128728_(i); stacks[i] = t.m_128456_() ? ItemStack.f_41583_ : ItemStack.m_41712_(t); } }
    private static CompoundTag chances(float[] chances) { CompoundTag tag = new CompoundTag(); for (int i = 0; i < chances.length; i++) tag.m_128347_(Integer.toString(i), chances[i]); return tag; }
    private static void readChances(CompoundTag tag, float[] chances) { for (int i = 0; i < chances.length; i++) if (tag.m_128441_(Integer.toString(i))) chances[i] = (float) tag.m_128459_(Integer.toString(i)); }
}
