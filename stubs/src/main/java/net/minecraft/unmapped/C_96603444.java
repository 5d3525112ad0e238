/*
 * Stand-in for Minecraft's tessellator: it records the vertices {x, y, z, u, v} of each draw
 * instead of drawing them.
 */
package net.minecraft.unmapped;

import java.util.ArrayList;
import java.util.List;

public class C_96603444 {
    public static final C_96603444 f_99414865 = new C_96603444();

    public final List<float[]> drawn = new ArrayList<>();
    private final List<float[]> vertices = new ArrayList<>();
    private boolean drawing;

    public void m_35940071() {
        if (drawing) {
            throw new IllegalStateException("Already tesselating!");
        }
        drawing = true;
    }

    public void m_75942980(double x, double y, double z, double u, double v) {
        vertices.add(new float[]{(float) x, (float) y, (float) z, (float) u, (float) v});
    }

    public void m_51994127(double x, double y, double z) {
        m_75942980(x, y, z, 0, 0);
    }

    public void m_70070273() {
        if (!drawing) {
            throw new IllegalStateException("Not tesselating!");
        }
        drawing = false;
        // Ends the batch by appending its vertices to drawn, where the game's tessellator would
        // render them instead.
        drawn.addAll(vertices);
        vertices.clear();
    }
}
