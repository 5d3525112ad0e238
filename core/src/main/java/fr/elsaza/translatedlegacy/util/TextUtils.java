/*
 * Provides character classification and paragraph wrapping for text that mixes scripts,
 * section-sign formatting codes and right-to-left runs. wrapParagraph walks BreakIterator
 * line-break opportunities and snaps each one to a cluster boundary through toClusterBoundary. It
 * grows the current line while the caller's pixel measure stays within the width, and splits
 * pieces that are too wide on their own at points chosen by findHardBreak's binary search. Every
 * helper is static and stateless, and all widths come from the supplied measure.
 */
package fr.elsaza.translatedlegacy.util;

import java.text.Bidi;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.ToIntFunction;

/**
 * Shared text-handling helpers.
 */
public class TextUtils {

    // Locale used for line breaking of text containing Thai.
    private static final Locale THAI = new Locale("th");

    private static final char RIGHT_TO_LEFT_MARK = '\u200f';

    public static final int SCROLL_SPEED = 100;
    public static final int SCROLL_PAUSE = 5000;

    /**
     * Returns 0 for allowed and -1 otherwise, rejecting code points below 32, 127 and the section
     * sign 167. Example: 'A' (65) gives 0 and '\n' (10) gives -1.
     */
    public static int isCharacterAllowed(int point) {
        return point != 167 && point >= 32 && point != 127 ? 0 : -1;
    }

    /**
     * Combining marks (diacritics, Arabic tashkeel, dev signs, ...) - they
     * attach to the character before them and must never begin a line or a
     * slice on their own.
     */
    public static boolean isCombiningMark(char c) {
        int type = Character.getType(c);

        return type == Character.NON_SPACING_MARK
                || type == Character.COMBINING_SPACING_MARK
                || type == Character.ENCLOSING_MARK;
    }

    /**
     * Characters that are glued to the surrounding grapheme cluster: they
     * trail the previous character (marks, low surrogates of the previous
     * base) or bind the next one (ZWJ/ZWNJ sequences for joined emoji and
     * Indic letters). Cutting a line or a slice next to one of these is what
     * tears clusters apart.
     */
    public static boolean continuesCluster(char c) {
        return isCombiningMark(c)
                || c == '\u200D'  // zero width joiner
                || c == '\u200C'  // zero width non-joiner
                || Character.isLowSurrogate(c);
    }

    /**
     * Bidi formatting characters (marks, embeds, overrides and isolates) -
     * invisible in the final layout, so they must never own the advance of an
     * otherwise empty layout box.
     */
    public static boolean isBidiControl(char c) {
        // U+200E LEFT-TO-RIGHT MARK, U+200F RIGHT-TO-LEFT MARK
        // U+061C ARABIC LETTER MARK
        // U+202A - U+202E embeds/overrides, U+2066 - U+2069 isolates
        return c == '\u200E' || c == '\u200F'
                || c == '\u061C'
                || c >= 0x202A && c <= 0x202E
                || c >= 0x2066 && c <= 0x2069;
    }

    /**
     * Snap a position inside a line down to the nearest grapheme boundary,
     * considering a position before a combining mark or the head of a joiner
     * sequence as part of the preceding cluster, and a color formatting code
     * as glued to whatever follows it.
     */
    public static int toClusterBoundary(String line, int position) {
        while (position > 0
                && position < line.length()
                && continuesCluster(line.charAt(position))) {
            position--;
        }

        // A color code is glued to the slice that follows it, so a slice
        // boundary landing right after one belongs before it.
        if (position > 0 && line.charAt(position - 1) == '\u00A7') {
            // Only one step is taken. Example: in "a§cb", position 2 becomes 1, keeping § with its
            // code letter.
            position--;
        }

        return position;
    }

    /**
     * Wrap one paragraph into lines: break positions come from line-break
     * iteration (Thai is not segmented by whitespace), the right-to-left mark
     * is prepended to every line of multi-line RTL paragraphs, and pieces
     * longer than the width are split behind whole clusters using the
     * supplied width measure.
     *
     * @param text  the paragraph, without line breaks
     * @param width the width budget per line
     * @param pixelLength measures the pixel length of a line piece
     * @return wrapped lines
     */
    public static List<String> wrapParagraph(String text, int width, ToIntFunction<String> pixelLength) {
        List<String> lines = new ArrayList<>();
        // The Thai locale is chosen when any character lies in U+0E00–U+0E7F; otherwise the root
        // locale is used.
        BreakIterator iterator = BreakIterator.getLineInstance(containsThai(text) ? THAI : Locale.ROOT);
        iterator.setText(text);

        int lineStart = 0;
        int lineEnd = 0;
        // After setText the iterator sits at 0, so this is the first break after the start. For
        // empty text it is DONE and an empty list is returned.
        int position = iterator.next();

        while (position != BreakIterator.DONE) {
            // Never wrap between a combining mark and its base character.
            position = toClusterBoundary(text, position);

            // A break snapped back to lineEnd or earlier adds nothing and is skipped, so empty
            // pieces are never measured.
            if (position > lineEnd) {
                // Trailing spaces are trimmed before measuring, so a space at the break cannot
                // push a fitting line over the width.
                String line = trimEnd(text.substring(lineStart, position));

                if (pixelLength.applyAsInt(line) <= width) {
                    lineEnd = position;
                } else {
                    // The new piece does not fit anymore: finish the previous line...
                    if (lineEnd > lineStart) {
                        lines.add(trimEnd(text.substring(lineStart, lineEnd)));
                        lineStart = lineEnd;
                    }

                    // ...and split pieces that are longer than the width on their own.
                    while (pixelLength.applyAsInt(trimEnd(text.substring(lineStart, position))) > width) {
                        // findHardBreak always returns a point beyond lineStart, so the loop ends.
                        // Hard-split lines are emitted without trimming.
                        int cut = findHardBreak(text, lineStart, position, width, pixelLength);
                        lines.add(text.substring(lineStart, cut));
                        lineStart = cut;
                    }

                    // The remainder that fits becomes the start of the next line rather than being
                    // emitted now.
                    lineEnd = position;
                }
            }

            position = iterator.next();
        }

        if (lineStart < text.length()) {
            // This includes the last piece that fit and any remainder after the final break.
            lines.add(trimEnd(text.substring(lineStart)));
        }

        // Single-line paragraphs get no mark. The mark is added after measuring, so its width is
        // never counted.
        if (lines.size() > 1 && isRightToLeftParagraph(text)) {
            lines.replaceAll(line -> RIGHT_TO_LEFT_MARK + line);
        }

        return lines;
    }

    /**
     * Whether the paragraph's base direction, taken from its first strong
     * character, is right-to-left. Text needing no bidi processing or without
     * any strong character counts as left-to-right.
     */
    private static boolean isRightToLeftParagraph(String text) {
        char[] chars = text.toCharArray();

        // A cheap check that avoids building a Bidi object for text with no right-to-left content.
        if (!Bidi.requiresBidi(chars, 0, chars.length)) {
            return false;
        }

        return !new Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT).baseIsLeftToRight();
    }

    /**
     * Cluster-safe hard split point for one over-long piece: the cluster
     * boundary at the end of the longest prefix that fits, and always at
     * least one full character so the split makes progress.
     */
    private static int findHardBreak(String text, int lineStart, int position, int width, ToIntFunction<String> pixelLength) {
        // Binary search the first prefix end that no longer fits (pixel
        // lengths are monotone in the prefix) instead of measuring char by char.
        int low = lineStart + 1;
        // low begins one past lineStart, so the prefix is never empty; high equal to position
        // means every prefix fits.
        int high = position;

        while (low < high) {
            // The unsigned shift halves the sum without overflowing into a negative index.
            int middle = (low + high) >>> 1;

            if (pixelLength.applyAsInt(text.substring(lineStart, middle)) > width) {
                high = middle;
            } else {
                low = middle + 1;
            }
        }

        // low ends at the first prefix end that overflows, so low - 1 is the last end that fits.
        // Example: 6 px per character, width 20, range [0, 10) gives low 4 and a cut of 3 (18 px).
        int cut = toClusterBoundary(text, low - 1);

        // The cut can fall to lineStart when the first cluster alone is wider than the line.
        if (cut <= lineStart) {
            // At least one character worth of progress, still cluster-aware.
            cut = lineStart + 1;

            // Extends the cut past marks, low surrogates and the code letter after §, so the
            // forced piece holds a whole cluster or a whole formatting code.
            while (cut < position
                    && (continuesCluster(text.charAt(cut))
                    || text.charAt(cut - 1) == '\u00A7')) {
                cut++;
            }
        }

        return cut;
    }

    private static boolean containsThai(String text) {
        for (int index = 0; index < text.length(); index++) {
            char c = text.charAt(index);

            // The Thai Unicode block.
            if (c >= 0x0E00 && c <= 0x0E7F) {
                return true;
            }
        }

        return false;
    }

    private static String trimEnd(String line) {
        int end = line.length();

        // Only ASCII spaces are trimmed; tabs and other whitespace remain.
        while (end > 0 && line.charAt(end - 1) == ' ') {
            end--;
        }

        return line.substring(0, end);
    }
}
