/*
 * Exercises the language pack built from a translated-legacy folder in the working directory. Each
 * test writes files there with `write` before `Host.start`, so the client's first reload sees
 * them. Nothing removes these files except the eo_EO delete, so they stay on disk for later starts
 * in the same run. The first test reads the pack's merged pack.mcmeta and then selects fr_CA. The
 * second checks that stats_US.lang entries join English lookups. The third compares crash report
 * entries across game versions.
 */
package fr.elsaza.translatedlegacy.ornithe.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fr.elsaza.translatedlegacy.ornithe.Host;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.ornithemc.osl.core.impl.util.MinecraftVersion;
import net.ornithemc.osl.localization.api.L10n;
import net.ornithemc.osl.localization.impl.Localization;
import net.ornithemc.osl.resource.loader.api.resource.ResourceType;
import net.ornithemc.osl.resource.loader.api.resource.pack.PackPosition;
import net.ornithemc.osl.resource.loader.api.resource.repository.ResourcePackSummary;

import org.junit.jupiter.api.Test;

/**
 * The language pack, en_US stats and the crash report on a translated-legacy folder in the test's game
 * folder.
 */
class LanguagePackTest {
    /**
     * This resolved game version names the subfolder that holds the fr_CA, xx_XX and eo_EO files.
     */
    private static final String VERSION = MinecraftVersion.resolve().gameVersion();

    /**
     * The path is relative to the working directory, and parent folders are created first.
     * `Files.write` with no options truncates an existing file, so a rerun replaces the old
     * content.
     */
    private static void write(String path, String content) throws Exception {
        Path file = Paths.get("translated-legacy", path);
        Files.createDirectories(file.getParent());
        Files.write(file, content.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void offersTheBackportedLanguages() throws Exception {
        // This mcmeta brings its own "pack" object and an extra "other" object. The assertions
        // expect "pack" to be replaced and "other" to be kept.
        write("pack.mcmeta", "{\"pack\": {\"description\": \"old\"}, \"other\": {\"kept\": true}}");
        // The name and region shown in the language list come from language.name and
        // language.region.
        write(VERSION + "/assets/minecraft/lang/fr_CA.lang",
                "language.name=Français\nlanguage.region=Canada\ngui.done=Fini");
        // With no name keys, xx_XX is expected to use its code as both name and region, and
        // bidirectional is false.
        write(VERSION + "/assets/minecraft/lang/xx_XX.lang", "gui.done=xx");
        // This file sits under a folder not named after the version, yet he_IL is still expected
        // in the meta. Its region falls back to the code, and bidirectional comes from
        // language.bidirectional.
        write("other-version/assets/minecraft/lang/he_IL.lang", "language.name=עברית\nlanguage.bidirectional=true");
        Minecraft client = Host.start(Host.pack());

        List<ResourcePackSummary> offered = new ArrayList<>();
        // The first source is the language pack source, as LoaderTest checks. Its packs are
        // gathered into a list instead of the repository.
        client.repository.sources.get(0).loadResourcePacks(offered::add);
        ResourcePackSummary summary = offered.get(0);
        assertEquals("language-pack", summary.id);
        // At the bottom, the test pack placed at TOP overrides any file this pack also has.
        assertEquals(PackPosition.BOTTOM, summary.position);
        assertEquals(Collections.singleton("minecraft"), summary.pack.getNamespaces(ResourceType.CLIENT_ASSETS));
        // The meta is read as UTF-8 so that the Hebrew name compares equal.
        JsonObject meta = JsonParser.parseReader(new InputStreamReader(summary.pack.getResource("pack.mcmeta"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Gson's JsonObject keeps insertion order, so this string comparison also fixes the order
        // of the keys.
        assertEquals("{\"description\":\"A pack containing backported languages files\",\"pack_format\":1}",
                meta.get("pack").toString());
        assertEquals("{\"kept\":true}", meta.get("other").toString());
        assertEquals("{\"name\":\"xx_XX\",\"region\":\"xx_XX\",\"bidirectional\":false}",
                meta.getAsJsonObject("language").get("xx_XX").toString());
        assertEquals("{\"name\":\"עברית\",\"region\":\"he_IL\",\"bidirectional\":true}",
                meta.getAsJsonObject("language").get("he_IL").toString());

        // fr_CA is offered only because start's reload read the folder written above.
        Localization.setLanguage(Localization.getLanguageManager().getLanguage("fr_CA"));
        assertEquals("Français (Canada)", L10n.getLanguage().name() + " (" + L10n.getLanguage().region() + ")");
        assertEquals("Fini", L10n.get("gui.done"));
    }

    @Test
    void loadsTheStatsFileWithEnglish() throws Exception {
        // stats_US.lang sits beside en_US.lang in the same pack.
        Minecraft client = Host.start(Host.pack("assets/minecraft/lang/stats_US.lang", "stat.walkOneCm=Walked",
                "assets/minecraft/lang/en_US.lang", "gui.done=Done"));
        Localization.setLanguage(Localization.getLanguageManager().getLanguage("en_US"));

        // With English set, keys from the stats file resolve alongside those from en_US.lang.
        assertEquals("Walked", L10n.get("stat.walkOneCm"));
        assertEquals("Done", L10n.get("gui.done"));
        // Without the file, English loads as usual.
        Host.start(Host.pack("assets/minecraft/lang/en_US.lang", "gui.done=Done"));
        // A missing key comes back unchanged.
        assertEquals("stat.walkOneCm", L10n.get("stat.walkOneCm"));
        assertEquals("Done", L10n.get("gui.done"));
    }

    @Test
    void namesTheLanguageInCrashReportsBefore162() throws Exception {
        write(VERSION + "/assets/minecraft/lang/eo_EO.lang", "language.name=Esperanto\nlanguage.region=Mondo");
        Minecraft client = Host.start(Host.pack());
        Localization.setLanguage(Localization.getLanguageManager().getLanguage("eo_EO"));
        // Each listener added through `addCrashListener` fills in this report while eo_EO is the
        // current language.
        Map<String, String> details = client.writeCrashReport().details;
        // Deleting the file and reloading leaves eo_EO set but gone from the files, which sets up
        // the "Unknown" case.
        new File("translated-legacy/" + VERSION + "/assets/minecraft/lang/eo_EO.lang").delete();
        client.reloadResources();
        String unknown = client.writeCrashReport().details.get("Current Language");
        // English is restored so that later tests don't start in a language that no longer exists.
        Localization.setLanguage(Localization.getLanguageManager().getLanguage("en_US"));

        // From 1.6.2-091847 on, the report must not gain a "Current Language" entry at all.
        if (MinecraftVersion.resolve().compareTo("1.6.2-091847") >= 0) {
            assertFalse(details.containsKey("Current Language"));
        } else {
            assertEquals("Esperanto (Mondo)", details.get("Current Language"));
            assertEquals("Unknown", unknown);
        }
    }
}
