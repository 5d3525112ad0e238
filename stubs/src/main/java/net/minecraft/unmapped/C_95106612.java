/*
 * Stand-in for Minecraft's stat list: a stat made in its static init, and its four methods that
 * name the stats of a block or item.
 */
package net.minecraft.unmapped;

public class C_95106612 {
    public static final C_62649600 START_GAME = new C_62649600(C_76536438.m_79832914("stat.startGame"));

    public static C_62649600 m_49738346(String block) {
        return new C_62649600(C_76536438.m_00994426("stat.mineBlock", block));
    }

    public static C_62649600 m_10921243(String item) {
        return new C_62649600(C_76536438.m_00994426("stat.craftItem", item));
    }

    public static C_62649600 m_83660087(String item) {
        return new C_62649600(C_76536438.m_00994426("stat.useItem", item));
    }

    public static C_62649600 m_32388534(String item) {
        return new C_62649600(C_76536438.m_00994426("stat.breakItem", item));
    }
}
