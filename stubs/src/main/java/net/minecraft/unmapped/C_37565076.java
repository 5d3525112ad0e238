/*
 * Stand-in for Minecraft's open-container packet, id 100: it reads its text from the stream.
 */
package net.minecraft.unmapped;

import java.io.DataInputStream;
import java.io.IOException;

public class C_37565076 extends C_03562565 {
    public String f_04464545;

    public void m_13296744(DataInputStream input) throws IOException {
        f_04464545 = input.readUTF();
    }

    @Override
    public int m_71867606() {
        return 100;
    }
}
