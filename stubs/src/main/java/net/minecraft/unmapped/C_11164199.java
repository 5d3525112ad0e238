/*
 * Stand-in for Minecraft's options button, a narrower button.
 */
package net.minecraft.unmapped;

public class C_11164199 extends C_85125467 {
    public C_11164199(int id, int x, int y, String message) {
        super(id, x, y, message);
        width = 150;
    }
}
