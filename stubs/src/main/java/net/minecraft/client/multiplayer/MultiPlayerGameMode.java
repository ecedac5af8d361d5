// Plain stand-in for the real net.minecraft.client.multiplayer.MultiPlayerGameMode.
package net.minecraft.client.multiplayer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// The local player's actions: each is sent to the server, which does it for its player, and done at once on the client.
public class MultiPlayerGameMode {
    private final ClientPacketListener connection;

    public MultiPlayerGameMode(ClientPacketListener connection) { this.connection = connection; }

    public InteractionResult m_233721_(Player player, InteractionHand hand) { // useItem
        connection.send(p -> use(p, hand));
        return use(player, hand);
    }

    // The item in hand is used; what the use hands back takes its place.
    private static InteractionResult use(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (stack.m_41619_()) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(player.m_9236_(), player, hand);
        if (result.getObject() != stack || result.getObject().m_41619_()) player.m_21008_(hand, result.getObject());
        return result.getResult();
    }
}
