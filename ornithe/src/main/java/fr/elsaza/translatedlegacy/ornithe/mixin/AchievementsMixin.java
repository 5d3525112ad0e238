/*
 * Within the static initializer of C_95236836, every call to m_79832914 returns its argument
 * untranslated. The class-level version conditions limit when this applies.
 */
package fr.elsaza.translatedlegacy.ornithe.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.unmapped.C_95236836;
import net.ornithemc.conditionalmixin.annotations.Conditional;
import net.ornithemc.conditionalmixin.annotations.Version;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(C_95236836.class)
@Conditional(minecraftVersion = {@Version("<b1.5"), @Version(">=b1.4-1507")})
public class AchievementsMixin {
    @WrapOperation(
            method = "<clinit>",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/unmapped/C_76536438;m_79832914(Ljava/lang/String;)Ljava/lang/String;"
            )
    )
    private static String tl$cancelTranslation(String key, Operation<String> original) {
        // Returning the key without calling the original means no translation lookup happens
        // during class initialization.
        return key;
    }
}
