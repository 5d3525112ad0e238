/*
 * Stand-in for the general stats list of Minecraft's stats screen: m_41486279 gives the name a
 * row shows.
 */
package net.minecraft.unmapped;

public class C_12979938 {
    public String m_41486279(C_62649600 stat) {
        return stat.f_88525248;
    }
}
