/*
 * Hands the mod's text renderer a fresh game provider after each resource reload, which also drops
 * the glyph pages it has read, so that they are read again from the new packs.
 */
package fr.elsaza.translatedlegacy.ornithe.client;

import fr.elsaza.translatedlegacy.font.TextRenderer;

import net.ornithemc.osl.resource.loader.api.client.ClientResourceLoaderEvents;

public class FontReloader {
    public static void init() {
        ClientResourceLoaderEvents.END_RESOURCE_RELOAD.register(() -> TextRenderer.reload(new OrnitheGameProvider()));
    }
}
