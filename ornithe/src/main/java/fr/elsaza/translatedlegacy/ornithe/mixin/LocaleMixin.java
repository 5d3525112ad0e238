/*
 * Before Locale.loadLanguage runs for en_US, loads every resource found at lang/stats_US.lang into
 * the locale through loadFromResources. The match on the language string is exact and
 * case-sensitive, so other languages load as usual.
 */
package fr.elsaza.translatedlegacy.ornithe.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import net.ornithemc.osl.localization.impl.Locale;
import net.ornithemc.osl.resource.loader.api.resource.manager.ResourceManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Locale.class)
public abstract class LocaleMixin {
    @Shadow
    public abstract void loadFromResources(String path, List<InputStream> resources);

    @Inject(method = "loadLanguage", at = @At("HEAD"))
    private void tl$fixMissingTranslations(ResourceManager resourceManager, String language, CallbackInfo ci) {
        if (language.equals("en_US")) {
            try {
                // An IOException while reading the resource stack is ignored, and loadLanguage
                // then continues without these entries.
                loadFromResources("lang/stats_US.lang", resourceManager.getResourceStack("lang/stats_US.lang"));
            } catch (IOException ignored) {
            }
        }
    }
}
