/*
 * Stand-in for Minecraft's options screen, with its Done button.
 */
package net.minecraft.unmapped;

public class C_88528069 extends C_85740840 {
    @Override
    public void m_41805697() {
        f_78519977.add(new C_85125467(200, f_05230747 / 2 - 100, f_07021018 / 6 + 168, "Done"));
    }

    @Override
    protected void m_30778170(C_85125467 button) {
    }
}
