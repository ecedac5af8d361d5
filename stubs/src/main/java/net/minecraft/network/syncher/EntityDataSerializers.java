// Plain stand-in for the real net.minecraft.network.syncher.EntityDataSerializers.
package net.minecraft.network.syncher;

import java.util.Optional;
import java.util.UUID;
import net.minecraft.network.FriendlyByteBuf;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = EntityDataSerializer.simple(FriendlyByteBuf::writeInt, FriendlyByteBuf::readInt); // INT
    public static final EntityDataSerializer<Boolean> f_135035_ = EntityDataSerializer.simple(FriendlyByteBuf::writeBoolean, FriendlyByteBuf::readBoolean); // BOOLEAN
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = EntityDataSerializer.simple( // OPTIONAL_UUID
            (buf, id) -> { buf.writeBoolean(id.isPresent()); id.ifPresent(buf::m_130077_); },
            buf -> buf.readBoolean() ? Optional.of(buf.m_130259_()) : Optional.empty());
}
