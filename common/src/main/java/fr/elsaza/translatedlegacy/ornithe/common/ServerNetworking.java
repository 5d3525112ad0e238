/*
 * Sets up the server side of the protocol. It reads the client's chosen language string from the
 * update channel and stores it on that player's network handler. Once a play connection is ready,
 * it sends that player a one-byte ping.
 */
package fr.elsaza.translatedlegacy.ornithe.common;

import fr.elsaza.translatedlegacy.language.TranslationRecipient;

import net.minecraft.unmapped.C_99660737;
import net.ornithemc.osl.networking.api.PacketBuffer;
import net.ornithemc.osl.networking.api.PacketBuffers;
import net.ornithemc.osl.networking.api.server.ServerConnectionEvents;
import net.ornithemc.osl.networking.api.server.ServerPlayNetworking;

public class ServerNetworking {
    public static void init() {
        // Called first so the channel identifiers are registered before the listener and sender
        // below use them.
        NetworkingHelper.init();

        ServerPlayNetworking.registerListener(NetworkingHelper.UPDATE_ID, (context, data) -> {
            PacketBuffer buffer = (PacketBuffer) data;
            C_99660737 networkHandler = context.networkHandler();
            String language = buffer.readString();
            ((TranslationRecipient) networkHandler).tl$setLanguage(language);
        });

        ServerConnectionEvents.PLAY_READY.register(context -> {
            PacketBuffer buffer = PacketBuffers.make();
            buffer.writeByte(0);
            ServerPlayNetworking.send(context.player(), NetworkingHelper.PING_ID, buffer);
        });
    }
}
