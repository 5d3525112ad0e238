/*
 * Adds a language button with id 999 to C_88528069 after its m_41805697 returns. When that button
 * is clicked, it calls m_18664673 on f_58088711 and opens a LanguageScreen with this screen as
 * parent. The class extends C_85740840 so the injected code can use the inherited button list and
 * size fields.
 */
package fr.elsaza.translatedlegacy.ornithe.mixin.client;

import fr.elsaza.translatedlegacy.ornithe.client.language.LanguageScreen;

import net.minecraft.unmapped.C_85125467;
import net.minecraft.unmapped.C_85740840;
import net.minecraft.unmapped.C_88528069;
import net.ornithemc.osl.localization.api.L10n;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(C_88528069.class)
public class OptionsScreenMixin extends C_85740840 {

    @Inject(method = "m_41805697", at = @At("RETURN"))
    public void init$langButton(CallbackInfo ci) {
        // The button sits at x = width/2 - 100 and y = height/6 + 84, which gives 124 for a height
        // of 240.
        this.f_78519977.add(new C_85125467(999, f_05230747 / 2 - 100, f_07021018 / 6 + 72 + 12, L10n.get("options.language")));
    }

    /**
     * The injection does not cancel, so the screen's own m_30778170 still runs after this one for
     * every click, including id 999.
     */
    @Inject(method = "m_30778170", at = @At("HEAD"))
    protected void buttonClicked$langButton(C_85125467 button, CallbackInfo ci) {
        if (button.f_89460239) {
            if (button.f_92999450 == 999) {
                this.f_78495264.f_58088711.m_18664673();
                this.f_78495264.m_52715402(new LanguageScreen(this));
            }
        }
    }

}
