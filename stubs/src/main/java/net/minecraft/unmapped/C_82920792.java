/*
 * Stand-in for Minecraft's texture manager.
 */
package net.minecraft.unmapped;

public class C_82920792 {
    /** Reloads the textures; there are none here. */
    public void m_94505059() {
    }
}
