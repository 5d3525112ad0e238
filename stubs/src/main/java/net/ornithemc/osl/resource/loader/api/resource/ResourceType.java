/*
 * Stand-in for OSL's resource types; the client reads assets.
 */
package net.ornithemc.osl.resource.loader.api.resource;

public enum ResourceType {
    CLIENT_ASSETS
}
