/*
 * Stand-in for OSL's server play networking over the in-process connection to the one client:
 * listeners per channel get the player's network handler and the payload (a PacketBuffer).
 */
package net.ornithemc.osl.networking.api.server;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.server.ServerPlayer;
import net.minecraft.unmapped.C_99660737;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;
import net.ornithemc.osl.networking.api.ChannelRegistry;
import net.ornithemc.osl.networking.api.PacketBuffer;
import net.ornithemc.osl.networking.api.PacketBuffers;
import net.ornithemc.osl.networking.api.client.ClientPlayNetworking;

public class ServerPlayNetworking {
    private static final Map<NamespacedIdentifier, BiConsumer<Context, Object>> LISTENERS = new HashMap<>();

    public interface Context {
        C_99660737 networkHandler();
    }

    public static void registerListener(NamespacedIdentifier channel, BiConsumer<Context, Object> listener) {
        LISTENERS.put(channel, listener);
    }

    /**
     * The player argument is not used in this stub: the payload goes straight to the client
     * listeners in this process, whereas OSL sends it over that player's own connection.
     */
    public static void send(ServerPlayer player, NamespacedIdentifier channel, PacketBuffer buffer) {
        ChannelRegistry.check(channel, true);
        ClientPlayNetworking.receive(channel, buffer.toByteArray());
    }

    public static void receive(ServerPlayer player, NamespacedIdentifier channel, byte[] payload) {
        BiConsumer<Context, Object> listener = LISTENERS.get(channel);
        if (listener != null) {
            listener.accept(() -> player.networkHandler, PacketBuffers.wrap(payload));
        }
    }
}
