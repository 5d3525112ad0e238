/*
 * Stand-in for LWJGL 2's org.lwjgl.opengl.GL11, which needs native libraries, a display and a GPU
 * driver. It draws nothing: it records the state the calls set (colour, enabled capabilities, the
 * bound texture and the uploaded textures) so that the host and the tests can read it.
 */
package org.lwjgl.opengl;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class GL11 {
    public static final int GL_TEXTURE_2D = 0x0DE1;
    public static final int GL_TEXTURE_MAG_FILTER = 0x2800;
    public static final int GL_TEXTURE_MIN_FILTER = 0x2801;
    public static final int GL_NEAREST = 0x2600;
    public static final int GL_RGBA = 0x1908;
    public static final int GL_UNSIGNED_BYTE = 0x1401;

    public static final float[] color = {1, 1, 1, 1};
    public static final Set<Integer> enabled = new HashSet<>();
    public static int boundTexture;
    /** Texture id to its uploaded width and height. */
    public static final Map<Integer, int[]> textures = new HashMap<>();
    private static int nextTexture = 1;

    private GL11() {
    }

    public static void glColor4f(float red, float green, float blue, float alpha) {
        color[0] = red;
        color[1] = green;
        color[2] = blue;
        color[3] = alpha;
    }

    public static void glEnable(int cap) {
        enabled.add(cap);
    }

    public static void glDisable(int cap) {
        enabled.remove(cap);
    }

    public static int glGenTextures() {
        return nextTexture++;
    }

    public static void glBindTexture(int target, int texture) {
        boundTexture = texture;
    }

    public static void glTexParameteri(int target, int name, int param) {
    }

    public static void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border,
                                    int format, int type, ByteBuffer pixels) {
        textures.put(boundTexture, new int[]{width, height});
    }
}
