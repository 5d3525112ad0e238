/*
 * Sets up the client side of the protocol. A ping from the server marks it as having the mod and
 * is answered on the update channel with the client's language code. A translate payload carries
 * a packet id, a count and that many JSON text components, which wait in
 * NetworkingHelper.packetTranslations for the next packet of that id.
 */
package fr.elsaza.translatedlegacy.ornithe.common;

import net.ornithemc.osl.localization.api.L10n;
import net.ornithemc.osl.networking.api.PacketBuffer;
import net.ornithemc.osl.networking.api.PacketBuffers;
import net.ornithemc.osl.networking.api.client.ClientPlayNetworking;
import net.ornithemc.osl.text.api.TextComponent;

public class ClientNetworking {
    public static void init() {
        NetworkingHelper.init();

        ClientPlayNetworking.registerListener(NetworkingHelper.PING_ID, (client, data) -> {
            NetworkingHelper.serverSupportsUnicode = true;
            PacketBuffer buffer = PacketBuffers.make();
            buffer.writeString(L10n.getLanguage().code());
            ClientPlayNetworking.send(NetworkingHelper.UPDATE_ID, buffer);
        });

        ClientPlayNetworking.registerListener(NetworkingHelper.TRANSLATE_ID, (client, data) -> {
            PacketBuffer buffer = (PacketBuffer) data;
            int packetId = buffer.readInt();
            TextComponent[] components = new TextComponent[buffer.readInt()];
            for (int index = 0; index < components.length; index++) {
                components[index] = TextComponent.fromJson(buffer.readString());
            }
            NetworkingHelper.packetTranslations.put(packetId, components);
        });
    }
}
