/*
 * Stops C_90931970 from translating its name key when it is constructed, so the object keeps the
 * raw key and other mixins translate it each time it is displayed, in the language active at that
 * moment.
 */
package fr.elsaza.translatedlegacy.ornithe.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.unmapped.C_90931970;
import net.ornithemc.osl.localization.api.L10n;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(C_90931970.class)
public class AchievementStatMixin {
    @WrapOperation(method = "<init>(ILjava/lang/String;IILnet/minecraft/unmapped/C_88708284;Lnet/minecraft/unmapped/C_90931970;)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_76536438;m_79832914(Ljava/lang/String;)Ljava/lang/String;"))
    private static String tl$cancelTranslationNew(String key, Operation<String> original) {
        // The wrapped m_79832914 call is never made; the key passes through unchanged.
        return key;
    }

    // Translate the stored description key when it is read, falling back to the key itself
    @Environment(EnvType.CLIENT)
    @ModifyExpressionValue(method = "m_23753572",
            at = @At(value = "FIELD", target = "Lnet/minecraft/unmapped/C_90931970;f_42666441:Ljava/lang/String;", opcode = Opcodes.GETFIELD))
    private String tl$translateDescription(String original) {
        return L10n.getOrDefault(original, original);
    }
}
