/*
 * Stand-in for OSL's factory of namespaced identifiers.
 */
package net.ornithemc.osl.core.api.util;

public class NamespacedIdentifiers {
    public static NamespacedIdentifier from(String namespace, String identifier) {
        return new NamespacedIdentifier(namespace, identifier);
    }
}
