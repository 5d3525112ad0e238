package fr.elsaza.translatedlegacy.ornithe;

import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.elsaza.translatedlegacy.language.TranslationRecipient;
import fr.elsaza.translatedlegacy.ornithe.common.LanguagePackSource;
import fr.elsaza.translatedlegacy.ornithe.common.NetworkingHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.unmapped.C_99660737;

import org.junit.jupiter.api.Test;

/** The loader applied both mixin configs and ran both entrypoints. */
class LoaderTest {
    @Test
    void appliesTheMixinsAndRunsTheEntrypoints() throws Exception {
        Minecraft client = Host.start(Host.pack());

        // client-init: the language pack source; init: the server's ping, which the client notes.
        assertTrue(client.repository.sources.get(0) instanceof LanguagePackSource);
        client.connect();
        assertTrue(NetworkingHelper.serverSupportsUnicode);
        // A mixin from each config.
        assertTrue((Object) new C_99660737() instanceof TranslationRecipient);
        assertTrue(client.textRenderer.m_09235706("a") != 6);
    }
}
