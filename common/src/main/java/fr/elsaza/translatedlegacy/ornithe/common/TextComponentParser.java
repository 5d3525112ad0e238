/*
 * Splits text with § formatting codes into styled runs, as the game reads them: the 16 colour
 * codes, l bold, o italic, n underline, m strikethrough and r reset. A colour code resets the
 * styles, and codes are not drawn.
 */
package fr.elsaza.translatedlegacy.ornithe.common;

import fr.elsaza.translatedlegacy.font.Style;
import fr.elsaza.translatedlegacy.font.TextInfo;

import java.util.ArrayList;
import java.util.List;

public class TextComponentParser {
    private static final String COLOR_CODES = "0123456789abcdef";
    private static final int[] COLORS = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00,
            0xAAAAAA, 0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};

    public static List<TextInfo> parse(String text) {
        List<TextInfo> runs = new ArrayList<>();
        StringBuilder run = new StringBuilder();
        Style style = new Style();

        for (int index = 0; index < text.length(); index++) {
            char c = text.charAt(index);
            if (c != '§' || index + 1 == text.length()) {
                run.append(c);
                continue;
            }

            // The styled text so far ends here, and the next run starts from a copy of its style.
            if (run.length() > 0) {
                runs.add(new TextInfo(run.toString(), style));
                run.setLength(0);
            }
            Style next = new Style();
            next.color = style.color;
            next.bold = style.bold;
            next.italic = style.italic;
            next.underline = style.underline;
            next.strikethrough = style.strikethrough;
            style = next;

            char code = Character.toLowerCase(text.charAt(++index));
            int color = COLOR_CODES.indexOf(code);
            if (color >= 0 || code == 'r') {
                style = new Style();
                style.color = color >= 0 ? new Style.Color(COLORS[color]) : null;
            } else if (code == 'l') {
                style.bold = true;
            } else if (code == 'o') {
                style.italic = true;
            } else if (code == 'n') {
                style.underline = true;
            } else if (code == 'm') {
                style.strikethrough = true;
            }
        }

        if (run.length() > 0) {
            runs.add(new TextInfo(run.toString(), style));
        }
        return runs;
    }
}
