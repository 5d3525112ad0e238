/*
 * Stand-in for OSL's translation lookups in the current locale; a missing key gives the key.
 */
package net.ornithemc.osl.localization.api;

import net.ornithemc.osl.localization.api.language.Language;
import net.ornithemc.osl.localization.impl.Localization;

public class L10n {
    public static String get(String key) {
        return getOrDefault(key, key);
    }

    public static String getOrDefault(String key, String defaultValue) {
        return Localization.getLocale().translations.getOrDefault(key, defaultValue);
    }

    public static boolean has(String key) {
        return Localization.getLocale().translations.containsKey(key);
    }

    public static Language getLanguage() {
        return Localization.getLanguage();
    }
}
