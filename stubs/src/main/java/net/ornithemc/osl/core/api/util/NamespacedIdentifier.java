/*
 * Stand-in for OSL's namespaced identifier, such as a networking channel's name.
 */
package net.ornithemc.osl.core.api.util;

public class NamespacedIdentifier {
    public final String namespace;
    public final String identifier;

    NamespacedIdentifier(String namespace, String identifier) {
        this.namespace = namespace;
        this.identifier = identifier;
    }

    @Override
    public String toString() {
        return namespace + ":" + identifier;
    }
}
