/*
 * Stand-in for OSL's language manager: en_US, then the languages that the packs' pack.mcmeta
 * "language" sections list.
 */
package net.ornithemc.osl.localization.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import net.ornithemc.osl.localization.api.language.Language;
import net.ornithemc.osl.resource.loader.api.resource.manager.ResourceManager;
import net.ornithemc.osl.resource.loader.impl.resource.pack.DirectoryResourcePack;

public class LanguageManager {
    private final Map<String, Language> languages = new TreeMap<>();

    public Collection<Language> getLanguages() {
        return languages.values();
    }

    public Language getLanguage(String code) {
        return languages.get(code);
    }

    void reload(ResourceManager resourceManager) {
        languages.clear();
        languages.put("en_US", new Language("en_US", "English", "US"));
        for (DirectoryResourcePack pack : resourceManager.packs) {
            try (InputStream stream = pack.getResource("pack.mcmeta")) {
                JsonElement section = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8))
                        .getAsJsonObject().get("language");
                if (section == null) {
                    continue;
                }
                for (Map.Entry<String, JsonElement> entry : section.getAsJsonObject().entrySet()) {
                    JsonObject language = entry.getValue().getAsJsonObject();
                    languages.put(entry.getKey(), new Language(entry.getKey(), language.get("name").getAsString(),
                            language.get("region").getAsString()));
                }
            } catch (IOException missing) {
                // A pack without metadata lists no languages.
            }
        }
    }
}
