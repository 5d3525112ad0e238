/*
 * Stand-in for Minecraft's server play network handler, one per player.
 */
package net.minecraft.unmapped;

public class C_99660737 {
}
