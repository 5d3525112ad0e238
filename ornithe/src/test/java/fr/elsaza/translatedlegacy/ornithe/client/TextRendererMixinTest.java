package fr.elsaza.translatedlegacy.ornithe.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.elsaza.translatedlegacy.ornithe.Host;

import java.util.Arrays;
import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.unmapped.C_23014920;
import net.minecraft.unmapped.C_96603444;

import org.junit.jupiter.api.Test;

/** The game's text renderer draws and measures through the mod's renderer. */
class TextRendererMixinTest {
    @Test
    void routesTheDefaultFontToTheModsRenderer() throws Exception {
        Minecraft client = Host.start(Host.pack());
        C_23014920 renderer = client.textRenderer;
        int drawn = C_96603444.f_99414865.drawn.size();

        // 'a' is 3 wide and 'b' 4; the § code takes nothing, and widths leave out bold's extra pixel.
        assertEquals(7, renderer.m_09235706("§lab"));
        renderer.m_83960853("§cab", 5, 5, 0xFFFFFF, true);
        assertEquals(16, C_96603444.f_99414865.drawn.size() - drawn);
        assertEquals(6F, C_96603444.f_99414865.drawn.get(drawn)[0]);
        assertEquals(Collections.emptyList(), renderer.drawn);
        assertEquals(16, renderer.m_71113921("ab ab", 8));
        renderer.m_36373778("ab ab\n\nab", 0, 0, 8, 0xFFFFFF, false);
        // Two lines of two glyphs, an empty paragraph, then one line of two.
        assertEquals(6 * 4, C_96603444.f_99414865.drawn.size() - drawn - 16);
    }

    @Test
    void keepsTheGamesOwnMethodsForAnotherFont() throws Exception {
        Minecraft client = Host.start(Host.pack());
        C_23014920 renderer = new C_23014920(client.f_58088711, "/font/alternate.png", client.f_45465196);

        assertEquals(12, renderer.m_09235706("ab"));
        renderer.m_83960853("ab", 0, 0, 0xFFFFFF, false);
        renderer.m_36373778("c\nd", 0, 0, 100, 0xFFFFFF, false);
        assertEquals(Arrays.asList("ab", "c", "d"), renderer.drawn);
        assertEquals(16, renderer.m_71113921("c\nd", 100));
    }
}
