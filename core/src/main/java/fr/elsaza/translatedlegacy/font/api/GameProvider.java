/*
 * The services the font renderer takes from the game: the anaglyph option, § code parsing into
 * styled runs, quad drawing (single or batched), decoration lines and resource reading.
 */
package fr.elsaza.translatedlegacy.font.api;

import fr.elsaza.translatedlegacy.font.TextInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public interface GameProvider {
    boolean anaglyph3d();

    List<TextInfo> parseText(String text);

    void draw(int x, int y, int width, int height, float u0, float v0, float u1, float v1, float blitOffset,
              boolean italic);

    void beginGlyphBatch();

    void drawBatchedQuad(float x, float y, float width, float height, float u0, float v0, float u1, float v1,
                         float blitOffset, boolean italic);

    void endGlyphBatch();

    void doDecorations(int posX, int posY, float charWidth, float charHeight, boolean strikethroughStyle,
                       boolean underlineStyle);

    InputStream getResource(String path) throws IOException;
}
