/*
 * Stand-in for Minecraft's game options: the anaglyph flag, and saving, which is counted.
 */
package net.minecraft.unmapped;

public class C_76792751 {
    public boolean f_20573908;
    public int saves;

    public void m_18664673() {
        saves++;
    }
}
