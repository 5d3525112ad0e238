/*
 * Makes each player's server network handler a TranslationRecipient holding the language its
 * client reported. Until the client reports one, the language is null and nothing is
 * pretranslated.
 */
package fr.elsaza.translatedlegacy.ornithe.common.mixin;

import fr.elsaza.translatedlegacy.language.TranslationRecipient;

import net.minecraft.unmapped.C_99660737;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(C_99660737.class)
public class ServerPlayNetworkHandlerMixin implements TranslationRecipient {
    @Unique
    private String tl$language;

    @Override
    public void tl$setLanguage(String language) {
        this.tl$language = language;
    }

    @Override
    public String tl$getLanguage() {
        return tl$language;
    }

    @Override
    public boolean tl$pretranslate() {
        return tl$language != null;
    }
}
