/*
 * Stand-in for Minecraft's screen: it holds its client, size, text renderer and buttons; a click
 * on a button hands it to m_30778170.
 */
package net.minecraft.unmapped;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class C_85740840 {
    public Minecraft f_78495264;
    public int f_05230747;
    public int f_07021018;
    public C_23014920 f_11884601;
    public List<Object> f_78519977 = new ArrayList<>();

    public void init(Minecraft client, int width, int height) {
        f_78495264 = client;
        f_05230747 = width;
        f_07021018 = height;
        f_11884601 = client.textRenderer;
        f_78519977.clear();
        m_41805697();
    }

    public void m_41805697() {
    }

    /**
     * The game's mouse handling: a press of the left button at x, y.
     */
    public void mouseClicked(int x, int y) {
        m_23755539(x, y, 0);
    }

    protected void m_30778170(C_85125467 button) {
    }

    protected void m_23755539(int mouseX, int mouseY, int button) {
        for (Object object : new ArrayList<>(f_78519977)) {
            C_85125467 widget = (C_85125467) object;
            if (mouseX >= widget.x && mouseY >= widget.y && mouseX < widget.x + widget.width
                    && mouseY < widget.y + 20) {
                m_30778170(widget);
            }
        }
    }

    protected void m_47537840(int mouseX, int mouseY, int button) {
    }

    public void m_93956703(int mouseX, int mouseY, float partialTicks) {
    }

    public void m_50067982(C_23014920 textRenderer, String text, int x, int y, int color) {
        textRenderer.m_83960853(text, x - textRenderer.m_09235706(text) / 2, y, color, true);
    }

    public void m_34695786() {
    }
}
