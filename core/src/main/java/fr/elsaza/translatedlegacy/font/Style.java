/*
 * The look of a run of text. A null color keeps the color passed to the renderer; italic,
 * underline and strikethrough are off when null.
 */
package fr.elsaza.translatedlegacy.font;

public class Style {
    public Color color;
    public boolean bold;
    public Boolean italic;
    public Boolean underline;
    public Boolean strikethrough;

    /**
     * An RGB color, each part from 0 to 1.
     */
    public static class Color {
        public final float r;
        public final float g;
        public final float b;

        public Color(int rgb) {
            r = (rgb >> 16 & 255) / 255.0F;
            g = (rgb >> 8 & 255) / 255.0F;
            b = (rgb & 255) / 255.0F;
        }
    }
}
