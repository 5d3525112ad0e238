/*
 * A source of glyphs: how many units a source pixel takes, which texture holds a glyph, and how a
 * whole glyph is drawn, alone or inside an open batch.
 */
package fr.elsaza.translatedlegacy.font.api;

import fr.elsaza.translatedlegacy.font.NativeTexture;

public interface GlyphProvider {
    float scalingFactor();

    NativeTexture getTexture(Glyph glyph);

    void draw(Glyph glyph, GameProvider javaFrontend, int x, int y, int width, int height, int blitOffset,
              boolean italic);

    void drawBatched(Glyph glyph, GameProvider javaFrontend, float x, int y, int width, int height, int blitOffset,
                     boolean italic);
}
