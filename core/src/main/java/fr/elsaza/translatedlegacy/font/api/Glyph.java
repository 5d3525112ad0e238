/*
 * One character's image: its size in source pixels and the provider it comes from. drawBatched
 * queues the source-pixel range [fromX, toX) of it as one quad with that range's UVs.
 */
package fr.elsaza.translatedlegacy.font.api;

import fr.elsaza.translatedlegacy.font.NativeTexture;

public interface Glyph {
    char getChar();

    int getWidth();

    int getHeight();

    GlyphProvider getProvider();

    void drawBatched(GameProvider javaFrontend, NativeTexture texture, int fromX, int toX, float x, float y,
                     float width, float height, int blitOffset, boolean italic);
}
