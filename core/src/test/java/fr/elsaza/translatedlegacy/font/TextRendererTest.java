/*
 * Drives the real layout and drawing against a game built in memory. That game renders every glyph
 * page as a PNG except page 4E, and logs batches, quads and decorations. Each test starts with a
 * reload, which empties the page cache. The quads and events records are not cleared between draws
 * unless a test does it. Setting runs replaces parsing, so a test can supply styled runs whatever
 * text it draws.
 */
package fr.elsaza.translatedlegacy.font;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.elsaza.translatedlegacy.font.api.GameProvider;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

/** Through TextRenderer, GlyphContainer, GlyphRenderer and GlyphPage, with a game made here. */
class TextRendererTest {
    /** Quads as {x, y, u0, red}; batches and decorations as "[", "q", "]" and "d". */
    private final List<float[]> quads = new ArrayList<>();
    private final StringBuilder events = new StringBuilder();
    /**
     * Null until a test sets it, so by default the whole text is one run with no style.
     */
    private List<TextInfo> runs;

    private final GameProvider game = new GameProvider() {
        public boolean anaglyph3d() {
            return false;
        }

        public List<TextInfo> parseText(String text) {
            return runs != null ? runs : Collections.singletonList(new TextInfo(text, null));
        }

        public void draw(int x, int y, int width, int height, float u0, float v0, float u1, float v1,
                         float blitOffset, boolean italic) {
        }

        public void beginGlyphBatch() {
            events.append('[');
        }

        public void drawBatchedQuad(float x, float y, float width, float height, float u0, float v0, float u1,
                                    float v1, float blitOffset, boolean italic) {
            events.append('q');
            // Logs the red part of the colour current when the quad is queued, which is how the
            // shadow's darker colour is checked.
            quads.add(new float[]{x, y, u0, GL11.color[0]});
        }

        public void endGlyphBatch() {
            events.append(']');
        }

        public void doDecorations(int posX, int posY, float charWidth, float charHeight, boolean strikethrough,
                                  boolean underline) {
            events.append('d');
        }

        /** 8-pixel cells; the glyph of c fills its first c % 4 + 1 columns, the space none; no page 4E. */
        public InputStream getResource(String path) throws IOException {
            // A missing page makes GlyphPage.load return null, so characters from it are dropped
            // from layout.
            if (path.endsWith("4E.png")) {
                throw new FileNotFoundException(path);
            }
            BufferedImage image = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB);
            for (int index = 0; index < 256; index++) {
                // Index 97 ('a') fills 97 % 4 + 1 = 2 columns, giving a width of 3, and 'b' fills
                // 3, giving 4. The space stays empty and so advances 8 / 2 = 4.
                for (int column = 0; index != ' ' && column <= index % 4; column++) {
                    image.setRGB(index % 16 * 8 + column, index / 16 * 8, 0xFFFFFFFF);
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(image, "png", bytes);
            return new ByteArrayInputStream(bytes.toByteArray());
        }
    };

    @BeforeEach
    void reload() {
        TextRenderer.reload(game);
    }

    @Test
    void measuresFromGlyphWidths() {
        // 'a' fills 2 columns and 'b' 3, each plus one of spacing; the space advances half a cell.
        assertEquals(7, TextRenderer.getTextWidth("ab"));
        assertEquals(4, TextRenderer.getTextWidth(" "));
        // U+4E00 is on the missing page, so it adds nothing and the width stays 3 + 4.
        assertEquals(7, TextRenderer.getTextWidth("a\u4E00b"));
        // No containers, so the height falls back to 8.
        assertEquals(8, TextRenderer.getTextHeight(""));
    }

    @Test
    void drawsRightToLeftRunsInVisualOrder() {
        // Alef is cell 0xD0 of page 05, filling 1 column for a width of 2. Bet is cell 0xD1,
        // filling 2 columns for a width of 3. Drawn right to left after 'a', bet goes at 3 and
        // alef at 3 + 3.
        TextRenderer.draw("a\u05D0\u05D1", 0, 0, 0xFFFFFF, false);

        // 'a' first, then bet (cell 1 of its page) before alef (cell 0).
        assertEquals(3, quads.size());
        assertEquals(Arrays.asList(0F, 3F, 6F), Arrays.asList(quads.get(0)[0], quads.get(1)[0], quads.get(2)[0]));
        // Cell 0xD1 sits in grid column 1, so its u0 is 8 / 128.
        assertEquals(8 / 128F, quads.get(1)[2]);
        assertEquals(0F, quads.get(2)[2]);
    }

    @Test
    void setsCombiningMarksOverTheirBase() {
        assertEquals(TextRenderer.getTextWidth("a"), TextRenderer.getTextWidth("a\u0301"));

        // The mark's shift is -(3 + 3) / 2 = -3 with no advance, so it lands back at 0, where 'a'
        // starts.
        TextRenderer.draw("a\u0301", 0, 0, 0xFFFFFF, false);
        // U+0301 fills 2 columns: 3 wide, centred over the 3-wide 'a'.
        assertEquals(0F, quads.get(1)[0]);
    }

    @Test
    void drawsTheShadowFirstOneUnitOffAndDarker() {
        assertEquals(8, TextRenderer.draw("a", 10, 20, 0xFFFFFF, true));

        assertEquals(2, quads.size());
        // (0xFFFFFF & 0xFCFCFC) >> 2 is 0x3F3F3F, so the shadow's red is 63 / 255.
        assertEquals(Arrays.asList(11F, 21F, 63 / 255F), Arrays.asList(quads.get(0)[0], quads.get(0)[1], quads.get(0)[3]));
        assertEquals(Arrays.asList(10F, 20F, 1F), Arrays.asList(quads.get(1)[0], quads.get(1)[1], quads.get(1)[3]));
    }

    @Test
    void batchesPerTextureAndDecoratesOutsideBatches() {
        // "ab" comes from page 00 and U+0100 from page 01, so a second texture opens a second
        // batch.
        TextRenderer.draw("ab\u0100", 0, 0, 0xFFFFFF, false);
        assertEquals("[qq][q]", events.toString());

        Style underlined = new Style();
        underlined.underline = true;
        runs = Collections.singletonList(new TextInfo("ab", underlined));
        events.setLength(0);
        TextRenderer.draw("", 0, 0, 0xFFFFFF, false);
        // With underline, each glyph gets its own batch followed by a decoration call.
        assertEquals("[q]d[q]d", events.toString());
        // The three quads from the first draw are still in the list.
        assertTrue(quads.size() > 3);
    }
}
