/*
 * Stand-in for OSL's client entrypoint ("client-init").
 */
package net.ornithemc.osl.entrypoints.api.client;

public interface ClientModInitializer {
    void initClient();
}
