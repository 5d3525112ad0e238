/*
 * Stand-in for Minecraft's chat message packet, id 3: it reads its text from the stream.
 */
package net.minecraft.unmapped;

import java.io.DataInputStream;
import java.io.IOException;

public class C_47185453 extends C_03562565 {
    public String f_07603144;

    public void m_13296744(DataInputStream input) throws IOException {
        f_07603144 = input.readUTF();
    }

    @Override
    public int m_71867606() {
        return 3;
    }
}
