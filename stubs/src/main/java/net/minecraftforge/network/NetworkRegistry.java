// Plain stand-in for the real net.minecraftforge.network.NetworkRegistry.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final List<SimpleChannel> CHANNELS = new ArrayList<>();
    public static final String ABSENT = "ABSENT";             // the version seen when the peer lacks the channel
    public static final String ACCEPTVANILLA = "ACCEPTVANILLA"; // the version seen when the peer is vanilla

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        SimpleChannel channel = new SimpleChannel(name, networkProtocolVersion, clientAcceptedVersions, serverAcceptedVersions);
        CHANNELS.add(channel);
        return channel;
    }

    // Every channel made, so a connection can learn which ones its peer has.
    public static List<SimpleChannel> channels() { return List.copyOf(CHANNELS); }
}
