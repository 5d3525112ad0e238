/*
 * A run of text, without its formatting codes, and the style it is drawn in.
 */
package fr.elsaza.translatedlegacy.font;

public class TextInfo {
    public final String text;
    public final Style style;

    public TextInfo(String text, Style style) {
        this.text = text;
        this.style = style;
    }
}
