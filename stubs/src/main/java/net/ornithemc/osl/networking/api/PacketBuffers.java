/*
 * Stand-in for OSL's packet buffer factory.
 */
package net.ornithemc.osl.networking.api;

public class PacketBuffers {
    public static PacketBuffer make() {
        return new PacketBuffer(new byte[0]);
    }

    public static PacketBuffer wrap(byte[] bytes) {
        return new PacketBuffer(bytes);
    }
}
