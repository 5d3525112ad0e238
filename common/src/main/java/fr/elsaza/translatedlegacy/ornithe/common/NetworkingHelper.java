/*
 * Holds shared networking state. Version flags are resolved once when the class loads, and three
 * channels on the translated-legacy namespace are registered with ChannelRegistry. A map of
 * pending translations, keyed by integer, is filled elsewhere and emptied by the client packet
 * mixins.
 */
package fr.elsaza.translatedlegacy.ornithe.common;

import java.util.HashMap;
import java.util.Map;

import net.ornithemc.osl.core.api.util.NamespacedIdentifier;
import net.ornithemc.osl.core.api.util.NamespacedIdentifiers;
import net.ornithemc.osl.core.impl.util.MinecraftVersion;
import net.ornithemc.osl.networking.api.ChannelRegistry;
import net.ornithemc.osl.text.api.TextComponent;

public class NetworkingHelper {
    public static final boolean INVENTORY_NAME_PACKET_LIMIT = MinecraftVersion.resolve().compareTo("b1.8-pre2") >= 0;
    public static final boolean DISCONNECT_PACKET_LIMIT = MinecraftVersion.resolve().compareTo("b1.5") >= 0;
    public static final boolean SCREEN_NAME_IS_KEY = MinecraftVersion.resolve().compareTo("12w04a") >= 0;

    /**
     * Registration runs in the static initializer, so the channels exist as soon as this class is
     * first touched. init() is empty and serves only to force that loading.
     */
    public static NamespacedIdentifier UPDATE_ID = ChannelRegistry.register(NamespacedIdentifiers.from("translated-legacy", "update"), false, true);
    public static NamespacedIdentifier PING_ID = ChannelRegistry.register(NamespacedIdentifiers.from("translated-legacy", "ping"), true, false);

    public static NamespacedIdentifier TRANSLATE_ID = ChannelRegistry.register(NamespacedIdentifiers.from("translated-legacy", "translate"), true, false);

    public static boolean serverSupportsUnicode = false;

    public static Map<Integer, TextComponent[]> packetTranslations = new HashMap<>();

    public static void init(){ }
}
