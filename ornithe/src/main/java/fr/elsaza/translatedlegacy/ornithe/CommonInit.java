/*
 * Runs common setup, on client and server alike, by calling ServerNetworking.init when the mod
 * initializes.
 */
package fr.elsaza.translatedlegacy.ornithe;

import fr.elsaza.translatedlegacy.ornithe.common.ServerNetworking;

import net.ornithemc.osl.entrypoints.api.ModInitializer;

/**
 * Common entrypoint class for the mod.
 */
public class CommonInit implements ModInitializer {
    @Override
    public void init() {
        ServerNetworking.init();
    }
}
