/*
 * Declares a settable and readable language string plus a boolean pretranslate query.
 */
package fr.elsaza.translatedlegacy.language;

public interface TranslationRecipient {
    void tl$setLanguage(String language);
    String tl$getLanguage();
    boolean tl$pretranslate();
}
