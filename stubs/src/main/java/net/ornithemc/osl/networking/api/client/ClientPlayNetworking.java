/*
 * Stand-in for OSL's client play networking over the in-process connection to the integrated
 * server: listeners per channel get the client and the payload (a PacketBuffer).
 */
package net.ornithemc.osl.networking.api.client;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.ServerPlayer;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;
import net.ornithemc.osl.lifecycle.api.client.MinecraftInstance;
import net.ornithemc.osl.networking.api.ChannelRegistry;
import net.ornithemc.osl.networking.api.PacketBuffer;
import net.ornithemc.osl.networking.api.PacketBuffers;
import net.ornithemc.osl.networking.api.server.ServerPlayNetworking;

public class ClientPlayNetworking {
    private static final Map<NamespacedIdentifier, BiConsumer<Minecraft, Object>> LISTENERS = new HashMap<>();
    /** This client's player on the integrated server, once connected. */
    public static ServerPlayer server;

    public static void registerListener(NamespacedIdentifier channel, BiConsumer<Minecraft, Object> listener) {
        LISTENERS.put(channel, listener);
    }

    public static void send(NamespacedIdentifier channel, PacketBuffer buffer) {
        ChannelRegistry.check(channel, false);
        ServerPlayNetworking.receive(server, channel, buffer.toByteArray());
    }

    public static void receive(NamespacedIdentifier channel, byte[] payload) {
        BiConsumer<Minecraft, Object> listener = LISTENERS.get(channel);
        if (listener != null) {
            listener.accept(MinecraftInstance.get(), PacketBuffers.wrap(payload));
        }
    }
}
