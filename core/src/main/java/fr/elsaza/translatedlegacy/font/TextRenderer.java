/*
 * The mod's text renderer. A line is split into styled runs by the game's § code parser, put in
 * visual order with java.text.Bidi (right-to-left runs reversed, bidi controls dropped), and each
 * run becomes one GlyphContainer of glyphs from the Unicode glyph pages. Combining marks take no
 * advance and sit centred over the glyph before them. Pages are read when first needed and
 * dropped on reload.
 */
package fr.elsaza.translatedlegacy.font;

import fr.elsaza.translatedlegacy.font.api.GameProvider;
import fr.elsaza.translatedlegacy.font.api.Glyph;
import fr.elsaza.translatedlegacy.font.renderable.GlyphRenderer;
import fr.elsaza.translatedlegacy.font.renderable.RenderableItem;
import fr.elsaza.translatedlegacy.util.TextUtils;

import java.text.Bidi;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextRenderer {

    private static GameProvider game;
    /**
     * Page index to page; null for a page that could not be read.
     */
    private static final Map<Integer, GlyphPage> pages = new HashMap<>();

    public static void reload(GameProvider provider) {
        game = provider;
        pages.clear();
    }

    /**
     * Draws one line, first its shadow when asked, and returns the height it used.
     */
    public static int draw(String text, int x, int y, int color, boolean shadow) {
        List<GlyphContainer> line = layout(text);

        if (game.anaglyph3d()) {
            int red = color >> 16 & 255;
            int green = color >> 8 & 255;
            int blue = color & 255;
            color = color & 0xFF000000 | (red * 30 + green * 59 + blue * 11) / 100 << 16
                    | (red * 30 + green * 70) / 100 << 8 | (red * 30 + blue * 70) / 100;
        }

        if (shadow) {
            render(line, x + 1, y + 1, (color & 0xFCFCFC) >> 2 | color & 0xFF000000, true);
        }
        render(line, x, y, color, false);

        return getHeight(line);
    }

    public static int getTextWidth(String text) {
        return layout(text).stream().mapToInt(GlyphContainer::getWidth).sum();
    }

    public static int getTextHeight(String text) {
        return getHeight(layout(text));
    }

    private static int getHeight(List<GlyphContainer> line) {
        return line.stream().mapToInt(GlyphContainer::getHeight).max().orElse(8);
    }

    private static void render(List<GlyphContainer> line, int x, int y, int color, boolean isShadow) {
        for (GlyphContainer container : line) {
            container.render(x, y, color, 0, game, isShadow);
            x += container.getWidth();
        }
    }

    /**
     * One container per part of the line that keeps both its style and its bidi level, in visual
     * order.
     */
    private static List<GlyphContainer> layout(String text) {
        List<TextInfo> runs = game.parseText(text);
        StringBuilder logical = new StringBuilder();
        for (TextInfo run : runs) {
            logical.append(run.text);
        }

        Bidi bidi = new Bidi(logical.toString(), Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
        int count = bidi.getRunCount();
        byte[] levels = new byte[count];
        Object[] visualRuns = new Object[count];

        for (int index = 0; index < count; index++) {
            int start = bidi.getRunStart(index);
            int limit = bidi.getRunLimit(index);
            boolean rightToLeft = (bidi.getRunLevel(index) & 1) != 0;
            List<GlyphContainer> containers = new ArrayList<>();
            int runStart = 0;

            for (TextInfo run : runs) {
                int from = Math.max(start, runStart);
                int to = Math.min(limit, runStart + run.text.length());
                if (from < to) {
                    containers.add(layoutPart(logical, from, to, rightToLeft, run.style));
                }
                runStart += run.text.length();
            }

            if (rightToLeft) {
                Collections.reverse(containers);
            }
            levels[index] = (byte) bidi.getRunLevel(index);
            visualRuns[index] = containers;
        }

        // Empty text has no runs, which reorderVisually refuses.
        if (count > 0) {
            Bidi.reorderVisually(levels, 0, visualRuns, 0, count);
        }
        List<GlyphContainer> line = new ArrayList<>();
        for (Object containers : visualRuns) {
            @SuppressWarnings("unchecked")
            List<GlyphContainer> part = (List<GlyphContainer>) containers;
            line.addAll(part);
        }
        return line;
    }

    private static GlyphContainer layoutPart(CharSequence text, int from, int to, boolean rightToLeft, Style style) {
        // Each cluster is a base glyph followed by the marks set over it.
        List<List<RenderableItem>> clusters = new ArrayList<>();

        for (int index = from; index < to; index++) {
            char c = text.charAt(index);
            Glyph glyph = TextUtils.isBidiControl(c) ? null : getGlyph(c);
            if (glyph == null) {
                continue;
            }

            GlyphRenderer item = new GlyphRenderer(glyph);
            if (TextUtils.isCombiningMark(c) && !clusters.isEmpty()) {
                List<RenderableItem> cluster = clusters.get(clusters.size() - 1);
                item.shift(-(cluster.get(0).getWidth() + item.getWidth()) / 2.0F);
                item.setAdvance(0);
                cluster.add(item);
            } else {
                clusters.add(new ArrayList<>(Collections.singletonList(item)));
            }
        }

        if (rightToLeft) {
            Collections.reverse(clusters);
        }
        List<RenderableItem> items = new ArrayList<>();
        clusters.forEach(items::addAll);
        return new GlyphContainer(items, style);
    }

    private static Glyph getGlyph(char c) {
        int index = c >> 8;
        if (!pages.containsKey(index)) {
            pages.put(index, GlyphPage.load(game, index));
        }
        GlyphPage page = pages.get(index);
        return page == null ? null : page.getGlyph(c);
    }
}
