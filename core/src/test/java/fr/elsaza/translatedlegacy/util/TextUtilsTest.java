/*
 * Checks TextUtils.wrapParagraph with a measure of six per character, where combining marks count
 * nothing. It breaks at spaces, breaks within words between clusters, splits Thai between words,
 * and puts a right-to-left mark before each line only when a right-to-left paragraph actually
 * wraps.
 */
package fr.elsaza.translatedlegacy.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.function.ToIntFunction;

import org.junit.jupiter.api.Test;

class TextUtilsTest {
    /** Six pixels a character, nothing for combining marks. */
    private static final ToIntFunction<String> MEASURE = s -> s.replaceAll("\\p{M}", "").length() * 6;

    @Test
    void wrapsWithinTheWidthAtSpaces() {
        // "hello world" measures 66, more than 60, but "world foo" measures 54 and fits.
        assertEquals(Arrays.asList("hello", "world foo"), TextUtils.wrapParagraph("hello world foo", 60, MEASURE));
        assertEquals(Arrays.asList(), TextUtils.wrapParagraph("", 60, MEASURE));
    }

    @Test
    void hardBreaksKeepClustersAndCodesWhole() {
        assertEquals(Arrays.asList("abc", "def", "ghi", "j"), TextUtils.wrapParagraph("abcdefghij", 20, MEASURE));
        assertEquals(Arrays.asList("ab", "c\u0301d", "ef"), TextUtils.wrapParagraph("abc\u0301def", 12, MEASURE));
        // This measure counts § and c too, so "§cd" measures exactly 18. The code goes with the
        // character after it.
        assertEquals(Arrays.asList("ab", "§cd", "ef"), TextUtils.wrapParagraph("ab§cdef", 18, MEASURE));
    }

    @Test
    void breaksThaiBetweenWords() {
        assertEquals(Arrays.asList("ภาษา", "ไทย"), TextUtils.wrapParagraph("ภาษาไทย", 30, MEASURE));
    }

    @Test
    void marksEveryLineOfAWrappedRightToLeftParagraph() {
        // Each word measures 24, within 30, but the pair measures 54.
        assertEquals(Arrays.asList("\u200fשלום", "\u200fעולם"), TextUtils.wrapParagraph("שלום עולם", 30, MEASURE));
        assertEquals(Arrays.asList("שלום עולם"), TextUtils.wrapParagraph("שלום עולם", 60, MEASURE));
        assertEquals(Arrays.asList("hello", "world"), TextUtils.wrapParagraph("hello world", 30, MEASURE));
    }
}
