/*
 * Looks up a translation under the newer key and falls back to the older key when the newer one is
 * absent.
 */
package fr.elsaza.translatedlegacy.ornithe.common;

import net.ornithemc.osl.localization.api.L10n;

public class TranslationHelper {
    public static String get(String translationKeyNew, String translationKeyOld) {
        if (L10n.has(translationKeyNew)) {
            return L10n.get(translationKeyNew);
        }
        return L10n.get(translationKeyOld);
    }
}
