/*
 * Adapts one Glyph into a RenderableItem whose size is the glyph's dimensions times its provider's
 * scaling factor. Whole glyphs are drawn through the provider. A source-pixel range [fromX, toX)
 * is drawn through the glyph itself, which shows only that slice. offsetX moves the image without
 * changing the advance used for layout, and setAdvance replaces that advance. drawBatchedClipped
 * trims the image to a horizontal window: it does nothing outside the window, delegates to
 * drawBatched when the image is fully inside, and otherwise drops the cut texels.
 */
package fr.elsaza.translatedlegacy.font.renderable;

import fr.elsaza.translatedlegacy.font.NativeTexture;
import fr.elsaza.translatedlegacy.font.api.GameProvider;
import fr.elsaza.translatedlegacy.font.api.Glyph;

public class GlyphRenderer implements RenderableItem {
    public Glyph glyph;
    /**
     * Added at draw time. draw rounds the sum to an int, while the batched paths keep it
     * fractional.
     */
    private float offsetX = 0;
    private final int fromX; // source-px range for a substring of the glyph (-1 => whole)
    private final int toX;
    /**
     * Any non-negative value, zero included, replaces the natural width.
     */
    private int advance = -1; // advance override; -1 => natural glyph width

    public GlyphRenderer(Glyph glyph) {
        this(glyph, 0.0F, -1, -1);
    }

    public GlyphRenderer(Glyph glyph, float offsetX) {
        this(glyph, offsetX, -1, -1);
    }

    public GlyphRenderer(Glyph glyph, float offsetX, int fromX, int toX) {
        this.glyph = glyph;
        this.offsetX = offsetX;
        this.fromX = fromX;
        this.toX = toX;
    }

    /**
     * Accumulates, so repeated shifts add up.
     */
    public void shift(float offsetX) {
        this.offsetX += offsetX;
    }

    public void setAdvance(int advance) {
        this.advance = advance;
    }

    @Override
    public void draw(GameProvider javaFrontend, int x, int y, int blitoffset, boolean italic) {
        glyph.getProvider().draw(
                glyph,
                javaFrontend,
                Math.round(x + offsetX),
                y,
                getGlyphWidth(),
                getHeight(),
                blitoffset,
                italic
        );
    }

    @Override
    public NativeTexture getTexture() {
        return glyph.getProvider().getTexture(glyph);
    }

    @Override
    public void drawBatched(GameProvider javaFrontend, int x, int y, int blitoffset, boolean italic) {
        // A negative fromX means the whole glyph, and toX is ignored.
        if (fromX < 0) {
            glyph.getProvider().drawBatched(
                    glyph,
                    javaFrontend,
                    x + offsetX,
                    y,
                    getGlyphWidth(),
                    getHeight(),
                    blitoffset,
                    italic
            );

            return;
        }

        // An empty or reversed range draws nothing.
        if (toX <= fromX) {
            return;
        }

        // Substring: draw only [fromX, toX) of the glyph.
        float scale = glyph.getProvider().scalingFactor();
        // Example: scale 2, range [3, 7) draws at x + offsetX + 6 with width 8.
        glyph.drawBatched(
                javaFrontend,
                getTexture(),
                fromX,
                toX,
                x + offsetX + fromX * scale,
                y,
                (toX - fromX) * scale,
                getHeight(),
                blitoffset,
                italic
        );
    }

    @Override
    public void drawBatchedClipped(GameProvider javaFrontend, int x, int y, int blitoffset,
                                   boolean italic, int minX, int maxX) {
        float scale = glyph.getProvider().scalingFactor();
        // The whole-glyph case is normalized to the range [0, glyph width).
        int from = fromX < 0 ? 0 : fromX;
        int to = fromX < 0 ? glyph.getWidth() : toX;

        if (to <= from) {
            return;
        }

        float left = x + offsetX + from * scale;
        // Whole glyphs use the truncated getGlyphWidth, so texelWidth can fall below scale.
        // Example: width 5, scale 1.5 gives right - left = 7 and texelWidth 1.4.
        float right = fromX < 0 ? left + getGlyphWidth() : left + (to - from) * scale;

        // Entirely outside the window: nothing to queue.
        if (right <= minX || left >= maxX) {
            return;
        }

        // Entirely inside: avoid subdividing the UVs below.
        if (left >= minX && right <= maxX) {
            // Delegating keeps whole glyphs on the provider's drawing path.
            drawBatched(javaFrontend, x, y, blitoffset, italic);

            return;
        }

        // Straddling an edge: draw only the inside sub-range, trimming source
        // pixels on the clipped sides.
        float texelWidth = (right - left) / (to - from); // == scale for substrings

        int subFrom = from;
        int subTo = to;

        if (left < minX) {
            // ceil drops a partly hidden texel entirely. Example: left 10, minX 13, texelWidth 2
            // gives ceil(1.5) = 2 texels dropped, drawn from 14.
            subFrom += (int) Math.ceil((minX - left) / texelWidth);
        }

        if (right > maxX) {
            subTo -= (int) Math.ceil((right - maxX) / texelWidth);
        }

        // The window is narrower than one texel.
        if (subTo <= subFrom) {
            return;
        }

        // Snaps to the edge of the first kept texel, so the image is not stretched.
        float subLeft = left + (subFrom - from) * texelWidth;

        // Clipped glyphs, even whole ones, are drawn through the glyph with an explicit source
        // range.
        glyph.drawBatched(
                javaFrontend,
                getTexture(),
                subFrom,
                subTo,
                subLeft,
                y,
                (subTo - subFrom) * texelWidth,
                getHeight(),
                blitoffset,
                italic
        );
    }

    @Override
    public int getWidth() {
        return advance >= 0 ? advance : getGlyphWidth();
    }

    private int getGlyphWidth() {
        // The cast truncates. Example: 5 × 1.5 = 7.5 becomes 7.
        return (int) (glyph.getWidth() * glyph.getProvider().scalingFactor());
    }

    @Override
    public int getHeight() {
        // Truncated the same way as the width.
        return (int) (glyph.getHeight() * glyph.getProvider().scalingFactor());
    }

    @Override
    public String getVisualString() {
        return String.valueOf(glyph.getChar());
    }
}
