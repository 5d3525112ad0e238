/*
 * Declares one method for narrowing an entry list by a text query string.
 */
package fr.elsaza.translatedlegacy.language;

public interface FilterableEntryList {
    void tl$filter(String query);
}
