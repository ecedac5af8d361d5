// Plain stand-in for the real net.minecraft.world.entity.ai.attributes.DefaultAttributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;

// The attribute set of every living entity type: the game's own (the plain set of its kind), plus
// those a mod puts in through EntityAttributeCreationEvent (put).
public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        for (EntityType<? extends LivingEntity> type : List.of(EntityType.f_20479_, EntityType.f_20554_, EntityType.f_20558_, EntityType.f_20566_, EntityType.f_20524_, EntityType.f_20501_)) put(type, Monster.m_33035_().m_22265_());
        for (EntityType<? extends LivingEntity> type : List.of(EntityType.f_20557_, EntityType.f_20457_, EntityType.f_20492_, EntityType.f_20494_, EntityType.f_20499_)) put(type, Mob.m_21552_().m_22265_());
        put(EntityType.PLAYER, LivingEntity.createLivingAttributes().add(Attributes.f_22281_).m_22265_());
    }

    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) { return SUPPLIERS.get(type); }
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
}
