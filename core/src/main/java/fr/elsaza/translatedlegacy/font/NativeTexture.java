/*
 * An OpenGL texture made from a glyph page's ARGB pixels, drawn with nearest filtering.
 */
package fr.elsaza.translatedlegacy.font;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;

public class NativeTexture {
    private final int id;

    public NativeTexture(int width, int height, int[] argb) {
        // GL_RGBA with GL_UNSIGNED_BYTE reads bytes as R, G, B, A, so each ARGB int is split and
        // its alpha moved to the end.
        ByteBuffer pixels = ByteBuffer.allocateDirect(argb.length * 4);
        for (int pixel : argb) {
            pixels.put((byte) (pixel >> 16)).put((byte) (pixel >> 8)).put((byte) pixel).put((byte) (pixel >>> 24));
        }
        // Sets the position back to 0 and the limit to the bytes written, since the upload reads
        // from the position.
        pixels.flip();

        id = GL11.glGenTextures();
        // Bound first, because glTexParameteri and glTexImage2D act on the currently bound
        // texture.
        bind();
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL11.GL_RGBA,
                GL11.GL_UNSIGNED_BYTE, pixels);
    }

    public void bind() {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
    }
}
