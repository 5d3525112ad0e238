/*
 * Serves a language folder as a directory resource pack that claims only the minecraft namespace
 * for client assets. A pack.mcmeta request is looked up one directory higher, parsed with Gson,
 * and given back as a fresh UTF-8 stream carrying a fixed description and the format from
 * ResourcePacks. Every other path passes straight to DirectoryResourcePack.
 */
package fr.elsaza.translatedlegacy.ornithe.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import net.ornithemc.osl.resource.loader.api.resource.ResourceType;
import net.ornithemc.osl.resource.loader.impl.resource.pack.DirectoryResourcePack;
import net.ornithemc.osl.resource.loader.impl.resource.pack.ResourcePacks;

public class LanguagePack extends DirectoryResourcePack {

    private static final Gson GSON = new GsonBuilder().create();

    public LanguagePack(Path directory) {
        super(directory);
    }

    @Override
    public InputStream getResource(String pathName) throws IOException {
        // Recorded before pathName is rewritten, because the rewritten path no longer equals
        // "pack.mcmeta".
        boolean isMeta = false;
        // The pack metadata is read from the parent directory and its "pack" section is rewritten
        if (pathName.equals("pack.mcmeta")) {
            pathName = "../" + pathName;
            isMeta = true;
        }

        InputStream stream = super.getResource(pathName);

        if (isMeta) {
            // Closing the reader also closes the file stream, and only the rebuilt bytes are
            // returned.
            try (Reader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
                JsonObject metadata = GSON.fromJson(reader, JsonObject.class);
                JsonObject section = new JsonObject();
                section.addProperty("description", "A pack containing backported languages files");
                section.addProperty("pack_format", ResourcePacks.getSupportedFormat());
                // add replaces any existing "pack" member, so its old fields are dropped rather
                // than merged.
                metadata.add("pack", section);
                return new ByteArrayInputStream(GSON.toJson(metadata).getBytes(StandardCharsets.UTF_8));
            }
        }

        return stream;
    }

    @Override
    protected Map<ResourceType, Set<String>> findNamespaces() {
        return Collections.singletonMap(ResourceType.CLIENT_ASSETS, Collections.singleton("minecraft"));
    }

    @Override
    public String getName() {
        return "Language Pack";
    }
}
