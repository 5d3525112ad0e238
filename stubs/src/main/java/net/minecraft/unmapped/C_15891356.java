/*
 * Stand-in for Minecraft's achievements screen: m_91083575 gives the name it shows.
 */
package net.minecraft.unmapped;

public class C_15891356 {
    public String m_91083575(C_90931970 achievement) {
        return achievement.f_88525248;
    }
}
