/*
 * A page of 256 Unicode characters drawn as a 16x16 grid in /font/glyph_XX.png, XX being the
 * page's high byte in hex. A glyph spans its non-empty pixel columns plus one column of spacing; a
 * blank one, such as the space, still advances half a cell. Cells are scaled to 8 units high.
 */
package fr.elsaza.translatedlegacy.font;

import fr.elsaza.translatedlegacy.font.api.GameProvider;
import fr.elsaza.translatedlegacy.font.api.Glyph;
import fr.elsaza.translatedlegacy.font.api.GlyphProvider;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Measures the page once, at construction, into one shared texture and 256 glyphs; every later
 * call only reads them.
 */
public class GlyphPage implements GlyphProvider {
    private final int imageWidth;
    private final int imageHeight;
    private final int cellHeight;
    private final NativeTexture texture;
    private final PageGlyph[] glyphs = new PageGlyph[256];

    private GlyphPage(int page, BufferedImage image) {
        imageWidth = image.getWidth();
        imageHeight = image.getHeight();
        // Each cell is a sixteenth of the image each way, so a 128-pixel-square page has 8-pixel
        // cells.
        int cellWidth = imageWidth / 16;
        cellHeight = imageHeight / 16;
        int[] pixels = image.getRGB(0, 0, imageWidth, imageHeight, null, 0, imageWidth);
        texture = new NativeTexture(imageWidth, imageHeight, pixels);

        for (int index = 0; index < 256; index++) {
            int cellX = index % 16 * cellWidth;
            int cellY = index / 16 * cellHeight;
            int left = -1;
            int right = -1;
            // Goes column by column. A column counts as filled at its first pixel with non-zero
            // alpha, and the break ends only that column's row loop. So left ends as the first
            // filled column and right as the last.
            for (int column = 0; column < cellWidth; column++) {
                for (int row = 0; row < cellHeight; row++) {
                    if (pixels[(cellY + row) * imageWidth + cellX + column] >>> 24 != 0) {
                        left = left < 0 ? column : left;
                        right = column;
                        break;
                    }
                }
            }
            // The filled span plus one spacing column, capped at the cell's edge. In an 8-pixel
            // cell, columns 0 to 1 give 3, columns 0 to 7 give min(9, 8) = 8, and an empty cell
            // gives 4.
            int width = left < 0 ? cellWidth / 2 : Math.min(right - left + 2, cellWidth - left);
            // The page number becomes the high byte and the cell the low byte. An empty cell keeps
            // sourceX at its cell's left edge.
            glyphs[index] = new PageGlyph((char) (page << 8 | index), cellX + Math.max(left, 0), cellY, width);
        }
    }

    /**
     * Reads the page through the game's resources, or gives null when it can't be read.
     */
    public static GlyphPage load(GameProvider game, int page) {
        // %02X writes two upper-case hex digits, so page 5 reads /font/glyph_05.png.
        try (InputStream stream = game.getResource(String.format("/font/glyph_%02X.png", page))) {
            BufferedImage image = ImageIO.read(stream);
            // ImageIO.read gives null when no reader knows the format. TextRenderer caches that
            // null, as it does for an IOException, so the page is not tried again until reload.
            return image == null ? null : new GlyphPage(page, image);
        } catch (IOException e) {
            return null;
        }
    }

    public Glyph getGlyph(char c) {
        // Only the low byte is used, so the caller must already have picked this page from the
        // high byte, as TextRenderer.getGlyph does with c >> 8.
        return glyphs[c & 255];
    }

    @Override
    public float scalingFactor() {
        // Turns source pixels into units: 8-pixel cells give 1 and 16-pixel cells give 0.5.
        return 8.0F / cellHeight;
    }

    @Override
    public NativeTexture getTexture(Glyph glyph) {
        return texture;
    }

    @Override
    public void draw(Glyph glyph, GameProvider javaFrontend, int x, int y, int width, int height, int blitOffset,
                     boolean italic) {
        PageGlyph pageGlyph = (PageGlyph) glyph;
        texture.bind();
        // The quad covers only the glyph's own columns, from u(0) to u(width), and the full cell
        // height.
        javaFrontend.draw(x, y, width, height, pageGlyph.u(0), pageGlyph.v0(), pageGlyph.u(pageGlyph.width),
                pageGlyph.v1(), blitOffset, italic);
    }

    @Override
    public void drawBatched(Glyph glyph, GameProvider javaFrontend, float x, int y, int width, int height,
                            int blitOffset, boolean italic) {
        glyph.drawBatched(javaFrontend, texture, 0, glyph.getWidth(), x, y, width, height, blitOffset, italic);
    }

    private class PageGlyph implements Glyph {
        private final char c;
        private final int sourceX;
        private final int sourceY;
        private final int width;

        PageGlyph(char c, int sourceX, int sourceY, int width) {
            this.c = c;
            this.sourceX = sourceX;
            this.sourceY = sourceY;
            this.width = width;
        }

        /**
         * Offsets count from the glyph's first filled column. With sourceX 8 and a 128-wide image,
         * pixel 3 gives 11 / 128.
         */
        float u(int pixel) {
            return (float) (sourceX + pixel) / imageWidth;
        }

        float v0() {
            return (float) sourceY / imageHeight;
        }

        float v1() {
            return (float) (sourceY + cellHeight) / imageHeight;
        }

        @Override
        public char getChar() {
            return c;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return cellHeight;
        }

        @Override
        public GlyphProvider getProvider() {
            return GlyphPage.this;
        }

        @Override
        public void drawBatched(GameProvider javaFrontend, NativeTexture texture, int fromX, int toX, float x, float y,
                                float width, float height, int blitOffset, boolean italic) {
            // Position and size pass through unchanged. Only fromX and toX choose which source
            // columns are sampled.
            javaFrontend.drawBatchedQuad(x, y, width, height, u(fromX), v0(), u(toX), v1(), blitOffset, italic);
        }
    }
}
