/*
 * Stand-in for Minecraft's button: id, position, width, label and whether it is active.
 */
package net.minecraft.unmapped;

public class C_85125467 {
    public int f_92999450;
    public int x;
    public int y;
    public int width = 200;
    public String f_35112386;
    public boolean f_89460239 = true;

    public C_85125467(int id, int x, int y, String message) {
        this.f_92999450 = id;
        this.x = x;
        this.y = y;
        this.f_35112386 = message;
    }
}
