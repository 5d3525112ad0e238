/*
 * Stand-in for OSL's channel registry: which way each channel may carry payloads.
 */
package net.ornithemc.osl.networking.api;

import java.util.HashMap;
import java.util.Map;

import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

public class ChannelRegistry {
    /** Channel to {clientbound, serverbound}. */
    private static final Map<NamespacedIdentifier, boolean[]> CHANNELS = new HashMap<>();

    public static NamespacedIdentifier register(NamespacedIdentifier channel, boolean clientbound, boolean serverbound) {
        CHANNELS.put(channel, new boolean[]{clientbound, serverbound});
        return channel;
    }

    /**
     * Throws unless the channel is registered for that direction.
     */
    public static void check(NamespacedIdentifier channel, boolean clientbound) {
        boolean[] directions = CHANNELS.get(channel);
        if (directions == null || !directions[clientbound ? 0 : 1]) {
            throw new IllegalStateException("Channel " + channel + " does not go that way");
        }
    }
}
