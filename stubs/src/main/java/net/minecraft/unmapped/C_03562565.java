/*
 * Stand-in for Minecraft's packet: it knows its id.
 */
package net.minecraft.unmapped;

public abstract class C_03562565 {
    public abstract int m_71867606();
}
