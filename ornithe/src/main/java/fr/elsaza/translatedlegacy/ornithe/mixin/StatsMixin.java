/*
 * Keeps C_95106612 from translating stat names in its static initializer and in four of its
 * methods, so raw keys are stored and translated later when displayed. In the variant with
 * arguments the arguments are ignored and only the key is returned, so no formatting happens at
 * that point.
 */
package fr.elsaza.translatedlegacy.ornithe.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.unmapped.C_95106612;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(C_95106612.class)
public class StatsMixin {
    @WrapOperation(method = "<clinit>",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_76536438;m_79832914(Ljava/lang/String;)Ljava/lang/String;"))
    private static String tl$cancelTranslation(String key, Operation<String> original) {
        return key;
    }

    @WrapOperation(method = {
            "m_49738346",
            "m_10921243",
            "m_83660087",
            "m_32388534"},
            at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_76536438;m_00994426(Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/String;"))
    private static String tl$cancelTranslationWithArgs(String key, Object[] args, Operation<String> original) {
        return key;
    }
}
