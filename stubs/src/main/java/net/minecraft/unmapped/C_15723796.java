/*
 * Stand-in for Minecraft's achievement toast: both methods give the name it shows.
 */
package net.minecraft.unmapped;

public class C_15723796 {
    public String m_25745051(C_90931970 achievement) {
        return achievement.f_88525248;
    }

    public String m_24905263(C_90931970 achievement) {
        return achievement.f_88525248;
    }
}
