/*
 * Runs client setup by calling FontReloader.init, ClientNetworking.init and then
 * LanguagePackSource.init, in that order, when the client initializes.
 */
package fr.elsaza.translatedlegacy.ornithe;

import fr.elsaza.translatedlegacy.ornithe.client.FontReloader;
import fr.elsaza.translatedlegacy.ornithe.common.ClientNetworking;
import fr.elsaza.translatedlegacy.ornithe.common.LanguagePackSource;

import net.ornithemc.osl.entrypoints.api.client.ClientModInitializer;

/**
 * Client entrypoint class for the mod.
*/
public class ClientInit implements ClientModInitializer {
    @Override
    public void initClient() {
        FontReloader.init();
        ClientNetworking.init();
        LanguagePackSource.init();
    }
}
