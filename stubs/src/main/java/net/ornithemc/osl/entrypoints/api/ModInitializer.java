/*
 * Stand-in for OSL's common entrypoint ("init").
 */
package net.ornithemc.osl.entrypoints.api;

public interface ModInitializer {
    void init();
}
