/*
 * A human mob with a wealth level from 0 to 2. The level is held in synced entity data, rolled at
 * spawn, saved in NBT, and used to pick the display name key. It fights with melee and wanders. It
 * targets whatever hurt it, players with negative human reputation, and monsters other than
 * creepers.
 */
package revival.spiderqueen;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Farmer extends PathfinderMob {
    private static final EntityDataAccessor<Integer> WEALTH = SynchedEntityData.m_135353_(Farmer.class, EntityDataSerializers.f_135028_);

    public Farmer(EntityType<? extends Farmer> type, Level level) {
        super(type, level);
        // Experience given on death.
        this.f_21364_ = 5;
        m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42502_));
        // A drop chance of zero means the held item is never dropped on death.
        m_21409_(EquipmentSlot.MAINHAND, 0.0F);
    }

    public static AttributeSupplier.Builder attributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22277_, 40.0D)
            .m_22268_(Attributes.f_22279_, 0.25D).m_22268_(Attributes.f_22281_, 3.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // WEALTH must be given a default here before wealth() or setWealth() can use it.
        this.f_19804_.m_135372_(WEALTH, 0);
    }

    public int wealth() {
        return this.f_19804_.m_135370_(WEALTH);
    }

    public void setWealth(int value) {
        // Clamps values into 0..2, so a loaded 5 becomes 2 and -1 becomes 0, keeping the name key
        // within its three variants.
        this.f_19804_.m_135381_(WEALTH, Math.max(0, Math.min(2, value)));
    }

    @Override
    protected Component m_5677_() {
        return Component.m_237115_("entity.spiderqueenrevival.farmer." + wealth());
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false,
            mob -> mob instanceof Player p && FactionReputation.get(p, "human") < 0));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Monster.class, 10, true, false,
            mob -> !(mob instanceof Creeper)));
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                        SpawnGroupData data, CompoundTag tag) {
        SpawnGroupData result = super.m_6518_(level, difficulty, reason, data, tag);
        // Uses two separate rolls. The first, below 0.3, gives level 1, which is 30%. Otherwise a
        // second roll below 0.07 gives level 2, about 0.7 × 0.07 = 4.9% overall, and the remaining
        // 65.1% get level 0.
        setWealth(this.f_19796_.m_188501_() < 0.3F ? 1 : this.f_19796_.m_188501_() < 0.07F ? 2 : 0);
        return result;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Wealth", wealth());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A missing tag reads as 0 and passes through the same clamp.
        setWealth(tag.m_128451_("Wealth"));
    }
}
