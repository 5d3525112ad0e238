/*
 * Stand-in for OSL's game version: the id comes from the system property minecraft.version
 * (1.5.2 when unset) and is ordered against the ids the mod names, listed in release order.
 */
package net.ornithemc.osl.core.impl.util;

import java.util.Arrays;
import java.util.List;

public class MinecraftVersion {
    private static final List<String> RELEASE_ORDER = Arrays.asList("b1.4-1507", "b1.5", "b1.8-pre2", "12w04a",
            "1.5.2", "13w17a", "13w21a", "1.6.2-091847", "13w41a");

    private final String id;

    private MinecraftVersion(String id) {
        this.id = id;
    }

    public static MinecraftVersion resolve() {
        return new MinecraftVersion(System.getProperty("minecraft.version", "1.5.2"));
    }

    public String gameVersion() {
        return id;
    }

    public int compareTo(String other) {
        return index(id) - index(other);
    }

    private static int index(String id) {
        int index = RELEASE_ORDER.indexOf(id);
        if (index < 0) {
            throw new IllegalArgumentException("Unknown game version " + id);
        }
        return index;
    }
}
