/*
 * Stand-in for OSL's server connection events.
 */
package net.ornithemc.osl.networking.api.server;

import java.util.function.Consumer;

import net.minecraft.server.ServerPlayer;
import net.ornithemc.osl.core.api.events.Event;

public class ServerConnectionEvents {
    public static final Event<Consumer<PlayReadyContext>> PLAY_READY = new Event<>();

    public interface PlayReadyContext {
        ServerPlayer player();
    }
}
