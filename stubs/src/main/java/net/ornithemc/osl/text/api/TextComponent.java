/*
 * Stand-in for OSL's text component: JSON text with "text", or "translate" and "with", a "color"
 * and styles. buildFormattedString translates it in the current language and writes § codes.
 */
package net.ornithemc.osl.text.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;

import net.ornithemc.osl.localization.api.L10n;

public class TextComponent {
    private static final List<String> COLORS = Arrays.asList("black", "dark_blue", "dark_green", "dark_aqua",
            "dark_red", "dark_purple", "gold", "gray", "dark_gray", "blue", "green", "aqua", "red", "light_purple",
            "yellow", "white");
    private static final String[][] STYLES = {{"bold", "l"}, {"italic", "o"}, {"underlined", "n"},
            {"strikethrough", "m"}, {"obfuscated", "k"}};

    private final JsonElement json;

    private TextComponent(JsonElement json) {
        this.json = json;
    }

    public static TextComponent fromJson(String json) {
        return new TextComponent(JsonParser.parseString(json));
    }

    public String buildFormattedString() {
        return format(json);
    }

    private static String format(JsonElement element) {
        if (!element.isJsonObject()) {
            return element.getAsString();
        }
        JsonObject text = element.getAsJsonObject();
        StringBuilder formatted = new StringBuilder();
        if (text.has("color")) {
            formatted.append('§').append(Integer.toHexString(COLORS.indexOf(text.get("color").getAsString())));
        }
        for (String[] style : STYLES) {
            if (text.has(style[0]) && text.get(style[0]).getAsBoolean()) {
                formatted.append('§').append(style[1]);
            }
        }
        if (text.has("translate")) {
            Object[] with = new Object[text.has("with") ? text.getAsJsonArray("with").size() : 0];
            for (int index = 0; index < with.length; index++) {
                with[index] = format(text.getAsJsonArray("with").get(index));
            }
            return formatted.append(String.format(L10n.get(text.get("translate").getAsString()), with)).toString();
        }
        // Only "text" or "translate" is read here, so children under "extra", which Minecraft's
        // JSON text format appends after the parent, are left out of the result.
        return formatted.append(text.get("text").getAsString()).toString();
    }
}
