// Plain stand-in for the real net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.SleepingTimeCheckEvent;
import net.minecraftforge.eventbus.api.Event;

public abstract class Player extends LivingEntity {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final GameProfile gameProfile;
    public final InventoryMenu f_36095_; // inventoryMenu
    public AbstractContainerMenu f_36096_; // containerMenu
    private int sleepCounter;

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.PLAYER, level);
        gameProfile = profile;
        m_20084_(profile.getId());
        f_36095_ = new InventoryMenu(inventory, !level.f_46443_, this);
        f_36096_ = f_36095_;
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, yRot, 0.0F);
    }

    public enum BedSleepingProblem { NOT_POSSIBLE_HERE, NOT_POSSIBLE_NOW, TOO_FAR_AWAY, OBSTRUCTED, OTHER_PROBLEM, NOT_SAFE }

    public abstract boolean m_5833_(); // isSpectator
    public abstract boolean m_7500_(); // isCreative

    public GameProfile getGameProfile() { return gameProfile; }
    public Inventory m_150109_() { return inventory; } // getInventory
    public Abilities m_150110_() { return abilities; } // getAbilities
    public FoodData m_36324_() { return foodData; } // getFoodData
    public ItemCooldowns m_36335_() { return cooldowns; } // getCooldowns
    @Override public Component m_5446_() { return Component.m_237113_(gameProfile.getName()); } // getName

    // Hands are the selected hotbar slot and the offhand slot; armour has its own four.
    @Override public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.getSelected() : slot == EquipmentSlot.OFFHAND ? inventory.offhand.get(0) : inventory.armor.get(slot.getIndex());
    }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) { // setItemSlot
        if (slot == EquipmentSlot.MAINHAND) inventory.f_35974_.set(inventory.selected, stack);
        else if (slot == EquipmentSlot.OFFHAND) inventory.offhand.set(0, stack);
        else inventory.armor.set(slot.getIndex(), stack);
    }
    public boolean m_36356_(ItemStack stack) { return inventory.add(stack); } // addItem
    // Throws the stack forward from the eyes.
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) { // drop
        // This stub sets a 10-tick pickup delay and ignores includeThrowerName; Minecraft sets 40
        // ticks and records the thrower when asked.
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        item.setDefaultPickUpDelay();
        item.m_20256_(m_20154_().m_82490_(0.3));
        if (!m_9236_().f_46443_) m_9236_().m_7967_(item);
        return item;
    }

    /**
     * Ignores pos, face and stack; Minecraft also lets through adventure-mode stacks whose place
     * tag allows the block.
     */
    public boolean m_36204_(BlockPos pos, Direction face, ItemStack stack) { return abilities.mayBuild; } // mayUseItemAt
    @Override public boolean m_142265_(Level level, BlockPos pos) { return level.m_7966_(this, pos); } // mayInteract
    public void m_5661_(Component message, boolean actionBar) {} // displayClientMessage; only a connected player sees it
    public OptionalInt m_5893_(MenuProvider provider) { return OptionalInt.empty(); } // openMenu
    public void m_6986_(ItemStack stack, InteractionHand hand) {} // openItemGui
    public void m_36246_(Stat<?> stat) {} // awardStat
    public void m_6145_(boolean wakeImmediately, boolean updateSleepers) { stopSleeping(); sleepCounter = wakeImmediately ? 0 : 100; } // stopSleepInBed
    public int getSleepTimer() { return sleepCounter; }

    /**
     * Folds the invulnerable ability in here and skips the drowning, fall, fire and freeze game
     * rules that Minecraft checks.
     */
    @Override public boolean isInvulnerableTo(DamageSource source) { return super.isInvulnerableTo(source) || abilities.f_35934_; }
    // The client moves a player; the server only keeps what it is told.
    @Override public boolean isEffectiveAi() { return false; }

    // Forge's player tick events come before and after the tick. A sleeper is woken when the
    // sleeping-time check denies, or by default once it is day.
    @Override public void m_8119_() { // tick
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        if (m_5803_() && !m_9236_().f_46443_) {
            SleepingTimeCheckEvent check = new SleepingTimeCheckEvent(this, m_21257_());
            MinecraftForge.EVENT_BUS.post(check);
            if (check.getResult() == Event.Result.DENY || check.getResult() == Event.Result.DEFAULT && m_9236_().m_46461_()) m_6145_(false, true);
        }
        super.m_8119_();
        sleepCounter = m_5803_() ? Math.min(sleepCounter + 1, 100) : 0;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
    // Picks up the items it touches.
    @Override public void aiStep() {
        super.aiStep();
        if (m_9236_().f_46443_ || m_21224_() || m_5833_()) return;
        // Only item entities are collected here; Minecraft's player also picks up arrows and
        // experience orbs, and fires Forge's pickup event.
        for (ItemEntity item : m_9236_().m_6443_(ItemEntity.class, m_20191_().m_82377_(1.0, 0.5, 1.0), e -> e.m_6084_() && !e.m_32063_())) {
            if (m_36356_(item.m_32055_()) || item.m_32055_().m_41619_()) item.m_146870_();
        }
    }

    /**
     * Saves only the inventory, selected slot, sleep timer, abilities and food; Minecraft also
     * saves experience, score and the ender chest.
     */
    @Override protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        super.m_7380_(tag);
        tag.m_128365_("Inventory", inventory.save(new net.minecraft.nbt.ListTag()));
        tag.m_128405_("SelectedItemSlot", inventory.selected);
        tag.m_128405_("SleepTimer", sleepCounter);
        abilities.addSaveData(tag);
        foodData.addAdditionalSaveData(tag);
    }
    @Override protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        super.m_7378_(tag);
        inventory.load(tag.m_128437_("Inventory", 10));
        inventory.selected = tag.m_128451_("SelectedItemSlot");
        sleepCounter = tag.m_128451_("SleepTimer");
        abilities.loadSaveData(tag);
        foodData.readAdditionalSaveData(tag);
    }
}
