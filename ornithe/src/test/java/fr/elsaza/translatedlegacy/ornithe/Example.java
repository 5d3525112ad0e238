package fr.elsaza.translatedlegacy.ornithe;

import net.minecraft.client.Minecraft;
import net.minecraft.unmapped.C_23014920;
import net.minecraft.unmapped.C_96603444;

/**
 * Starts the stand-in client with the mod and a pack holding a glyph page, then draws and
 * measures one line through the game's text renderer.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Minecraft client = Host.start(Host.pack());
        C_23014920 renderer = client.textRenderer;
        String line = "§lTranslated§r §cLegacy";

        renderer.m_83960853(line, 10, 10, 0xFFFFFF, true);
        System.out.printf("\"%s\": width %d, height %d, %d quads drawn%n", line, renderer.m_09235706(line),
                renderer.m_71113921(line, 200), C_96603444.f_99414865.drawn.size() / 4);
    }
}
