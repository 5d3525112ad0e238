/*
 * Stand-in for OSL's packet buffer: written on one side, sent as bytes, read on the other.
 */
package net.ornithemc.osl.networking.api;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class PacketBuffer {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream output = new DataOutputStream(bytes);
    private final DataInputStream input;

    PacketBuffer(byte[] received) {
        input = new DataInputStream(new ByteArrayInputStream(received));
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }

    public void writeByte(int value) {
        bytes.write(value);
    }

    public void writeInt(int value) {
        try {
            output.writeInt(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeString(String value) {
        try {
            output.writeUTF(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int readInt() {
        try {
            return input.readInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String readString() {
        try {
            return input.readUTF();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
