/*
 * Registers a pack source placed first in the resource pack repository. On each load it refreshes
 * the language list and offers a LanguagePack over the language folder for the resolved game
 * version. When the running version compares below 1.6.2-091847, it also adds a crash-report
 * detail naming the current language.
 */
package fr.elsaza.translatedlegacy.ornithe.common;

import fr.elsaza.translatedlegacy.TranslatedLegacy;

import java.util.function.Consumer;

import net.ornithemc.osl.core.impl.util.MinecraftVersion;
import net.ornithemc.osl.lifecycle.api.client.MinecraftClientEvents;
import net.ornithemc.osl.localization.api.L10n;
import net.ornithemc.osl.localization.api.language.Language;
import net.ornithemc.osl.resource.loader.api.client.ClientResourceLoaderEvents;
import net.ornithemc.osl.resource.loader.api.resource.pack.PackPosition;
import net.ornithemc.osl.resource.loader.api.resource.repository.PackSourcePosition;
import net.ornithemc.osl.resource.loader.api.resource.repository.ResourcePackRepository;
import net.ornithemc.osl.resource.loader.api.resource.repository.ResourcePackSummary;

public class LanguagePackSource implements ResourcePackRepository.Source {

    /**
     * Computed once when the class loads; it is true when the running version compares at or after
     * 1.6.2-091847.
     */
    private static final boolean LANG_IN_REPORT = MinecraftVersion.resolve().compareTo("1.6.2-091847") >= 0;

    public static void init() {
        ClientResourceLoaderEvents.INIT_RESOURCE_PACK_REPOSITORY.register(repository ->
                repository.addSource(new LanguagePackSource(), PackSourcePosition.FIRST));

        // Older versions don't list the current language in crash reports
        if (!LANG_IN_REPORT) {
            MinecraftClientEvents.START.register(client ->
                    client.addCrashListener((report, section) ->
                            section.addDetail("Current Language", () -> {
                                // Evaluated when a report is written, so it shows the language
                                // active at crash time; a null language yields "Unknown".
                                Language lang = L10n.getLanguage();
                                return lang != null ? lang.name() + " (" + lang.region() + ")" : "Unknown";
                            })
                    )
            );
        }
    }

    @Override
    public void loadResourcePacks(Consumer<ResourcePackSummary> consumer) {
        // Runs on every repository load, before the pack is created.
        TranslatedLegacy.updateLanguageList();

        // A new LanguagePack is built on each load with the id "language-pack", pointed at the
        // folder for the current game version.
        consumer.accept(ResourcePackSummary.create(
                new LanguagePack(TranslatedLegacy.getLangsFolder(MinecraftVersion.resolve().gameVersion()).toPath()),
                "language-pack", true, false, PackPosition.BOTTOM)
        );
    }
}
