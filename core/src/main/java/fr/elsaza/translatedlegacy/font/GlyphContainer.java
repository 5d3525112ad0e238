/*
 * Draws a sequence of renderable items as one styled run of text, left to right from a pen
 * position, and reports the run's total advance, tallest height and displayed characters. render
 * takes the tint from the packed ARGB argument, or from the style's color, and sets it once. It
 * then walks the items in order, binding each new texture and grouping consecutive draws that
 * share a texture between beginGlyphBatch and endGlyphBatch. Bold and decorations are applied per
 * item, and the window [minX, maxX) limits what is queued.
 */
package fr.elsaza.translatedlegacy.font;

import fr.elsaza.translatedlegacy.font.api.GameProvider;
import fr.elsaza.translatedlegacy.font.renderable.RenderableItem;

import java.util.List;
import java.util.stream.Collectors;

import org.lwjgl.opengl.GL11;

public class GlyphContainer {

    /**
     * Stored as passed, not copied, so later changes to the list show up in rendering and
     * measuring.
     */
    private final List<RenderableItem> renderables;
    /**
     * May be null, which disables the color override, bold, italic and decorations.
     */
    private final Style style;

    public GlyphContainer(List<RenderableItem> renderables, Style style) {
        this.renderables = renderables;
        this.style = style;
    }

    public void render(int x, int y, int color, int blitOffset, GameProvider javaFrontend,
                       boolean isShadow) {
        // A window spanning the whole int range, so nothing is ever clipped.
        render(x, y, color, blitOffset, javaFrontend, isShadow, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public void render(int x, int y, int color, int blitOffset, GameProvider javaFrontend,
                       boolean isShadow, int minX, int maxX) {
        int penX = x;
        // Example: 0x00FF8000 has a zero top byte, so alpha becomes 1.0, red 1.0, green 128/255 ≈
        // 0.50 and blue 0. A plain RGB color therefore draws opaque instead of invisible.
        float alpha = (color >> 24 & 255) / 255.0F;

        if (alpha == 0.0F) {
            alpha = 1.0F;
        }

        float red = (color >> 16 & 255) / 255.0F;
        float green = (color >> 8 & 255) / 255.0F;
        float blue = (color & 255) / 255.0F;

        // The style color replaces only RGB, and alpha still comes from the argument; on the
        // shadow pass it is darkened to a quarter.
        if (style != null && style.color != null) {
            red = style.color.r;
            green = style.color.g;
            blue = style.color.b;

            if (isShadow) {
                red /= 4.0F;
                green /= 4.0F;
                blue /= 4.0F;
            }
        }

        GL11.glColor4f(red, green, blue, alpha);

        // The flags are Boolean objects, so null counts as off.
        boolean decorated = style != null && (
                Boolean.TRUE.equals(style.strikethrough)
                        || Boolean.TRUE.equals(style.underline)
        );

        // Consecutive glyphs sharing a texture are drawn in one batch; a texture
        // change or a decoration ends the current batch.
        NativeTexture batchTexture = null;
        // True while a beginGlyphBatch is open without its matching endGlyphBatch; every exit path
        // must close it.
        boolean batching = false;

        for (RenderableItem renderable : renderables) {
            // Glyphs are laid out left to right, so nothing from here on is visible.
            if (penX >= maxX) {
                break;
            }

            int posY = y;
            int height = renderable.getHeight();
            // Items taller than a line stick out upward.
            if (height > 8) {
                // Example: height 12 gives posY = y - 3; heights up to 9 are not shifted.
                posY -= (height - 9);
            }

            renderable.beforeRender();

            NativeTexture texture = renderable.getTexture();
            boolean italic = style != null && Boolean.TRUE.equals(style.italic);

            // Items without a texture draw nothing but still advance the pen and can still be
            // decorated.
            if (texture != null) {
                // Textures are compared by identity, and binding happens only after the old batch
                // has ended.
                if (texture != batchTexture) {
                    if (batching) {
                        javaFrontend.endGlyphBatch();
                        batching = false;
                    }
                    texture.bind();
                    batchTexture = texture;
                }

                if (!batching) {
                    javaFrontend.beginGlyphBatch();
                    batching = true;
                }

                renderable.drawBatchedClipped(javaFrontend, penX, posY, blitOffset, italic,
                        minX, maxX);
            }

            int glyphWidth = renderable.getWidth();

            if (style != null) {
                if (style.bold) {
                    if (texture != null) {
                        renderable.drawBatchedClipped(javaFrontend, penX + 1, posY, blitOffset,
                                italic, minX, maxX);
                    }

                    // The second copy sits one pixel to the right, so the advance grows by one,
                    // but zero-width items stay zero.
                    if (glyphWidth > 0) {
                        glyphWidth++;
                    }
                }

                // Decorations span the full advance, so clip the run to the
                // window; runs fully outside it draw nothing.
                int runStart = Math.max(penX, minX);
                // Example: pen 95, advance 10, window [0, 100) gives a decoration from 95 that is
                // 5 wide.
                int runEnd = Math.min(penX + glyphWidth, maxX);

                if (decorated && runEnd > runStart) {
                    // Decorations are drawn outside any batch; batchTexture is kept, so the next
                    // glyph reopens a batch without rebinding.
                    if (batching) {
                        javaFrontend.endGlyphBatch();
                        batching = false;
                    }

                    // Uses the line y rather than the raised posY, with a fixed 9-pixel line
                    // height.
                    javaFrontend.doDecorations(
                            runStart,
                            y,
                            runEnd - runStart,
                            9.0F,
                            Boolean.TRUE.equals(style.strikethrough),
                            Boolean.TRUE.equals(style.underline)
                    );
                }
            }

            // The pen advances even for clipped items, so positions stay the same as unclipped
            // rendering.
            penX += glyphWidth;
        }

        if (batching) {
            javaFrontend.endGlyphBatch();
        }
    }

    public int getWidth() {
        // This is the sum of the items' advances, without the extra bold pixel that render adds.
        return renderables.stream().mapToInt(RenderableItem::getWidth).sum();
    }

    public int getHeight() {
        // An empty container reports the default line height of 8.
        return renderables.stream().mapToInt(RenderableItem::getHeight).max().orElse(8);
    }

    public String getVisualString() {
        // Use renderables for exact visual order/content.
        return renderables.stream()
                .map(RenderableItem::getVisualString)
                .collect(Collectors.joining());
    }
}
