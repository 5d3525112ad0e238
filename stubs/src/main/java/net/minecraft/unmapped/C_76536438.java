/*
 * Stand-in for Minecraft's translation helper, through the current locale.
 */
package net.minecraft.unmapped;

import net.ornithemc.osl.localization.api.L10n;

public class C_76536438 {
    public static String m_79832914(String key) {
        return L10n.get(key);
    }

    public static String m_00994426(String key, Object... args) {
        return String.format(L10n.get(key), args);
    }
}
