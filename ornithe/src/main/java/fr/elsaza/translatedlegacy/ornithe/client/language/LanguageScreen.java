/*
 * Language picker screen that shows every language known to the localization manager in a
 * scrolling list of 20-unit rows. Clicking a row switches the language at once and relabels the
 * button with id 5 in that language. Pressing button 5 reloads the locale, calls m_18664673 on
 * f_58088711 and returns to the parent screen. The inner list reads and draws through the
 * enclosing screen's fields.
 */
package fr.elsaza.translatedlegacy.ornithe.client.language;

import java.util.Objects;

import net.minecraft.unmapped.C_11164199;
import net.minecraft.unmapped.C_76575783;
import net.minecraft.unmapped.C_85125467;
import net.minecraft.unmapped.C_85740840;
import net.minecraft.unmapped.C_96603444;
import net.ornithemc.osl.localization.api.L10n;
import net.ornithemc.osl.localization.api.language.Language;
import net.ornithemc.osl.localization.impl.Localization;

public class LanguageScreen extends C_85740840 {

    protected C_85740840 parent;
    protected LanguageList list;

    public LanguageScreen(C_85740840 parent) {
        this.parent = parent;
    }

    @Override
    public void m_41805697() {
        // Id 5 identifies this button: m_30778170 treats it as the exit button, and row selection
        // finds it by this id to relabel it.
        f_78519977.add(new C_11164199(5, f_05230747 / 2 - 74, f_07021018 - 48, L10n.get("gui.done")));
        list = new LanguageList();
        // Passes the button list and ids 7 and 8 to the list widget; clicks on any button other
        // than 5 are handed to the list.
        list.m_50092950(f_78519977, 7, 8);
    }

    @Override
    protected void m_30778170(C_85125467 button) {
        // A click does nothing unless the button's f_89460239 flag is set.
        if (button.f_89460239) {
            if (button.f_92999450 == 5) {
                // The locale is reloaded before leaving, so the parent screen is shown in the
                // chosen language.
                Localization.reloadLocale();

                f_78495264.f_58088711.m_18664673();
                f_78495264.m_52715402(this.parent);
            } else {
                list.m_40864930(button);
            }
        }
    }

    @Override
    protected void m_23755539(int mouseX, int mouseY, int button) {
        super.m_23755539(mouseX, mouseY, button);
    }

    @Override
    protected void m_47537840(int mouseX, int mouseY, int button) {
        super.m_47537840(mouseX, mouseY, button);
    }

    @Override
    public void m_93956703(int mouseX, int mouseY, float partialTicks) {
        // The list is drawn first, so the white title at the top and the grey warning line at
        // height - 26 appear over it.
        list.m_60498464(mouseX, mouseY, partialTicks);
        m_50067982(this.f_11884601, L10n.get("options.language"), this.f_05230747 / 2, 16, 16777215);
        m_50067982(this.f_11884601, L10n.get("options.languageWarning"), f_05230747 / 2, f_07021018 - 26, 0x808080);
        super.m_93956703(mouseX, mouseY, partialTicks);
    }

    class LanguageList
            extends C_76575783 {

        /**
         * Taken once, when the list is built; row indices index straight into this array, so
         * languages registered later are not shown until the screen is reopened.
         */
        private final Language[] languages;

        {
            languages = Localization.getLanguageManager().getLanguages().toArray(new Language[0]);
        }


        public LanguageList() {
            // Passes a top of 32, a bottom of height - 51 (189 for a height of 240) and 20, which
            // matches the row factor used in m_40144889.
            super(LanguageScreen.this.f_78495264, LanguageScreen.this.f_05230747, LanguageScreen.this.f_07021018, 32, LanguageScreen.this.f_07021018 - 55 + 4, 20);
        }

        @Override
        protected int m_87897431() {
            return languages.length;
        }

        @Override
        protected void m_07503748(int index, boolean flag) {
            // The language changes on selection rather than on exit, and m_94505059 on f_45465196
            // runs right after it.
            Localization.setLanguage(languages[index]);
            LanguageScreen.this.f_78495264.f_45465196.m_94505059();
            for (Object object : LanguageScreen.this.f_78519977) {
                if (object instanceof C_85125467) {
                    C_85125467 button = (C_85125467) object;
                    // Relabels only the button with id 5, so its text follows the newly chosen
                    // language.
                    if (button.f_92999450 == 5) {
                        button.f_35112386 = L10n.get("gui.done");
                    }
                }
            }
        }

        @Override
        protected boolean m_62450030(int index) {
            // Rows are matched by language code, so the highlighted row is the one whose code
            // equals the active language's code; Objects.equals also handles null codes.
            return Objects.equals(languages[index].code(), Localization.getLanguage().code());
        }

        @Override
        protected int m_40144889() {
            // Three languages give a content height of 60.
            return m_87897431() * 20;
        }

        @Override
        protected void m_73025081() {
            LanguageScreen.this.m_34695786();
        }

        @Override
        protected void m_41486279(int index, int x, int y, int height, C_96603444 tesselator) {
            Language language = languages[index];
            // Each row reads name followed by region in parentheses, for example "English (US)",
            // anchored at half the screen width.
            LanguageScreen.this.m_50067982(LanguageScreen.this.f_11884601, String.format("%s (%s)", language.name(), language.region()), LanguageScreen.this.f_05230747 / 2, y, 16777215);
        }
    }
}
