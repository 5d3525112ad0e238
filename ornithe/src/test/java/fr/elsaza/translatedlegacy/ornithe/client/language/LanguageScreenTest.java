/*
 * Walks the options screen's language button through to the language screen and back. The test
 * opens the options screen through `m_52715402`, which sets `client.screen` and calls init at
 * 320×240. It clicks button 999 first with `f_89460239` false, which leaves the options screen
 * open, then with it true, which opens a `LanguageScreen`. On the language screen it draws the
 * rows, clicks the French row, checks that the language and the Done label change at once, and
 * presses Done. The options save counter on `f_58088711` must read 1 after the screen opens and 2
 * after Done.
 */
package fr.elsaza.translatedlegacy.ornithe.client.language;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.elsaza.translatedlegacy.ornithe.Host;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.unmapped.C_23014920;
import net.minecraft.unmapped.C_85125467;
import net.minecraft.unmapped.C_88528069;
import net.ornithemc.osl.localization.api.L10n;
import net.ornithemc.osl.localization.api.language.Language;
import net.ornithemc.osl.localization.impl.Localization;

import org.junit.jupiter.api.Test;

/** The options screen's language button and the language screen. */
class LanguageScreenTest {
    @Test
    void choosesALanguageFromTheOptionsScreen() throws Exception {
        // Three languages are declared. Only en_US has options.language, and each file has its own
        // gui.done, so the Done label shows which language is current.
        Minecraft client = Host.start(Host.pack(
                "pack.mcmeta", "{\"language\": {\"fr_FR\": {\"name\": \"Français\", \"region\": \"France\"},"
                        + " \"de_DE\": {\"name\": \"Deutsch\", \"region\": \"Deutschland\"}}}",
                "assets/minecraft/lang/en_US.lang", "options.language=Language...\ngui.done=Done",
                "assets/minecraft/lang/fr_FR.lang", "gui.done=Terminé",
                "assets/minecraft/lang/de_DE.lang", "gui.done=Fertig"));
        // English is set first so the button reads "Language..." and the English row starts
        // selected.
        Localization.setLanguage(Localization.getLanguageManager().getLanguage("en_US"));
        // A renderer with another font keeps the game's own drawing, which records the lines.
        client.textRenderer = new C_23014920(client.f_58088711, "/font/alternate.png", client.f_45465196);
        C_88528069 options = new C_88528069();
        client.m_52715402(options);

        // The test expects the language button to carry id 999 among the options screen's buttons.
        C_85125467 language = button(options.f_78519977, 999);
        assertEquals("Language...", language.f_35112386);
        language.f_89460239 = false;
        // With `f_89460239` false, the click must not open anything.
        options.mouseClicked(language.x, language.y);
        assertSame(options, client.screen);
        language.f_89460239 = true;
        options.mouseClicked(language.x, language.y);
        // Opening the language screen saves the options once.
        assertEquals(1, client.f_58088711.saves);
        LanguageScreen screen = (LanguageScreen) client.screen;
        // The parent is kept so that Done can return to this same options screen.
        assertSame(options, screen.parent);

        // Drawing the screen sends each row's "name (region)" label to the recording renderer.
        screen.m_93956703(0, 0, 0);
        assertTrue(client.textRenderer.drawn.containsAll(
                Arrays.asList("Deutsch (Deutschland)", "English (US)", "Français (France)")));
        // Rows are 20 high from 36, in the language manager's order.
        List<String> codes = Localization.getLanguageManager().getLanguages().stream().map(Language::code)
                .collect(Collectors.toList());
        // Row positions follow the manager's order, so indices are looked up rather than fixed.
        int english = codes.indexOf("en_US");
        int french = codes.indexOf("fr_FR");
        assertTrue(screen.list.m_62450030(english));
        // The list computes (y − 36) / 20 for the row index. For French at index 1, y = 61 and (61
        // − 36) / 20 = 1. The extra 5 pixels keep the click inside the row, and x 160 is the
        // middle of the 320-wide screen.
        screen.list.mouseClicked(160, 36 + french * 20 + 5);
        // A row click changes the language at once, before Done is pressed.
        assertEquals("fr_FR", L10n.getLanguage().code());
        assertTrue(screen.list.m_62450030(french) && !screen.list.m_62450030(english));
        // The Done button is fetched after the click, and its label must already be French.
        C_85125467 done = button(screen.f_78519977, 5);
        assertEquals("Terminé", done.f_35112386);

        // Done saves a second time and returns to the parent screen.
        screen.mouseClicked(done.x, done.y);
        assertEquals(2, client.f_58088711.saves);
        assertSame(options, client.screen);
    }

    /**
     * Each entry is cast to `C_85125467` and the first with a matching `f_92999450` is returned.
     * If no button matches, `get` throws and the test fails.
     */
    private static C_85125467 button(List<Object> buttons, int id) {
        return buttons.stream().map(C_85125467.class::cast).filter(button -> button.f_92999450 == id)
                .findFirst().get();
    }
}
