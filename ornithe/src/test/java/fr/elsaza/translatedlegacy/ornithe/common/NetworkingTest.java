/*
 * Tests the language handshake and the server-sent translations over the client's connection to
 * its integrated server. `startInFrench` sets fr_FR, and `connect` creates a `ServerPlayer` and
 * fires PLAY_READY. The player's handler is then expected to report fr_FR through
 * `TranslationRecipient`. `translate` sends a `TRANSLATE_ID` payload aimed at a packet id. The
 * next packet of that id to read its text from a stream must show the translated text instead, and
 * only once. Packets of other ids keep their own text.
 */
package fr.elsaza.translatedlegacy.ornithe.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.elsaza.translatedlegacy.language.TranslationRecipient;
import fr.elsaza.translatedlegacy.ornithe.Host;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.server.ServerPlayer;
import net.minecraft.unmapped.C_37565076;
import net.minecraft.unmapped.C_47185453;
import net.minecraft.unmapped.C_67358769;
import net.ornithemc.osl.localization.impl.Localization;
import net.ornithemc.osl.networking.api.PacketBuffer;
import net.ornithemc.osl.networking.api.PacketBuffers;
import net.ornithemc.osl.networking.api.server.ServerPlayNetworking;

import org.junit.jupiter.api.Test;

/**
 * The language handshake and server-sent translations over the connection between the client and its
 * integrated server.
 */
class NetworkingTest {
    /**
     * The French file gives chat.hello with a `%s` for the argument sent below.
     */
    private static Minecraft startInFrench() throws Exception {
        Minecraft client = Host.start(Host.pack(
                "pack.mcmeta", "{\"language\": {\"fr_FR\": {\"name\": \"Français\", \"region\": \"France\"}}}",
                "assets/minecraft/lang/fr_FR.lang", "chat.hello=Bonjour %s"));
        Localization.setLanguage(Localization.getLanguageManager().getLanguage("fr_FR"));
        return client;
    }

    /**
     * The cast goes through Object because `C_99660737` doesn't implement `TranslationRecipient`
     * in source. The test expects it to do so at run time.
     */
    private static TranslationRecipient recipient(ServerPlayer player) {
        return (TranslationRecipient) (Object) player.networkHandler;
    }

    @Test
    void tellsTheServerTheClientsLanguage() throws Exception {
        Minecraft client = startInFrench();
        // A player that never connected has no language and no pretranslation.
        assertFalse(recipient(new ServerPlayer()).tl$pretranslate());
        assertNull(recipient(new ServerPlayer()).tl$getLanguage());

        // The handshake is expected to finish within `connect`, so the assertions that follow need
        // no waiting.
        ServerPlayer player = client.connect();
        assertTrue(NetworkingHelper.serverSupportsUnicode);
        assertEquals("fr_FR", recipient(player).tl$getLanguage());
        assertTrue(recipient(player).tl$pretranslate());
    }

    /**
     * The payload holds the target packet id, then the number of components, then each component
     * as a JSON string. Here the count 2 matches the two strings written.
     */
    private static void translate(ServerPlayer player, int packetId) {
        PacketBuffer buffer = PacketBuffers.make();
        buffer.writeInt(packetId);
        buffer.writeInt(2);
        // The expected result "§cBonjour Steve" shows the argument put into `%s` and red written
        // as the §c code before the text.
        buffer.writeString("{\"translate\": \"chat.hello\", \"with\": [\"Steve\"], \"color\": \"red\"}");
        buffer.writeString("{\"text\": \"second\"}");
        ServerPlayNetworking.send(player, NetworkingHelper.TRANSLATE_ID, buffer);
    }

    /**
     * This writes "own" in DataOutputStream's modified UTF-8, the form `readUTF` in each packet's
     * `m_13296744` expects.
     */
    private static DataInputStream own() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new DataOutputStream(bytes).writeUTF("own");
        return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    }

    @Test
    void showsServerSentTranslationsOnce() throws Exception {
        ServerPlayer player = startInFrench().connect();
        C_47185453 chat = new C_47185453();
        C_67358769 disconnect = new C_67358769();
        C_37565076 container = new C_37565076();

        translate(player, 3);
        // This translation targets id 3, so the disconnect packet (id 255) read first keeps its
        // own text.
        disconnect.m_13296744(own());
        assertEquals("own", disconnect.f_10735198);
        chat.m_13296744(own());
        assertEquals("§cBonjour Steve", chat.f_07603144);
        // The translation was used up by the first chat read, so this second read gets the
        // stream's text.
        chat.m_13296744(own());
        assertEquals("own", chat.f_07603144);

        // The same check for the disconnect packet's id, 255, and then below for id 100.
        translate(player, 255);
        disconnect.m_13296744(own());
        assertEquals("§cBonjour Steve", disconnect.f_10735198);
        translate(player, 100);
        container.m_13296744(own());
        assertEquals("§cBonjour Steve", container.f_04464545);
    }
}
