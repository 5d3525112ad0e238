/*
 * Stand-in for Minecraft's text renderer. Its own methods record the lines they draw and measure
 * 6 units a character and 8 a line.
 */
package net.minecraft.unmapped;

import java.util.ArrayList;
import java.util.List;

public class C_23014920 {
    public final List<String> drawn = new ArrayList<>();

    public C_23014920(C_76792751 options, String texturePath, C_82920792 textureManager) {
    }

    public void m_83960853(String text, int x, int y, int color, boolean shadow) {
        drawn.add(text);
    }

    public int m_09235706(String text) {
        return text.length() * 6;
    }

    public void m_36373778(String text, int x, int y, int lineWidth, int color, boolean shadow) {
        for (String line : text.split("\n")) {
            m_83960853(line, x, y, color, shadow);
            y += 8;
        }
    }

    public int m_71113921(String text, int lineWidth) {
        return text.split("\n").length * 8;
    }
}
