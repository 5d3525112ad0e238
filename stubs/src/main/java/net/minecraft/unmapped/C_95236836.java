/*
 * Stand-in for the achievement list of b1.4 versions, which names an achievement in its static
 * init.
 */
package net.minecraft.unmapped;

public class C_95236836 {
    public static final String OPEN_INVENTORY = C_76536438.m_79832914("achievement.openInventory");
}
