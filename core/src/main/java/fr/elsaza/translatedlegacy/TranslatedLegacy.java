/*
 * The folder of backported language files, translated-legacy in the game's working directory: one
 * folder per game version laid out as a resource pack (assets/minecraft/lang/<code>.lang), and
 * pack.mcmeta, the metadata that the language packs of every version share.
 */
package fr.elsaza.translatedlegacy;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

public class TranslatedLegacy {

    private static final File FOLDER = new File("translated-legacy");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static File getLangsFolder(String gameVersion) {
        return new File(FOLDER, gameVersion);
    }

    /**
     * Rewrites the "language" section of pack.mcmeta from the lang files of every version folder,
     * taking each language's name, region and direction from its language.* entries, or its code
     * where they are absent. The other sections are kept.
     */
    public static void updateLanguageList() {
        JsonObject languages = new JsonObject();
        File[] versions = FOLDER.listFiles(File::isDirectory);

        for (File version : versions == null ? new File[0] : versions) {
            File[] files = new File(version, "assets/minecraft/lang").listFiles((folder, name) -> name.endsWith(".lang"));
            for (File file : files == null ? new File[0] : files) {
                String code = file.getName().substring(0, file.getName().length() - ".lang".length());
                Properties entries = new Properties();
                try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
                    entries.load(reader);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                JsonObject language = new JsonObject();
                language.addProperty("name", entries.getProperty("language.name", code));
                language.addProperty("region", entries.getProperty("language.region", code));
                language.addProperty("bidirectional", Boolean.parseBoolean(entries.getProperty("language.bidirectional")));
                languages.add(code, language);
            }
        }

        File meta = new File(FOLDER, "pack.mcmeta");
        try {
            JsonObject metadata = new JsonObject();
            if (meta.exists()) {
                try (Reader reader = new InputStreamReader(Files.newInputStream(meta.toPath()), StandardCharsets.UTF_8)) {
                    metadata = GSON.fromJson(reader, JsonObject.class);
                }
            }
            metadata.add("language", languages);
            FOLDER.mkdirs();
            try (Writer writer = Files.newBufferedWriter(meta.toPath(), StandardCharsets.UTF_8)) {
                GSON.toJson(metadata, writer);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
