/*
 * Stand-in for Minecraft's disconnect packet, id 255: it reads its text from the stream.
 */
package net.minecraft.unmapped;

import java.io.DataInputStream;
import java.io.IOException;

public class C_67358769 extends C_03562565 {
    public String f_10735198;

    public void m_13296744(DataInputStream input) throws IOException {
        f_10735198 = input.readUTF();
    }

    @Override
    public int m_71867606() {
        return 255;
    }
}
