/*
 * Stand-in for a player on Minecraft's integrated server, with its play network handler.
 */
package net.minecraft.server;

import net.minecraft.unmapped.C_99660737;

public class ServerPlayer {
    public final C_99660737 networkHandler = new C_99660737();
}
