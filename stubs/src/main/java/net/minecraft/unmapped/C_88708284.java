/*
 * Stand-in for Minecraft's item, an achievement's icon.
 */
package net.minecraft.unmapped;

public class C_88708284 {
}
