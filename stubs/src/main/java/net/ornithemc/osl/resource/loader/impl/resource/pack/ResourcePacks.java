/*
 * Stand-in for OSL's resource pack helpers.
 */
package net.ornithemc.osl.resource.loader.impl.resource.pack;

public class ResourcePacks {
    /** The pack format of the game versions this host stands for. */
    public static int getSupportedFormat() {
        return 1;
    }
}
