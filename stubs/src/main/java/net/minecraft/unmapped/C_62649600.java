/*
 * Stand-in for Minecraft's stat, with its name.
 */
package net.minecraft.unmapped;

public class C_62649600 {
    public String f_88525248;

    public C_62649600(String name) {
        this.f_88525248 = name;
    }
}
