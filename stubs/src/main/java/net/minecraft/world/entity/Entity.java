// Plain stand-in for the real net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid;
    protected final SynchedEntityData f_19804_; // entityData
    protected final RandomSource f_19796_ = RandomSource.m_216327_(); // random
    public int f_19797_; // tickCount
    public float f_19789_; // fallDistance
    public boolean f_19862_; // horizontalCollision
    public boolean verticalCollision;
    public boolean f_19864_; // hurtMarked
    public int f_19802_; // invulnerableTime
    public float f_19859_, f_19860_; // yRotO, xRotO
    public double xo, yo, zo;
    public boolean noPhysics;
    private Vec3 position = Vec3.f_82478_, deltaMovement = Vec3.f_82478_, stuckSpeedMultiplier = Vec3.f_82478_;
    private BlockPos blockPosition = BlockPos.f_121853_;
    private AABB bb;
    private EntityDimensions dimensions;
    private float yRot, xRot, maxUpStep;
    private boolean onGround, noGravity, invulnerable, shiftKeyDown;
    private int ticksFrozen, remainingFireTicks;
    private Pose pose = Pose.STANDING;
    private Component customName;
    private RemovalReason removalReason;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private CompoundTag persistentData;
    private Collection<ItemEntity> captureDrops;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.uuid = UUID.randomUUID();
        this.dimensions = type.getDimensions();
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
        m_6034_(0, 0, 0);
    }

    protected abstract void m_8097_(); // defineSynchedData
    protected abstract void m_7378_(CompoundTag tag); // readAdditionalSaveData
    protected abstract void m_7380_(CompoundTag tag); // addAdditionalSaveData

    public EntityType<?> m_6095_() { return type; } // getType
    public Level m_9236_() { return level; } // level
    public int m_19879_() { return id; } // getId
    public void setId(int id) { this.id = id; }
    public UUID m_20148_() { return uuid; } // getUUID
    public void m_20084_(UUID uuid) { this.uuid = uuid; } // setUUID
    public RandomSource m_217043_() { return f_19796_; } // getRandom
    public DamageSources m_269291_() { return level.m_269111_(); } // damageSources
    public SynchedEntityData getEntityData() { return f_19804_; }
    public void m_7350_(EntityDataAccessor<?> key) {} // onSyncedDataUpdated
    public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }

    // Position, box and motion.
    public double m_20185_() { return position.f_82479_; } // getX
    public double m_20186_() { return position.f_82480_; } // getY
    public double m_20189_() { return position.f_82481_; } // getZ
    public double m_20227_(double scale) { return position.f_82480_ + dimensions.height * scale; } // getY(scale)
    public double m_20188_() { return position.f_82480_ + getEyeHeight(); } // getEyeY
    public float getEyeHeight() { return getStandingEyeHeight(pose, dimensions); }
    protected float getStandingEyeHeight(Pose pose, EntityDimensions dims) { return dims.height * 0.85F; }
    public Vec3 m_20182_() { return position; } // position
    public Vec3 m_20318_(float partial) { return new Vec3(xo + (m_20185_() - xo) * partial, yo + (m_20186_() - yo) * partial, zo + (m_20189_() - zo) * partial); } // getPosition
    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); } // getEyePosition
    public BlockPos m_20183_() { return blockPosition; } // blockPosition
    public AABB m_20191_() { return bb; } // getBoundingBox
    public void setBoundingBox(AABB box) { bb = box; }
    public float m_20205_() { return dimensions.width; } // getBbWidth
    public float m_20206_() { return dimensions.height; } // getBbHeight
    public void m_6034_(double x, double y, double z) { // setPos
        position = new Vec3(x, y, z);
        blockPosition = BlockPos.m_274446_(position);
        bb = dimensions.makeBoundingBox(x, y, z);
    }
    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); } // setPos
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); m_146922_(yRot); m_146926_(xRot); f_19859_ = yRot; f_19860_ = xRot; } // moveTo
    public void m_20219_(Vec3 pos) { m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, yRot, xRot); } // moveTo
    /**
     * Passengers stay put; the game's teleportTo also moves riders to the new spot.
     */
    public void m_6027_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); } // teleportTo
    public void m_6021_(double x, double y, double z) { m_6027_(x, y, z); } // teleportToWithTicket
    public Vec3 m_20184_() { return deltaMovement; } // getDeltaMovement
    public void m_20256_(Vec3 motion) { deltaMovement = motion; } // setDeltaMovement
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); } // setDeltaMovement
    public float m_146908_() { return yRot; } // getYRot
    public float m_146909_() { return xRot; } // getXRot
    public void m_146922_(float yRot) { this.yRot = yRot; } // setYRot
    public void m_146926_(float xRot) { this.xRot = xRot; } // setXRot
    public Vec3 m_20154_() { return getViewVector(1.0F); } // getLookAngle
    /**
     * Partial is ignored and the current angles are used; the game blends from last tick's angles
     * when partial is below 1. For yRot 90 and xRot 0 this gives (-1, 0, 0).
     */
    public Vec3 getViewVector(float partial) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
    public boolean m_20096_() { return onGround; } // onGround
    public boolean m_20068_() { return noGravity; } // isNoGravity
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; } // setNoGravity
    public void m_274367_(float step) { maxUpStep = step; } // setMaxUpStep
    public double m_20280_(Entity other) { return distanceToSqr(other.position); } // distanceToSqr
    public double m_20275_(double x, double y, double z) { double dx = x - m_20185_(), dy = y - m_20186_(), dz = z - m_20189_(); return dx * dx + dy * dy + dz * dz; } // distanceToSqr
    public double distanceToSqr(Vec3 pos) { return m_20275_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    // Moves by the given amount, stopped by the collision boxes of the blocks in the way (a walker
    // on the ground blocked sideways steps up at most its step height), then lets the blocks it is
    // inside act on it.
    public void m_6478_(MoverType type, Vec3 move) { // move
        if (stuckSpeedMultiplier != Vec3.f_82478_) { move = move.m_82542_(stuckSpeedMultiplier.f_82479_, stuckSpeedMultiplier.f_82480_, stuckSpeedMultiplier.f_82481_); stuckSpeedMultiplier = Vec3.f_82478_; deltaMovement = Vec3.f_82478_; }
        if (noPhysics) { m_6034_(m_20185_() + move.f_82479_, m_20186_() + move.f_82480_, m_20189_() + move.f_82481_); return; }
        List<AABB> boxes = new ArrayList<>();
        // Collects block shapes only; the game's move also collides with the world border and with
        // solid entities such as boats and shulkers.
        for (VoxelShape shape : level.m_186434_(this, bb.m_82369_(move).m_82369_(new Vec3(0, maxUpStep, 0)))) if (!shape.m_83281_()) boxes.add(shape.m_83215_());
        AABB box = bb;
        double dy = collide(boxes, box, Direction.Axis.Y, move.f_82480_);
        box = box.m_82386_(0, dy, 0);
        // X is always resolved before Z; the game resolves Z first when the Z move is larger, so a
        // slide along a corner can end elsewhere there.
        double dx = collide(boxes, box, Direction.Axis.X, move.f_82479_);
        box = box.m_82386_(dx, 0, 0);
        double dz = collide(boxes, box, Direction.Axis.Z, move.f_82481_);
        if (maxUpStep > 0 && onGround && (dx != move.f_82479_ || dz != move.f_82481_)) {
            double rise = collide(boxes, bb, Direction.Axis.Y, maxUpStep);
            AABB up = bb.m_82386_(0, rise, 0);
            double sx = collide(boxes, up, Direction.Axis.X, move.f_82479_), sz = collide(boxes, up.m_82386_(sx, 0, 0), Direction.Axis.Z, move.f_82481_);
            if (sx * sx + sz * sz > dx * dx + dz * dz) { dx = sx; dz = sz; dy = rise + collide(boxes, up.m_82386_(sx, 0, sz), Direction.Axis.Y, -rise); }
        }
        m_6034_(m_20185_() + dx, m_20186_() + dy, m_20189_() + dz);
        f_19862_ = dx != move.f_82479_ || dz != move.f_82481_;
        verticalCollision = dy != move.f_82480_;
        onGround = verticalCollision && move.f_82480_ < 0;
        if (onGround) { if (f_19789_ > 0) m_142535_(f_19789_, 1.0F, m_269291_().fall()); f_19789_ = 0; } else if (dy < 0) f_19789_ -= (float) dy;
        Vec3 v = deltaMovement;
        // Blocked axes lose their velocity as in the game, but the game then also scales
        // horizontal velocity by the block speed factor, as on soul sand.
        m_20334_(dx != move.f_82479_ ? 0 : v.f_82479_, verticalCollision ? 0 : v.f_82480_, dz != move.f_82481_ ? 0 : v.f_82481_);
        checkInsideBlocks();
    }

    private static double collide(List<AABB> boxes, AABB box, Direction.Axis axis, double d) {
        for (AABB b : boxes) {
            if (Math.abs(d) < 1.0E-7) return 0;
            if (axis != Direction.Axis.X && (b.f_82291_ <= box.f_82288_ || b.f_82288_ >= box.f_82291_)) continue;
            if (axis != Direction.Axis.Y && (b.f_82292_ <= box.f_82289_ || b.f_82289_ >= box.f_82292_)) continue;
            if (axis != Direction.Axis.Z && (b.f_82293_ <= box.f_82290_ || b.f_82290_ >= box.f_82293_)) continue;
            double lo = axis == Direction.Axis.X ? box.f_82288_ : axis == Direction.Axis.Y ? box.f_82289_ : box.f_82290_;
            double hi = axis == Direction.Axis.X ? box.f_82291_ : axis == Direction.Axis.Y ? box.f_82292_ : box.f_82293_;
            double bLo = axis == Direction.Axis.X ? b.f_82288_ : axis == Direction.Axis.Y ? b.f_82289_ : b.f_82290_;
            double bHi = axis == Direction.Axis.X ? b.f_82291_ : axis == Direction.Axis.Y ? b.f_82292_ : b.f_82293_;
            if (d > 0 && bLo >= hi - 1.0E-7) d = Math.min(d, bLo - hi);
            else if (d < 0 && bHi <= lo + 1.0E-7) d = Math.max(d, bHi - lo);
        }
        return d;
    }

    protected void checkInsideBlocks() {
        AABB box = bb.m_82400_(-1.0E-7);
        for (BlockPos pos : BlockPos.m_121940_(BlockPos.m_274446_(new Vec3(box.f_82288_, box.f_82289_, box.f_82290_)), BlockPos.m_274446_(new Vec3(box.f_82291_, box.f_82292_, box.f_82293_)))) {
            BlockState state = level.m_8055_(pos);
            if (!state.m_60795_()) state.m_60734_().m_7892_(state, level, pos.m_7949_(), this);
        }
    }
    public void m_7601_(BlockState state, Vec3 factor) { f_19789_ = 0; stuckSpeedMultiplier = factor; } // makeStuckInBlock: slows the next move
    /**
     * Tests only the block at the feet for the water block; the game reads a flag set each tick
     * from fluid contact over the whole box, so waterlogged blocks count there.
     */
    public boolean m_20069_() { return level.m_8055_(blockPosition).m_60713_(net.minecraft.world.level.block.Blocks.f_49990_); } // isInWater

    // Lifecycle.
    public void m_8119_() { baseTick(); } // tick
    public void baseTick() {
        f_19859_ = yRot; f_19860_ = xRot;
        xo = m_20185_(); yo = m_20186_(); zo = m_20189_();
        // Fire only counts down; the game's tick also hurts a burning entity that is not fire
        // immune once a second.
        if (remainingFireTicks > 0) remainingFireTicks--;
        if (ticksFrozen > 0) ticksFrozen--;
        if (m_20186_() < level.m_141937_() - 64) remove(RemovalReason.DISCARDED);
    }
    public boolean m_6084_() { return removalReason == null; } // isAlive
    public boolean m_213877_() { return removalReason != null; } // isRemoved
    public void m_146870_() { remove(RemovalReason.DISCARDED); } // discard
    public void remove(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        ejectPassengers();
        // Leaves the vehicle for every reason; the game stops riding only when the reason destroys
        // the entity, so a rider unloaded with a player keeps its vehicle.
        m_8127_();
    }
    public boolean m_5833_() { return false; } // isSpectator
    public boolean m_20147_() { return invulnerable; } // isInvulnerable
    /**
     * Ignores the source; in the game, an invulnerable entity still takes damage that bypasses
     * invulnerability or comes from a creative player, and fire-immune types ignore fire.
     */
    public boolean isInvulnerableTo(DamageSource source) { return m_213877_() || invulnerable; }
    public boolean m_6469_(DamageSource source, float amount) { if (!isInvulnerableTo(source)) f_19864_ = true; return false; } // hurt
    public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; } // causeFallDamage
    public boolean m_6087_() { return false; } // isPickable
    public boolean m_6094_() { return false; } // isPushable
    public boolean m_6144_() { return shiftKeyDown; } // isShiftKeyDown
    public void m_20260_(boolean down) { shiftKeyDown = down; } // setShiftKeyDown
    public boolean m_20145_() { return false; } // isInvisible; nothing makes an entity invisible here
    public boolean m_6047_() { return pose == Pose.CROUCHING; } // isCrouching
    public boolean m_6067_() { return pose == Pose.SWIMMING; } // isVisuallySwimming
    public int m_146888_() { return ticksFrozen; } // getTicksFrozen
    public void m_146917_(int ticks) { ticksFrozen = ticks; } // setTicksFrozen
    public void m_20095_() { remainingFireTicks = 0; } // clearFire
    /**
     * No fire protection here; the game shortens the time for living entities by their fire
     * protection enchantment.
     */
    public void setSecondsOnFire(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public Pose getPose() { return pose; }
    public void setPose(Pose pose) { this.pose = pose; }
    public EntityDimensions m_6972_(Pose pose) { return type.getDimensions(); } // getDimensions
    public void m_6210_() { // refreshDimensions
        dimensions = m_6972_(pose);
        m_6034_(m_20185_(), m_20186_(), m_20189_());
    }
    /**
     * Five seconds of fire; the game's version uses eight and takes the damage from the bolt.
     */
    public void m_8038_(ServerLevel level, LightningBolt bolt) { setSecondsOnFire(5); m_6469_(m_269291_().lightningBolt(), 5.0F); } // thunderHit
    public boolean m_214076_(ServerLevel level, LivingEntity victim) { return true; } // killedEntity
    /**
     * Always false; the game compares the scoreboard teams of both entities.
     */
    public boolean m_7307_(Entity other) { return false; } // isAlliedTo
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; } // interact
    public boolean m_142265_(Level level, BlockPos pos) { return true; } // mayInteract
    public void m_5496_(SoundEvent sound, float volume, float pitch) {} // playSound; no listeners here
    public Packet<ClientGamePacketListener> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); } // getAddEntityPacket
    public ItemStack getPickedResult(HitResult target) { return ItemStack.f_41583_; }

    // Names.
    public Component m_5446_() { return customName != null ? customName : m_5677_(); } // getName
    protected Component m_5677_() { return type.getDescription(); } // getTypeName
    public Component m_7770_() { return customName; } // getCustomName
    public void m_6593_(Component name) { customName = name; } // setCustomName

    // Riding.
    public Entity m_20202_() { return vehicle; } // getVehicle
    public List<Entity> getPassengers() { return List.copyOf(passengers); }
    public Entity m_146895_() { return passengers.isEmpty() ? null : passengers.get(0); } // getFirstPassenger
    public LivingEntity m_6688_() { return null; } // getControllingPassenger
    public boolean m_20160_() { return !passengers.isEmpty(); } // isVehicle
    public boolean m_20159_() { return vehicle != null; } // isPassenger
    public double m_6048_() { return dimensions.height * 0.75; } // getPassengersRidingOffset
    public double getMyRidingOffset() { return 0.0; }
    public boolean m_20329_(Entity vehicle) { return m_7998_(vehicle, false); } // startRiding
    /**
     * Force is ignored and nothing asks whether the vehicle takes another rider; the game, unless
     * forced, checks the rider's canRide and the vehicle's canAddPassenger.
     */
    public boolean m_7998_(Entity vehicle, boolean force) { // startRiding
        if (vehicle == this || vehicle == this.vehicle) return false;
        for (Entity e = vehicle; e != null; e = e.vehicle) if (e == this) return false;
        if (m_20159_()) m_8127_();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        setPose(Pose.STANDING);
        vehicle.positionRider(this);
        return true;
    }
    public void m_8127_() { // stopRiding
        if (vehicle == null) return;
        Entity old = vehicle;
        vehicle = null;
        old.passengers.remove(this);
    }
    public void ejectPassengers() { for (Entity e : getPassengers()) e.m_8127_(); }
    public void positionRider(Entity passenger) {
        passenger.m_6034_(m_20185_(), m_20186_() + m_6048_() + passenger.getMyRidingOffset(), m_20189_());
    }
    public void rideTick() {
        m_20256_(Vec3.f_82478_);
        m_8119_();
        if (vehicle != null) vehicle.positionRider(this);
    }

    // Drops.
    public ItemEntity m_19998_(ItemLike item) { return spawnAtLocation(item, 0); } // spawnAtLocation
    public ItemEntity spawnAtLocation(ItemLike item, int offset) { return spawnAtLocation(new ItemStack(item), offset); }
    public ItemEntity m_19983_(ItemStack stack) { return spawnAtLocation(stack, 0.0F); } // spawnAtLocation
    public ItemEntity spawnAtLocation(ItemStack stack, float offset) {
        if (stack.m_41619_() || level.f_46443_) return null;
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_() + offset, m_20189_(), stack);
        item.setDefaultPickUpDelay();
        if (captureDrops != null) captureDrops.add(item);
        else level.m_7967_(item);
        return item;
    }
    public Collection<ItemEntity> captureDrops() { return captureDrops; }
    public Collection<ItemEntity> captureDrops(Collection<ItemEntity> value) { Collection<ItemEntity> old = captureDrops; captureDrops = value; return old; }

    // Saving: the keys the game writes for every entity, then the subclass's own data.
    public boolean m_20223_(CompoundTag tag) { return !m_20159_() && saveAsPassenger(tag); } // save; a rider is saved with its vehicle
    public boolean saveAsPassenger(CompoundTag tag) {
        if (m_213877_()) return false;
        String id = getEncodeId();
        if (id == null) return false;
        tag.m_128359_("id", id);
        m_20240_(tag);
        return true;
    }
    protected String getEncodeId() {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
        return type.canSerialize() && key != null ? key.toString() : null;
    }
    public CompoundTag m_20240_(CompoundTag tag) { // saveWithoutId
        // Position, motion and rotation go in as separate doubles; the game stores Pos, Motion and
        // Rotation lists, so these tags do not match the game's saves.
        tag.m_128347_("PosX", m_20185_()); tag.m_128347_("PosY", m_20186_()); tag.m_128347_("PosZ", m_20189_());
        tag.m_128347_("MotionX", deltaMovement.f_82479_); tag.m_128347_("MotionY", deltaMovement.f_82480_); tag.m_128347_("MotionZ", deltaMovement.f_82481_);
        tag.m_128347_("Yaw", yRot); tag.m_128347_("Pitch", xRot);
        tag.m_128347_("FallDistance", f_19789_);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128405_("TicksFrozen", ticksFrozen);
        tag.m_128362_("UUID", uuid);
        // Saves the plain text; the game saves the name as JSON text and parses it on load.
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        if (noGravity) tag.m_128379_("NoGravity", true);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        m_7380_(tag);
        if (!passengers.isEmpty()) {
            net.minecraft.nbt.ListTag list = new net.minecraft.nbt.ListTag();
            for (Entity e : passengers) { CompoundTag p = new CompoundTag(); if (e.saveAsPassenger(p)) list.add(p); }
            if (!list.isEmpty()) tag.m_128365_("Passengers", list);
        }
        return tag;
    }
    public void m_20258_(CompoundTag tag) { // load
        m_6034_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"));
        deltaMovement = new Vec3(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        m_146922_((float) tag.m_128459_("Yaw")); m_146926_((float) tag.m_128459_("Pitch"));
        f_19859_ = yRot; f_19860_ = xRot;
        f_19789_ = (float) tag.m_128459_("FallDistance");
        remainingFireTicks = tag.m_128451_("Fire");
        onGround = tag.m_128471_("OnGround");
        invulnerable = tag.m_128471_("Invulnerable");
        ticksFrozen = tag.m_128451_("TicksFrozen");
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        customName = tag.m_128425_("CustomName", 8) ? Component.m_237113_(tag.m_128461_("CustomName")) : null;
        noGravity = tag.m_128471_("NoGravity");
        if (tag.m_128425_("ForgeData", 10)) persistentData = tag.m_128469_("ForgeData").m_6426_();
        m_7378_(tag);
    }

    /**
     * The game's enum also has UNLOADED_TO_CHUNK and CHANGED_DIMENSION and says per reason whether
     * to destroy and to save.
     */
    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_WITH_PLAYER }
}
