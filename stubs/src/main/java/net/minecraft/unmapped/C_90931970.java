/*
 * Stand-in for Minecraft's achievement: its name is translated when made, its description key is
 * kept and m_23753572 gives the description.
 */
package net.minecraft.unmapped;

public class C_90931970 extends C_62649600 {
    public String f_42666441;

    public C_90931970(int id, String key, int x, int y, C_88708284 icon, C_90931970 parent) {
        super(C_76536438.m_79832914("achievement." + key));
        this.f_42666441 = "achievement." + key + ".desc";
    }

    public String m_23753572() {
        return f_42666441;
    }
}
