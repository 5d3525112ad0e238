/*
 * Stand-in for OSL's locale: the translations of key=value lang files, later files overriding
 * earlier ones.
 */
package net.ornithemc.osl.localization.impl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ornithemc.osl.resource.loader.api.resource.manager.ResourceManager;

public class Locale {
    public final Map<String, String> translations = new HashMap<>();

    public void loadLanguage(ResourceManager resourceManager, String language) {
        String path = "lang/" + language + ".lang";
        try {
            loadFromResources(path, resourceManager.getResourceStack(path));
        } catch (IOException ignored) {
            // Nothing to load.
        }
    }

    /**
     * A file that can't be read is skipped.
     */
    public void loadFromResources(String path, List<InputStream> resources) {
        for (InputStream resource : resources) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(resource, StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    int separator = line.indexOf('=');
                    if (separator > 0 && !line.startsWith("#")) {
                        translations.put(line.substring(0, separator), line.substring(separator + 1));
                    }
                }
            } catch (IOException ignored) {
                // Skipped.
            }
        }
    }
}
