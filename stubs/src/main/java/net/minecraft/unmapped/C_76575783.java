/*
 * Stand-in for Minecraft's scrolling list widget: rows of a fixed height from the top; a click on a
 * row selects it.
 */
package net.minecraft.unmapped;

import java.util.List;

import net.minecraft.client.Minecraft;

public abstract class C_76575783 {
    private final int width;
    private final int top;
    private final int rowHeight;

    public C_76575783(Minecraft client, int width, int height, int top, int bottom, int rowHeight) {
        this.width = width;
        this.top = top;
        this.rowHeight = rowHeight;
    }

    /** Takes the screen's buttons and the ids of the scroll buttons, which this host doesn't have. */
    public void m_50092950(List<Object> buttons, int upId, int downId) {
    }

    public void m_40864930(C_85125467 button) {
    }

    public void m_60498464(int mouseX, int mouseY, float partialTicks) {
        m_73025081();
        for (int index = 0; index < m_87897431(); index++) {
            m_41486279(index, width / 2 - 110, top + 4 + index * rowHeight, rowHeight - 4, C_96603444.f_99414865);
        }
    }

    /**
     * The game's mouse handling: a press of the left button at x, y.
     */
    public void mouseClicked(int mouseX, int mouseY) {
        int index = (mouseY - top - 4) / rowHeight;
        if (mouseY >= top + 4 && index < m_87897431()) {
            m_07503748(index, false);
        }
    }

    protected abstract int m_87897431();

    protected abstract void m_07503748(int index, boolean doubleClick);

    protected abstract boolean m_62450030(int index);

    protected abstract int m_40144889();

    protected abstract void m_73025081();

    protected abstract void m_41486279(int index, int x, int y, int height, C_96603444 tessellator);
}
