/*
 * Stand-in for OSL's localization: the language manager, the current language and its locale,
 * which holds en_US with the current language over it.
 */
package net.ornithemc.osl.localization.impl;

import net.ornithemc.osl.localization.api.language.Language;
import net.ornithemc.osl.resource.loader.api.resource.manager.ResourceManager;

public class Localization {
    private static final LanguageManager LANGUAGES = new LanguageManager();
    private static Locale locale = new Locale();
    private static String code = "en_US";

    public static LanguageManager getLanguageManager() {
        return LANGUAGES;
    }

    public static Locale getLocale() {
        return locale;
    }

    /**
     * Null when the current language is not listed.
     */
    public static Language getLanguage() {
        return LANGUAGES.getLanguage(code);
    }

    public static void setLanguage(Language language) {
        code = language.code();
        reloadLocale();
    }

    public static void reload(ResourceManager resourceManager) {
        LANGUAGES.reload(resourceManager);
        reloadLocale();
    }

    public static void reloadLocale() {
        Locale next = new Locale();
        next.loadLanguage(ResourceManager.client(), "en_US");
        if (!code.equals("en_US")) {
            next.loadLanguage(ResourceManager.client(), code);
        }
        locale = next;
    }
}
